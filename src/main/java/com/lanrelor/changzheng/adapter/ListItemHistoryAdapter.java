/*
 * List adapter for appointment records. Each row shows a record's label, description, date and
 * status, and offers per-row cancel, delete and comment actions. The constructor stores its
 * activity in the static activity field. Every History listener and callback uses that field to
 * show dialogs, send requests and start the reload. So the activity of the most recently built
 * adapter serves all rows.
 */
package com.lanrelor.changzheng.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.elite.model.ListItemRegisterRecordModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemHistoryAdapter extends FactoryAdapter<ListItemRegisterRecordModel> {

    /**
     * Shared by all instances, and each new adapter overwrites it.
     */
    public static Activity activity;

    public ListItemHistoryAdapter(Activity context,
                                  List<ListItemRegisterRecordModel> items) {
        super(context, items);
        activity = context;
    }

    @Override
    protected final ViewHolderFactory<ListItemRegisterRecordModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected final int getLayoutResourceId() {
        return R.layout.list_item_history;
    }

    static class ViewHolder implements ViewHolderFactory<ListItemRegisterRecordModel> {
        TextView titleView;
        TextView subtitleView;
        TextView detailView;
        TextView statusView;
        TextView cancelButton;
        TextView deleteButton;
        TextView commentButton;

        @Override
        public final void init(final ListItemRegisterRecordModel model, int pos, FactoryAdapter adapter) {
            titleView.setText(model.clinicLabel);
            subtitleView.setText(model.description);
            detailView.setText(model.clinicDate);
            // Status "0" offers cancel. Status "1" shows the record as cancelled with no cancel or
            // comment action. Any other value, including null, hides cancel and offers comment
            // unless commented is "1".
            if ("0".equals(model.status)) {
                statusView.setText("待就诊");
                // A recycled row may have buttons hidden from an earlier model, so the ones this
                // status offers are made visible again.
                cancelButton.setVisibility(View.VISIBLE);
                commentButton.setVisibility(View.INVISIBLE);
            } else if ("1".equals(model.status)) {
                statusView.setText("已取消");
                cancelButton.setVisibility(View.INVISIBLE);
                commentButton.setVisibility(View.INVISIBLE);
            } else {
                statusView.setText("");
                cancelButton.setVisibility(View.INVISIBLE);
                if ("1".equals(model.commented)) {
                    commentButton.setVisibility(View.INVISIBLE);
                } else {
                    commentButton.setVisibility(View.VISIBLE);
                }
            }

            // New listeners are attached on every bind, so a recycled row acts on its current
            // model and not an earlier one. Delete stays as the layout sets it for every status,
            // since its visibility is never changed here.
            cancelButton.setOnClickListener(new HistoryCancelClickListener(this, model));
            deleteButton.setOnClickListener(new HistoryDeleteClickListener(this, model));
            commentButton.setOnClickListener(new HistoryCommentClickListener(this, model));
        }

        public ViewHolder(View view) {
            Views.inject(this, view);
        }
    }
}
