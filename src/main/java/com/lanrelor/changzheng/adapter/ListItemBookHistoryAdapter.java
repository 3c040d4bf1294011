/*
 * Lists ListItemRegisterBookHistoryModel entries in the shared list_item_key_value layout, one row
 * each. The holder binds its views through ButterKnife, shows the item's name as the key, and
 * shows its clinic date and time description as the value.
 */
package com.lanrelor.changzheng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemRegisterBookHistoryModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemBookHistoryAdapter extends FactoryAdapter<ListItemRegisterBookHistoryModel> {

    public ListItemBookHistoryAdapter(Context context, List<ListItemRegisterBookHistoryModel> datas) {
        super(context, datas);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected ViewHolderFactory<ListItemRegisterBookHistoryModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_key_value;
    }

    static class ViewHolder implements ViewHolderFactory<ListItemRegisterBookHistoryModel> {
        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @InjectView(R.id.key)
        TextView key;

        @InjectView(R.id.value)
        TextView value;

        @Override
        public void init(ListItemRegisterBookHistoryModel item, int position, FactoryAdapter<ListItemRegisterBookHistoryModel> adapter) {
            key.setText(item.name);
            // Joins the two fields with one space. A null field shows as the text null, because
            // Java string concatenation turns null into that word.
            value.setText(item.clinic_date+" "+item.time_desc);
        }
    }
}
