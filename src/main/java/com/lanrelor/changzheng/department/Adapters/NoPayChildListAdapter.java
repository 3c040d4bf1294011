package com.lanrelor.changzheng.department.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.department.model.PayListDataEntry;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * Child rows of one unpaid bill; also sums their quantities for the parent's count column.
 */
public class NoPayChildListAdapter extends FactoryAdapter<PayListDataEntry> {
    Context context;
    /**
     * itemCount holds the costSum of the last row bound; total is the sum getTotal counted last.
     */
    public int itemCount = 0;
    public int total = 0;

    public NoPayChildListAdapter(Context context, List<PayListDataEntry> list) {
        super(context, list);
        this.context = context;
    }

    @Override
    protected final int getLayoutResourceId() {
        return R.layout.item_costchild;
    }

    @Override
    protected final ViewHolderFactory<PayListDataEntry> createFactory(View view) {

        return new ViewHolder(view);
    }

    class ViewHolder implements ViewHolderFactory<PayListDataEntry> {

        private TextView nameView;
        private TextView amountView;
        private TextView countView;
        private TextView unitView;

        public ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.no_name);
            amountView = (TextView) view.findViewById(R.id.already_amount);
            countView = (TextView) view.findViewById(R.id.already_date);
            unitView = (TextView) view.findViewById(R.id.already_number);
        }

        @Override
        public final void init(PayListDataEntry model, int position, FactoryAdapter<PayListDataEntry> adapter) {
            if (model != null) {

                nameView.setText(model.costName);
                // costSum goes to the view with id already_date and unit to already_number,
                // swapped against their id names.
                countView.setText(model.costSum);
                amountView.setText("￥" + model.amount);
                unitView.setText(model.unit);
                //记录当前条目的数量
                itemCount = Integer.parseInt(model.costSum);
            }
        }
    }

    //孩子条目key值加合
    public final int getTotal() {
        total = 0;
        for (int i = 0; i < items.size(); i++) {
            total += Integer.parseInt(items.get(i).costSum);
        }
        return total;
    }
}
