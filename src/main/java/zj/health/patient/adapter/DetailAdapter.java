/*
 * Shows each detail row in a single TextView and styles the row by its type, so labels and values
 * look different while sharing one layout.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.model.DetailModel;

/**
 * Detail rows: a label row (type 0) in the label style, its value (type 1) under it as body text.
 */
public class DetailAdapter extends FactoryAdapter<DetailModel> {

    public DetailAdapter(Context context, List<DetailModel> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_detail;
    }

    @Override
    protected ViewHolderFactory<DetailModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    /**
     * init restyles every row it binds, because a recycled row that showed a label may next show a
     * value.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<DetailModel> {
        final TextView text;

        ViewHolder(View view) {
            text = (TextView) view.findViewById(R.id.list_item_detail_text);
        }

        @Override
        public void init(DetailModel item) {
            text.setText(item.text);
            // Any type other than 1, not only 0, gets the label style and background.
            if (item.type == 1) {
                // Text style and background are both set every time, so no look from the previous
                // item stays on a reused row.
                text.setTextAppearance(text.getContext(), R.style.DetailValue);
                text.setBackgroundResource(R.color.pedia_detail_value_bg);
            } else {
                text.setTextAppearance(text.getContext(), R.style.DetailLabel);
                text.setBackgroundResource(R.color.pedia_detail_label_bg);
            }
        }
    }
}
