/*
 * Lists unpaid bills with a checkbox each and keeps a running sum of the selected amounts in a
 * TextView owned by the caller. Each bind fills a row's labels and builds a NoPayChildListAdapter
 * over the bill's items, showing their summed quantity. It also adds a submitted bill's amount to
 * the shared total once, tracked through selectedIds. Checkbox changes then add or subtract that
 * bill's amount, and the expand and collapse buttons swap visibility with the child panel.
 */
package com.lanrelor.changzheng.department.Adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.department.model.PayListModel;
import com.pelvofen.widget.LinearListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class NoPayListAdapter extends FactoryAdapter<PayListModel> {
    TextView totalView;
    /**
     * Running sum shared by all rows, changed by init for submitted bills and by every checkbox
     * change; a checkbox change clamps it at 0.
     */
    double total;
    /**
     * Bill ids with "@" appended, one entry per amount added to total; unchecking removes the
     * first matching entry.
     */
    public List<String> selectedIds = new ArrayList<>();
    private String pendingText = null;
    private Context context;

    /**
     * totalView is rewritten after every bind and every checkbox change.
     */
    public NoPayListAdapter(Context context, List<PayListModel> list, TextView totalView) {
        super(context, list);
        this.context = context;
        this.totalView = totalView;

    }

    @Override
    protected final int getLayoutResourceId() {
        return R.layout.item_noexpand;
    }

    @Override
    protected final ViewHolderFactory<PayListModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder implements ViewHolderFactory<PayListModel> {

        private TextView nameView;
        private View statusView;
        private TextView typeView;
        private TextView amountView;
        private TextView countView;
        private CheckBox checkBox;
        ImageView expandButton;
        ImageView collapseButton;
        private LinearListView childList;
        NoPayChildListAdapter childAdapter;
        String childCountText = null;
        View expandedPanel;

        public ViewHolder(View view) {
            nameView = (TextView) view.findViewById(R.id.no_name);
            typeView = (TextView) view.findViewById(R.id.already_type);
            amountView = (TextView) view.findViewById(R.id.already_amount);
            countView = (TextView) view.findViewById(R.id.pay_count);
            checkBox = (CheckBox) view.findViewById(R.id.already_check);
            expandButton = (ImageView) view.findViewById(R.id.btn_expand);
            collapseButton = (ImageView) view.findViewById(R.id.btn_collapse);
            childList = (LinearListView) view.findViewById(R.id.noexpandlistview);
            expandedPanel = view.findViewById(R.id.expanded_panel);
            statusView = view.findViewById(R.id.top);
        }

        @Override
        public final void init(final PayListModel model, int position, FactoryAdapter<PayListModel> adapter) {
            if (model != null) {

                //未提交的项目金额置零并隐藏顶部视图
                if (!"1".equals(model.isSubmit)) {
                    // This overwrites the model itself, so any later checkbox toggle on an
                    // unsubmitted bill adds or subtracts 0.
                    model.billMoney = "0.00";
                    statusView.setVisibility(View.GONE);
                }
                // At least one integer digit and exactly two decimals: 42.5 prints as "42.50" and
                // 0.3 as "0.30".
                final DecimalFormat df = new DecimalFormat("######0.00");
                nameView.setText(model.billName);
                // Any billType other than "1", "2" or "3" leaves the type label's previous text.
                if ("1".equals(model.billType)) {
                    typeView.setText("处方");
                } else if ("2".equals(model.billType)) {
                    typeView.setText("检查");
                } else if ("3".equals(model.billType)) {
                    typeView.setText("检验");
                }
                amountView.setText("￥" + model.billMoney);


                // A new child adapter is built on each bind, so the nested list shows this model's
                // items.
                childAdapter = new NoPayChildListAdapter(context, model.items);
                childList.setAdapter(childAdapter);

                //孩子项目key总合
                childCountText = childAdapter.getTotal() + "";

                // getTotal sums each item's costSum as an int, so "2" and "3" give "5"; a
                // non-numeric costSum throws.
                countView.setText(childCountText);


                //自身价格合计累加
                if ("1".equals(model.isSubmit) && !selectedIds.contains(model.billId + "@")) {
                    // Submitted bills are preselected by id, independent of the checkbox state,
                    // and counted once however often their row is bound; unsubmitted ones add 0.
                    total += Double.parseDouble(model.billMoney);
                    // Example: submitted bills of 30.00 and 12.50 bound in turn give a total of
                    // 42.5, shown as "￥42.50"; binding either again adds nothing because its id is
                    // already listed.
                    selectedIds.add(model.billId + "@");
                }
                totalView.setText("￥" + df.format(total));
                expandButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CrashTrail.getInstance().onClickEventEnter(view, NoPayListAdapter.class);
                        // Expanding hides this button and shows the child panel and the collapse
                        // button; collapsing below reverses all three.
                        expandButton.setVisibility(View.GONE);
                        expandedPanel.setVisibility(View.VISIBLE);
                        collapseButton.setVisibility(View.VISIBLE);

                    }
                });
                collapseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CrashTrail.getInstance().onClickEventEnter(view, NoPayListAdapter.class);
                        expandButton.setVisibility(View.VISIBLE);
                        expandedPanel.setVisibility(View.GONE);
                        collapseButton.setVisibility(View.GONE);
                    }
                });
                //复选框选中状态监听
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // Checking adds the bill amount and records its id; the text set here
                            // is rewritten after the clamp below.
                            total += Double.parseDouble(model.billMoney);
                            totalView.setText("￥" + df.format(total));
                            selectedIds.add(model.billId + "@");
                        } else {
                            // Unchecking subtracts the amount and drops one matching id.
                            total -= Double.parseDouble(model.billMoney);
                            selectedIds.remove(model.billId + "@");

                        }
                        // Clamp example: a total of 10 minus 12.5 gives -2.5, which is reset to 0
                        // and shown as "￥0.00".
                        if (0.00 > total) {
                            total = 0.00;
                        }
                        totalView.setText("￥" + df.format(total));
                    }
                });
            }
        }
    }
}
