/*
 * Shows article models as one-line rows: getLayoutResourceId names the single-key row layout, and
 * createFactory wraps each row view in a ViewHolder whose init writes the model's key into the
 * row's TextView.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.model.ListItemActicleModel;

public class MedicineNewsAdapter extends FactoryAdapter<ListItemActicleModel> {

    public MedicineNewsAdapter(Context context, List<ListItemActicleModel> datas) {
        super(context, datas);
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory<ListItemActicleModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_singel_key;
    }

    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<ListItemActicleModel> {
        @InjectView(R.id.list_item_single_key_text)
        TextView key;

        public ViewHolder(View view) {
            // Fills key from the row view, or throws when the layout lacks the text view; init
            // reads key without a null check, so this must run first.
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemActicleModel model) {
            key.setText(model.getKey());
        }
    }
}
