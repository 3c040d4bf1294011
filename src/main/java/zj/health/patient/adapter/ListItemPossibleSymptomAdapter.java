/*
 * Shows possible symptoms as single-text rows on the shared single-key layout. Each holder binds
 * one text view once, and init writes the model's symptom field into it.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.model.ListItemPossibleSymptomModel;

public class ListItemPossibleSymptomAdapter extends FactoryAdapter<ListItemPossibleSymptomModel> {
    public ListItemPossibleSymptomAdapter(Context context, List<ListItemPossibleSymptomModel> models) {
        super(context, models);
    }

    @Override
    protected ViewHolderFactory<ListItemPossibleSymptomModel> createFactory(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_singel_key;
    }

    /**
     * This holder is tied to ListItemPossibleSymptomModel and reads its symptom field directly,
     * unlike the generic single-key holders that call getKey.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemPossibleSymptomModel> {

        @InjectView(R.id.list_item_single_key_text)
        TextView key;

        public ViewHolder(View view) {

            Views.inject(this, view);
        }


        @Override
        public void init(ListItemPossibleSymptomModel e) {

            key.setText(e.symptom);
        }
    }

}
