/*
 * Shows any items that implement AdapterSingleKeyListener as one-line rows in the single-key
 * layout. createFactory wraps each row view in a ViewHolder that binds its TextView once on
 * construction and writes item.getKey() into it in init.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import java.util.List;

public class StringFactroyAdapter<E extends FactoryAdapter.AdapterSingleKeyListener> extends FactoryAdapter<FactoryAdapter.AdapterSingleKeyListener> {

    public StringFactroyAdapter(Context context, List<AdapterSingleKeyListener> data) {
        super(context, data);
    }

    public StringFactroyAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolderFactory<AdapterSingleKeyListener> createFactory(View view) {
        return new ViewHolder<>(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_singel_key;
    }

    static class ViewHolder<V extends FactoryAdapter.AdapterSingleKeyListener> extends ViewHolderFactoryAdapter<V> {
        @InjectView(R.id.list_item_single_key_text)
        TextView key;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(V item) {
            // Row text comes only from getKey, so ListItemDiseaseModel rows show its name field
            // and ListItemVaccineModel rows show their name, not the date.
            key.setText(item.getKey());
        }
    }
}
