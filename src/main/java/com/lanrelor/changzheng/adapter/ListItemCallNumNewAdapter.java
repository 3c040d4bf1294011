/*
 * Shows queue query results, one ListItemCallQueryModel per row, in the call query detail layout.
 * The holder is bound through ButterKnife and fills the queue number, clinic label, detail name
 * and detail serial number from the item.
 */
package com.lanrelor.changzheng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemCallQueryModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * 排队查询
 */

public class ListItemCallNumNewAdapter extends FactoryAdapter<ListItemCallQueryModel> {

    public ListItemCallNumNewAdapter(Context context, List<ListItemCallQueryModel> datas) {
        super(context, datas);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected ViewHolderFactory<ListItemCallQueryModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_call_query_detail;
    }

    static class ViewHolder implements ViewHolderFactory<ListItemCallQueryModel> {
        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @InjectView(R.id.register_list_type)
        TextView serialNo;
        @InjectView(R.id.value)
        TextView value;
        @InjectView(R.id.key)
        TextView key;
        @InjectView(R.id.register_list_time_desc)
        TextView name;
        @InjectView(R.id.header_num)
        TextView num;

        @Override
        @SuppressWarnings("unchecked")
        public void init(ListItemCallQueryModel item, int position, FactoryAdapter<ListItemCallQueryModel> adapter) {
            // Both numbers get the 号 suffix, so a queue_no of 5 shows as 5号. A null number shows
            // as null号 through string concatenation.
            num.setText(item.queue_no+ "号");
            key.setText(item.clinic_label);
            // item.detail must be non-null here, or this line throws NullPointerException before
            // the serial number is set.
            name.setText(item.detail.name);
            serialNo.setText(item.detail.serial_no+"号");
        }
    }
}
