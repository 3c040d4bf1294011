/*
 * Shows vaccines as key-value rows. The holder binds two text views once, and init writes the
 * model's key into one and its date into the other.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.model.ListItemVaccineModel;

public class ListItemVaccineAdapter extends FactoryAdapter<ListItemVaccineModel> {

    public ListItemVaccineAdapter(Context context, List<ListItemVaccineModel> datas) {

        super(context, datas);
    }


    @Override
    protected int getLayoutResourceId() {

        return R.layout.list_item_key_value;
    }


    @Override
    protected ViewHolderFactory<ListItemVaccineModel> createFactory(View convertView) {

        return new ViewHolder(convertView);
    }

    /**
     * Uses the key-value layout, whose key and value ids the injector requires.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemVaccineModel> {

        @InjectView(R.id.key)
        TextView key;

        @InjectView(R.id.value)
        TextView value;


        public ViewHolder(View view) {

            Views.inject(this, view);
        }


        @Override
        public void init(ListItemVaccineModel item) {

            // The label comes from getKey, while the value is the date field read directly.
            key.setText(item.getKey());
            value.setText(item.date);
        }
    }

}
