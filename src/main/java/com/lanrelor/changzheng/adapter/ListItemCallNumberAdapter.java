/*
 * Lists ListItemCallNumberModel entries as display-only rows in the list_item_call_number layout.
 * The holder is bound through ButterKnife and writes each item's srvgroup_name and show_no, and
 * every row reports itself disabled.
 */
package com.lanrelor.changzheng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemCallNumberModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemCallNumberAdapter extends FactoryAdapter<ListItemCallNumberModel> {

    public ListItemCallNumberAdapter(Context context, List<ListItemCallNumberModel> datas) {
        super(context, datas);

    }

    @SuppressWarnings("unchecked")
    @Override
    protected ViewHolderFactory<ListItemCallNumberModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_call_number;
    }


    @Override
    public boolean isEnabled(int position) {
        // Returning false for every position makes no row clickable or selectable, so the list
        // only displays numbers.
        return false;
    }

    /**
     * Unlike the other holders here, this one extends ViewHolderFactoryAdapter and overrides the
     * one-argument init, which receives only the item.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemCallNumberModel> {

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @InjectView(R.id.call_number_text)
        TextView number;
        @InjectView(R.id.call_number_depart)
        TextView depart;

        @Override
        public void init(ListItemCallNumberModel item) {
            depart.setText(item.srvgroup_name);
            number.setText(item.show_no);

        }
    }
}
