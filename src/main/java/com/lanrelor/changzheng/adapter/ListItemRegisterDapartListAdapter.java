/*
 * Lists department models in a single-key row that shows each department's name, and filters them
 * by text. The first filtering run copies the adapter's current items as the base list; every
 * later run filters a fresh copy of that base list, keeping models whose lowercased name contains
 * the lowercased text. The result then replaces the adapter's items, and an empty result
 * invalidates the list instead of just refreshing it.
 */
package com.lanrelor.changzheng.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemRegisterDepartModel;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemRegisterDapartListAdapter extends FactoryAdapter<ListItemRegisterDepartModel> implements Filterable {

    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<ListItemRegisterDepartModel> {
        @InjectView(R.id.list_item_single_key_text)
        TextView key;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(ListItemRegisterDepartModel item) {
            key.setText(item.dept_name);
        }
    }

    /**
     * Guards every read and write of mOriginalValues, since filtering runs off the UI thread.
     */
    private final Object mLock = new Object();
    private NameFilter mFilter;
    /**
     * Snapshot of items taken on the first filter run; filtering always starts from it, so matches
     * removed earlier can come back.
     */
    private ArrayList<ListItemRegisterDepartModel> mOriginalValues;

    public ListItemRegisterDapartListAdapter(Context context) {
        super(context);
    }

    public ListItemRegisterDapartListAdapter(Context context, List<ListItemRegisterDepartModel> items) {
        super(context, items);
    }

    @Override
    protected FactoryAdapter.ViewHolderFactory<ListItemRegisterDepartModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_singel_key;
    }

    @Override
    public Filter getFilter() {
        // One NameFilter is created lazily and reused on every call.
        if (mFilter == null) {
            mFilter = new NameFilter();
        }
        return mFilter;
    }

    @SuppressLint("DefaultLocale")
    private class NameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The snapshot is taken only once, so items replaced later by other means are not seen
            // by the filter.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<ListItemRegisterDepartModel>(items);
                }
            }

            // A null or empty constraint restores a full copy of the snapshot.
            if (prefix == null || prefix.length() == 0) {
                ArrayList<ListItemRegisterDepartModel> list;
                synchronized (mLock) {
                    list = new ArrayList<ListItemRegisterDepartModel>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // Every dept_name must be non-null for the lowercase comparison below.
                String prefixString = prefix.toString().toLowerCase();
                ArrayList<ListItemRegisterDepartModel> values;
                synchronized (mLock) {
                    values = new ArrayList<ListItemRegisterDepartModel>(mOriginalValues);
                }

                final int count = values.size();
                final ArrayList<ListItemRegisterDepartModel> newValues = new ArrayList<ListItemRegisterDepartModel>();

                for (int i = 0; i < count; i++) {
                    ListItemRegisterDepartModel value = values.get(i);
                    String valueText = value.dept_name.toLowerCase();

                    // Matching is by substring, not prefix: "card" matches both "Cardiology" and
                    // "Pediatric cardiology".
                    if (valueText.contains(prefixString)) {
                        newValues.add(value);
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The filtered list becomes the displayed items, while mOriginalValues keeps the full
            // list.
            items = (List<ListItemRegisterDepartModel>) results.values;
            // With count zero the data is marked invalid rather than changed.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

    }
}
