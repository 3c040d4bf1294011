/*
 * Shows the user's bound treatment cards in a list and lets the user pick, add or unbind a card or
 * open its patient code. onCreate reads the "department", "order" and "from" extras, binds the
 * views and attaches click listeners. onResume registers with the event bus and fires
 * TreadCardListTask each time the screen comes forward, and onPause unregisters. The inner
 * ListItemTreatCardAdapter fills each row through its ViewHolder, which passes itself, the row
 * position or the card model to the row listeners so they can reach the adapter's context and this
 * activity.
 */
package com.lanrelor.changzheng.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.medicalcard.model.TreateCardMainModel;
import com.lanrelor.changzheng.medicalcard.model.TreateCardModel;
import com.lanrelor.changzheng.medicalcard.task.TreadCardListTask;

import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.adapter.FactoryAdapter;

@Instrumented
public class SelectMedicalCardActivity extends
        BaseLoadingActivity<TreateCardMainModel> {
    /**
     * 头部
     */
    public ImageButton backButton;
    public TextView helpView;
    public TextView summaryView1;
    public TextView summaryView2;
    public TextView summaryView3;
    public View contentView;
    public ListView cardList;
    public Button addCardButton;
    public Button onlineAddCardButton;

    /**
     * Read by SelectCardItemClickListener to fetch the picked card by row position, so its order
     * must match the listener's items list.
     */
    public ListItemTreatCardAdapter adapter;

    /**
     * Set by CardUnbindClickListener to the row whose unbind link was tapped, before the confirm
     * dialog shows.
     */
    public int selectedPosition;

    /**
     * Taken from the "from" extra; null when the caller sent no such extra.
     */
    public String fromSource;

    /**
     * 科室ID
     **/
    String department;

    /**
     * Taken from the "order" extra; SelectCardItemClickListener treats "100" as a route that
     * refuses type "3" cards.
     */
    String orderType;

    private String extraValue = null;

    /**
     * Static accessor for the first summary view; it returns null until onCreate has looked the
     * view up.
     */
    public static TextView getSummaryView1(SelectMedicalCardActivity activity) {
        return activity.summaryView1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.treate_card_list);

        // getStringExtra returns null for an absent extra; later checks call equals on the string
        // literal, so a null value just falls to the else branch.
        department = getIntent().getStringExtra("department");
        orderType = getIntent().getStringExtra("order");
        fromSource = getIntent().getStringExtra("from");

        // The back button gets a done icon but is hidden at once; its listener is still attached
        // below.
        backButton = (ImageButton) findViewById(R.id.back);
        backButton.setImageResource(R.drawable.ic_st_done_small);
        backButton.setVisibility(View.GONE);

        // Department "102" marks entry from the department service. Only that path calls setHome()
        // on the header.
        if ("102".equals(department)) {
            // 判断科室
            new HeaderView(this).setHome().setTitle("选择就诊人");
        } else {
            new HeaderView(this).setTitle("选择就诊人");
        }

        cardList = (ListView) findViewById(R.id.card_list);
        summaryView1 = (TextView) findViewById(R.id.summary_title_1);// 输入诊疗卡信息提示文字
        summaryView2 = (TextView) findViewById(R.id.summary_title_2);
        summaryView3 = (TextView) findViewById(R.id.summary_title_3);
        helpView = (TextView) findViewById(R.id.help_msg);
        contentView = findViewById(R.id.content);

        addCardButton = (Button) findViewById(R.id.add_card_button);// 诊疗卡添加按钮：自助新增，和在线新增
        onlineAddCardButton = (Button) findViewById(R.id.online_add_card_button);

        cardList.setVisibility(View.VISIBLE);

        // Each listener takes this activity so it can call its methods; the back and add buttons
        // share openAddTreatCard.
        backButton.setOnClickListener(new SelectCardBackListener(this));
        addCardButton.setOnClickListener(new SelectCardAddListener(this));
        onlineAddCardButton.setOnClickListener(new SelectCardOnlineAddListener(this));

        helpView.setOnClickListener(new SelectCardHelpListener(this));
ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    protected void onResume() {
ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());
        super.onResume();
        // Registering here and unregistering in onPause keeps this activity on the bus only while
        // it is in the foreground.
        BusProvider.getInstance().register(this);
        // The card list is requested again on every resume, so coming back from the add or
        // online-add screens refreshes the rows.
        new TreadCardListTask(this, this).request.request();
ActivityInfo.endResumeTrace(this.getClass().getName());
    }

    @Override
    protected void onPause() {
ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Starts AddTreatCardActivity with the "select_treate_card" action as a plain start, with no
     * result expected.
     */
    public final void openAddTreatCard() {
        Intent intent = new Intent(this, AddTreatCardActivity.class);
        intent.setAction("select_treate_card");
        startActivity(intent);
    }

    /**
     * Row adapter; as an inner class it holds this activity, which the row listeners reach through
     * ViewHolder.listAdapter.activity.
     */
    public class ListItemTreatCardAdapter extends
            FactoryAdapter<TreateCardModel> {
        Context context;
        // 行内点击事件所用的外部 Activity
        final SelectMedicalCardActivity activity = SelectMedicalCardActivity.this;

        public ListItemTreatCardAdapter(Context context,
                List<TreateCardModel> list) {
            super(context, list);
            this.context = context;
        }

        @Override
        protected final ViewHolderFactory<TreateCardModel> createFactory(View convertView) {
            return new ViewHolder(convertView);
        }

        @Override
        protected final int getLayoutResourceId() {
            return R.layout.list_item_treat_card;
        }

        /**
         * Holds one row's views; init rebinds their texts and click listeners for whichever card
         * the row shows.
         */
        class ViewHolder implements FactoryAdapter.ViewHolderFactory {
            private TextView titleLabel;
            private TextView patientCodeText;
            private View rowView;
            private TextView detailText2;
            private TextView detailText3;
            private TextView outPatientIdText;
            private TextView detailText1;
            private TextView nameText;
            private TextView featureText;
            private TextView unbindText;
            private TextView priceText;
            private View priceRow;
            // 行内点击事件所用的外部适配器
            final ListItemTreatCardAdapter listAdapter = ListItemTreatCardAdapter.this;

            public ViewHolder(View convertView) {
                nameText = (TextView) convertView.findViewById(R.id.name);
                detailText1 = (TextView) convertView
                        .findViewById(R.id.detail_text_1);
                detailText3 = (TextView) convertView
                        .findViewById(R.id.detail_text_3);
                // Field names do not match the ids: outPatientIdText reads detail_text_2 and
                // detailText2 reads detail_text_4, so check the id before moving a value.
                outPatientIdText = (TextView) convertView
                        .findViewById(R.id.detail_text_2);
                detailText2 = (TextView) convertView
                        .findViewById(R.id.detail_text_4);
                rowView = convertView.findViewById(R.id.row);
                patientCodeText = (TextView) convertView
                        .findViewById(R.id.view_patient_code);// 查看病人码

                titleLabel = (TextView) convertView.findViewById(R.id.title);

                unbindText = (TextView) convertView
                        .findViewById(R.id.unbind_text);
                // 解绑

                featureText = (TextView) convertView
                        .findViewById(R.id.feature);
                // 功能开发中

                priceText = (TextView) convertView.findViewById(R.id.price);
                // 预缴费用

                priceRow = convertView.findViewById(R.id.price_row);
                // 预缴费用
            }

            /**
             * Rebinds every text and listener for the card at position; a null item leaves the
             * row's earlier texts and listeners in place.
             */
            @Override
            public final void init(Object data, final int position,
                    final FactoryAdapter adapter) {
                final TreateCardModel item = (TreateCardModel) data;
                if (item != null) {
                    // The price row is shown first because a reused row may have hidden it for an
                    // earlier card.
                    priceRow.setVisibility(View.VISIBLE);
                    nameText.setText(item.name);
                    detailText1.setText(item.detail1);
                    outPatientIdText.setText(item.outPatientId);
                    detailText3.setText(item.detail3);
                    detailText2.setText(item.detail2);
                    titleLabel.setText(item.title + "：");

                    // priceFlag "1" shows the price after a yen sign, so a price of 50 reads ￥50;
                    // "0" hides the row; any other value leaves the row visible with whatever
                    // price text it held before.
                    if ("1".equals(item.priceFlag)) {
                        priceText.setText("￥" + item.price);
                    } else if ("0".equals(item.priceFlag)) {
                        priceRow.setVisibility(View.GONE);
                    }

                    // New listeners are made on each bind, so the unbind and patient-code handlers
                    // capture this row's position and item, not those of a card the reused row
                    // showed earlier.
                    featureText.setOnClickListener(new CardFeatureClickListener(this));

                    // 绑定的就诊人“解绑”
                    unbindText.setOnClickListener(new CardUnbindClickListener(this, position,
                            adapter));
                    patientCodeText.setOnClickListener(new PatientCodeClickListener(this,
                            item));
                }
            }
        }
    }

    /**
     * Measures every row with unspecified specs, sums their heights, adds one divider between each
     * pair and fixes the list's layout height to that total so all rows show at once. For example,
     * three rows of 100 px with 2 px dividers give 300 + 2 × 2 = 304. The list must already have
     * an adapter, or getCount is called on null.
     */
    public static void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
