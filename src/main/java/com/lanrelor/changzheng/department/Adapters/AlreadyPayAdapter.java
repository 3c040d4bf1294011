/*
 * Shows each paid bill as one row of the item_alreadypay layout. getLayoutResourceId names that
 * layout, and createFactory wraps a row view in a ViewHolder. The holder finds its three TextViews
 * once in its constructor, then fills them from one PayListModel each time init is called.
 */
package com.lanrelor.changzheng.department.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.department.model.PayListModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class AlreadyPayAdapter extends FactoryAdapter<PayListModel> {
    Context context;

    public AlreadyPayAdapter(Context context, List<PayListModel> list) {
        super(context, list);
        this.context = context;

    }

    @Override
    protected final int getLayoutResourceId() {
        return R.layout.item_alreadypay;
    }

    @Override
    protected final ViewHolderFactory<PayListModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder implements ViewHolderFactory<PayListModel> {

        private TextView amountView;
        private TextView paidTimeView;
        private TextView receiptNoView;

        public ViewHolder(View view) {
            amountView = (TextView) view.findViewById(R.id.alread_amount);
            paidTimeView = (TextView) view.findViewById(R.id.already_paidTime);
            receiptNoView = (TextView) view.findViewById(R.id.already_reeipt);
        }

        @Override
        public final void init(PayListModel model, int position, FactoryAdapter<PayListModel> adapter) {
            // A null model leaves the row's old text in place.
            if (model != null) {

                receiptNoView.setText("收\t据\t号:" + model.flowNo);
                // money is parsed and printed as a Java double, so "12.50" shows as "￥12.5" and
                // "10" as "￥10.0"; a null or non-numeric money throws.
                amountView.setText("￥" + Double.parseDouble(model.money) + "");
                paidTimeView.setText("缴费时间:" + model.payDate);

            }
        }
    }
}
