/*
 * Shows assay models as single-text rows on the shared single-key layout. For each row view,
 * createFactory builds a holder whose constructor binds the text view once through ButterKnife.
 * The holder's init then writes the model's key into that view.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.model.ListItemAssayModel;

public class ListItemAssayAdapter extends FactoryAdapter<ListItemAssayModel> {

    public ListItemAssayAdapter(Context context, List<ListItemAssayModel> dataModels) {

        super(context, dataModels);
    }


    @Override
    protected int getLayoutResourceId() {

        return R.layout.list_item_singel_key;
    }


    @Override
    protected ViewHolderFactory<ListItemAssayModel> createFactory(View convertView) {

        return new ViewHolder<>(convertView);
    }

    /**
     * The holder accepts any AdapterSingleKeyListener, so ListItemAssayModel must implement it for
     * the diamond in createFactory to compile.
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
