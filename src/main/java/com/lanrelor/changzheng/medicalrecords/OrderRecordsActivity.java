/*
 * Lists the user's registration orders and lets the user cancel one. The list task calls
 * onLoadFinish, which replaces orders and builds one key-value row per order in the same order. A
 * row click looks up the order at the clicked position and asks for confirmation before running
 * CancelsOrderTask. That task calls onCancelFinish, which reloads the list.
 */
package com.lanrelor.changzheng.medicalrecords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.adapter.DetailKeyValueNoArrowAdapter;
import com.lanrelor.changzheng.medicalrecords.task.CancelsOrderTask;
import com.lanrelor.changzheng.medicalrecords.task.ListOrderRecordsTask;
import com.lanrelor.changzheng.model.KeyValueModel;
import com.lanrelor.changzheng.model.ListItemRegisterBookHistoryModel;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;

/**
 * 挂号记录: the user's same-day registration orders, each with its state. Tapping one asks whether
 * to cancel it; the server refuses orders that are paid or cancelled already.
 */
public class OrderRecordsActivity extends BaseLoadingActivity<ArrayList<ListItemRegisterBookHistoryModel>> {

    ListView listView;
    /**
     * It starts empty and is replaced as a whole on each load, so row positions always index into
     * the latest list.
     */
    ArrayList<ListItemRegisterBookHistoryModel> orders = new ArrayList<ListItemRegisterBookHistoryModel>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_order_records);
        new HeaderView(this).setTitle(R.string.order_records_title);
        listView = (ListView) findViewById(R.id.list_view);
        // While the adapter has no rows, the view with id emptyview is shown in place of the list.
        listView.setEmptyView(findViewById(R.id.emptyview));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps directly into orders because onLoadFinish builds the rows in
                // the same order as the list.
                confirmCancel(orders.get(position));
            }
        });
        new ListOrderRecordsTask(this, this).requestIndex();
    }

    /**
     * One row per order: doctor, date and half day on the left, the state on the right.
     */
    @Override
    public void onLoadFinish(ArrayList<ListItemRegisterBookHistoryModel> list) {
        // orders is replaced before the adapter is set, so a click on a new row never reaches the
        // old list.
        orders = list;
        ArrayList<KeyValueModel> rows = new ArrayList<KeyValueModel>();
        for (ListItemRegisterBookHistoryModel order : list) {
            KeyValueModel row = new KeyValueModel();
            // The key has two lines: the first holds name, and the second holds clinic_date and
            // time_desc joined by a single space.
            row.key = order.name + "\n" + order.clinic_date + " " + order.time_desc;
            // appt_flag is shown as it arrives from the server, with no mapping applied.
            row.value = order.appt_flag;
            rows.add(row);
        }
        listView.setAdapter(new DetailKeyValueNoArrowAdapter(this, rows));
    }

    /**
     * order is final so the dialog's click listener can use it after this method has returned.
     */
    private void confirmCancel(final ListItemRegisterBookHistoryModel order) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.order_cancel_confirm)
                .setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The order's id goes in as the "id" parameter, and the request is sent
                        // only after the user confirms.
                        new CancelsOrderTask(OrderRecordsActivity.this, OrderRecordsActivity.this)
                                .withOrderId(order.id).request.request();
                    }
                })
                .setNegativeButton(R.string.str_cancel, null)
                .show();
    }

    /**
     * An order was cancelled: its state has changed, so the list is loaded again.
     */
    public void onCancelFinish() {
        // A new task is created for each reload, and it fills the list again from the first index.
        new ListOrderRecordsTask(this, this).requestIndex();
    }
}
