/*
 * Lists diseases by name and reuses one holder per recycled row through FactoryAdapter.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.model.ListItemDiseaseModel;

/**
 * Disease rows: the name, and a mark on diseases that need urgent care.
 */
public class DiseaseListAdapter extends FactoryAdapter<ListItemDiseaseModel> {

    public DiseaseListAdapter(Context context, List<ListItemDiseaseModel> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_disease;
    }

    @Override
    protected ViewHolderFactory<ListItemDiseaseModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    /**
     * Looks up its two views once per inflated row; FactoryAdapter keeps the holder as the row's
     * tag.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemDiseaseModel> {
        final TextView name;
        final View hurry;

        ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.list_item_disease_name);
            hurry = view.findViewById(R.id.list_item_disease_hurry);
        }

        @Override
        public void init(ListItemDiseaseModel item) {
            // The text shown is the item's key.
            name.setText(item.getKey());
            // GONE rather than INVISIBLE, so the mark takes no room on ordinary rows. It is set
            // both ways every time because a recycled row may have shown it.
            hurry.setVisibility(item.isHurry() ? View.VISIBLE : View.GONE);
        }
    }
}
