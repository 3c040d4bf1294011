/*
 * Shows medicines as single-text rows on the shared single-key layout. Each row's holder binds one
 * text view once, and init writes the model's key into it.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.model.ListItemMedicineModel;

public class MedicineListAdapter extends FactoryAdapter<ListItemMedicineModel> {

    /**
     * Passes only the context to the base adapter, so no item list is given here.
     */
    public MedicineListAdapter(Context context) {
        super(context);
    }

    public MedicineListAdapter(Context context, List<ListItemMedicineModel> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_singel_key;
    }

    @Override
    protected ViewHolderFactory<ListItemMedicineModel> createFactory(View convertView) {
        return new ViewHolder<>(convertView);
    }

    /**
     * Accepts any AdapterSingleKeyListener, so ListItemMedicineModel must implement it for
     * createFactory to compile.
     */
    static class ViewHolder<E extends AdapterSingleKeyListener> extends ViewHolderFactoryAdapter<E> {

        @InjectView(R.id.list_item_single_key_text) TextView key;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override public void init(E e) {
            key.setText(e.getKey());
        }
    }

}
