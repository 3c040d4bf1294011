/*
 * Lists chosen symptoms with a delete button in each row. The holder keeps the model it last
 * showed, and a click on the button posts that model on the bus from BusProvider. The adapter
 * itself changes no list; what happens next is up to the bus subscribers.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.model.ListItemPossibleSymptomModel;

public class ListItemSymptomAdapter extends FactoryAdapter<ListItemPossibleSymptomModel> {
    public ListItemSymptomAdapter(Context context, List<ListItemPossibleSymptomModel> models) {
        super(context, models);
    }

    @Override
    protected ViewHolderFactory<ListItemPossibleSymptomModel> createFactory(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_delete;
    }


    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemPossibleSymptomModel> implements View.OnClickListener {

        @InjectView(R.id.list_item_delete_text)
        TextView text;

        @InjectView(R.id.list_item_delete)
        Button delete;

        /**
         * Reset on each init, so after a row is reused a click posts the model it currently shows,
         * not an earlier one.
         */
        private ListItemPossibleSymptomModel item;

        public ViewHolder(View view) {

            Views.inject(this, view);
        }

        @Override
        public void init(ListItemPossibleSymptomModel e) {
            text.setText(e.symptom);
            item = e;
            // The holder serves as its own click listener, so the button needs no per-item
            // listener object.
            delete.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Posts the model object itself, so subscribers receive a ListItemPossibleSymptomModel
            // event rather than a wrapper.
            BusProvider.getInstance().post(item);
        }
    }
}
