/*
 * Lists the sub-articles of one weekly article by title, using FactoryAdapter's holder reuse.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.model.ListItemActicleModel;

/**
 * The sub-articles under a weekly article: one title per row.
 */
public class ListItemActicleAdapter extends FactoryAdapter<ListItemActicleModel> {

    public ListItemActicleAdapter(Context context, List<ListItemActicleModel> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_article_sub;
    }

    @Override
    protected ViewHolderFactory<ListItemActicleModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    /**
     * Extends the item-only holder, so position and adapter are dropped before init is called.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemActicleModel> {
        final TextView title;

        ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.list_item_article_title);
        }

        @Override
        public void init(ListItemActicleModel item) {
            // Only the title is set, so nothing else in the row changes from one item to the next.
            title.setText(item.title);
        }
    }
}
