/*
 * List adapter for ListItemEliteRegisterModel rows that show a name and a detail, with a filter
 * that narrows the list by name. FactoryAdapter inflates list_item_elite_register and creates one
 * ViewHolder per row. The filter works from allItems, a snapshot of the adapter's items taken on
 * its first run, and each result replaces items. Android runs performFiltering on a worker thread
 * and publishResults on the UI thread, so copies of the snapshot are taken under lock.
 */
package com.lanrelor.changzheng.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.elite.model.ListItemEliteRegisterModel;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemEliteRegisterListAdapter extends
        FactoryAdapter<ListItemEliteRegisterModel> implements Filterable {
    /**
     * Guards the creation and the copying of allItems.
     */
    private final Object lock = new Object();
    private NameFilter filter;
    /**
     * Holds the full list captured on the first filter run, and null until then. Every later query
     * starts from it, so narrowing a search and then widening it still finds the earlier matches.
     */
    private ArrayList<ListItemEliteRegisterModel> allItems;
    Context context;

    public ListItemEliteRegisterListAdapter(Context context,
                                            List<ListItemEliteRegisterModel> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    protected final ViewHolderFactory<ListItemEliteRegisterModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected final int getLayoutResourceId() {
        return R.layout.list_item_elite_register;
    }

    static class ViewHolder extends ViewHolderFactoryAdapter {

        TextView keyText;
        TextView valueText;

        /**
         * Casts without a check, so item must be a ListItemEliteRegisterModel.
         */
        @Override
        public final void init(Object item) {
            ListItemEliteRegisterModel model = (ListItemEliteRegisterModel) item;
            keyText.setText(model.name);
            valueText.setText(model.detail);
        }

        public ViewHolder(View view) {
            // Fills keyText and valueText through the generated injector, which throws if either
            // view is missing.
            Views.inject(this, view);
        }
    }

    /**
     * Created lazily and then reused, so one filter instance serves every query.
     */
    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new NameFilter();
        }
        return filter;
    }

    // Keeps the items whose name contains the typed text, ignoring case.
    @SuppressLint("DefaultLocale")
    private class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();
            // Taken once and never reset in this class, so every later filter reads this first
            // snapshot.
            if (allItems == null) {
                synchronized (lock) {
                    allItems = new ArrayList<ListItemEliteRegisterModel>(items);
                }
            }
            // Null or empty text restores the whole snapshot.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<ListItemEliteRegisterModel> list;
                synchronized (lock) {
                    list = new ArrayList<ListItemEliteRegisterModel>(allItems);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // Both sides are lower-cased with the default locale. Typed "AB" becomes "ab",
                // which matches names "Cab" and "abc" but not "a b".
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<ListItemEliteRegisterModel> values;
                synchronized (lock) {
                    values = new ArrayList<ListItemEliteRegisterModel>(allItems);
                }
                final int count = values.size();
                final ArrayList<ListItemEliteRegisterModel> newValues = new ArrayList<ListItemEliteRegisterModel>();
                for (int i = 0; i < count; i++) {
                    final ListItemEliteRegisterModel value = values.get(i);
                    // Each model's name must be non-null for this comparison.
                    final String valueText = value.name.toLowerCase();
                    if (valueText.contains(prefixString))
                        newValues.add(value);
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            // Any empty result shows the no-data toast, including a search run on an empty source
            // list.
            if (results.count == 0) {
                Toast.makeText(context, "暂无数据", Toast.LENGTH_SHORT).show();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint,
                                      FilterResults results) {
            // items now points at the result list, while allItems keeps the full set for later
            // queries.
            items = (List<ListItemEliteRegisterModel>) results.values;
            // A non-empty result redraws the rows; an empty one invalidates the data set.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
