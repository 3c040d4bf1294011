/*
 * Shows each unpaid bill as one row of the item_nopay layout, filling a cached name, amount and
 * time TextView from one PayListModel in the holder's init.
 */
package com.lanrelor.changzheng.department.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.department.model.PayListModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class NoPayAdapter extends FactoryAdapter<PayListModel> {
    Context context;

    public NoPayAdapter(Context context, List<PayListModel> list) {
        super(context, list);
        this.context = context;

    }

    @Override
    protected final int getLayoutResourceId() {
        return R.layout.item_nopay;
    }

    @Override
    protected final ViewHolderFactory<PayListModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder implements ViewHolderFactory<PayListModel> {

        private TextView timeView;
        private TextView nameView;
        private TextView amountView;

        public ViewHolder(View view) {
            // These ids match those of the paid row, but here they are looked up in item_nopay.
            amountView = (TextView) view.findViewById(R.id.alread_amount);
            timeView = (TextView) view.findViewById(R.id.already_paidTime);
            nameView = (TextView) view.findViewById(R.id.already_name);
        }

        @Override
        public final void init(PayListModel model, int position, FactoryAdapter<PayListModel> adapter) {
            if (model != null) {

                nameView.setText(model.billName);
                // billMoney is parsed as a double, so "8.50" shows as "￥8.5"; a null or
                // non-numeric value throws.
                amountView.setText("￥" + Double.parseDouble(model.billMoney) + "");
                // billTime is shown raw, with no label prefix.
                timeView.setText(model.billTime);

            }
        }
    }
}
