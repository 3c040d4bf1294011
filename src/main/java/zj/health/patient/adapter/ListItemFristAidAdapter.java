/*
 * Shows first-aid items as single-text rows on the shared single-key layout. Each row's holder
 * binds one text view once, and init writes the item's key into it.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.model.ListItemFristAid;

public class ListItemFristAidAdapter extends FactoryAdapter<ListItemFristAid> {

    /**
     * Passes only the context to the base adapter, so no item list is given here.
     */
    public ListItemFristAidAdapter(Context context) {

        super(context);
    }


    public ListItemFristAidAdapter(Context context, List<ListItemFristAid> items) {

        super(context, items);
    }


    @Override
    protected int getLayoutResourceId() {

        return R.layout.list_item_singel_key;
    }


    @Override
    protected ViewHolderFactory<ListItemFristAid> createFactory(View convertView) {

        return new ViewHolder<>(convertView);
    }

    /**
     * Accepts any AdapterSingleKeyListener, so ListItemFristAid must implement it for
     * createFactory to compile.
     */
    static class ViewHolder<E extends AdapterSingleKeyListener> extends ViewHolderFactoryAdapter<E> {

        @InjectView(R.id.list_item_single_key_text)
        TextView key;


        public ViewHolder(View view) {

            Views.inject(this, view);
        }


        @Override
        public void init(E e) {

            key.setText(e.getKey());
        }
    }
}
