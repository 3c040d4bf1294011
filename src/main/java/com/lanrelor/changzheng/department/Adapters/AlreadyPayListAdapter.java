/*
 * Shows the line items of a paid bill, one PayListDataEntry per row of the item_alreadypaychile
 * layout. createFactory wraps each row view in a ViewHolder, which caches four TextViews in its
 * constructor and fills them from one entry in init.
 */
package com.lanrelor.changzheng.department.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.department.model.PayListDataEntry;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class AlreadyPayListAdapter extends FactoryAdapter<PayListDataEntry> {
    Context context;

    public AlreadyPayListAdapter(Context context, List<PayListDataEntry> list) {
        super(context, list);
        this.context = context;

    }

    @Override
    protected final int getLayoutResourceId() {
        return R.layout.item_alreadypaychile;
    }

    @Override
    protected final ViewHolderFactory<PayListDataEntry> createFactory(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder implements ViewHolderFactory<PayListDataEntry> {

        private TextView numberView;
        private TextView nameView;
        private TextView unitView;
        private TextView amountView;

        public ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.no_name);
            amountView = (TextView) view.findViewById(R.id.already_amount);
            unitView = (TextView) view.findViewById(R.id.already_type);
            numberView = (TextView) view.findViewById(R.id.pay_count);

        }

        @Override
        public final void init(PayListDataEntry model, int position, FactoryAdapter<PayListDataEntry> adapter) {
            // A null entry leaves the row's old text in place.
            if (model != null) {

                nameView.setText(model.costName);
                unitView.setText(model.unit);
                // amount is joined to the sign without parsing, so "12.50" stays "￥12.50", unlike
                // the parsed money of paid bills.
                amountView.setText("￥" + model.amount);
                // costSum is a String here, so setText shows it as text; it is the same quantity
                // that NoPayChildListAdapter parses as an int.
                numberView.setText(model.costSum);

            }
        }
    }
}
