/*
 * Binds each QueueModel of a list to one row of activity_query_list_item. getLayoutResourceId
 * names the row layout, createFactory wraps a row view in a ViewHolder, and that holder's init
 * fills the row from one item and its position.
 */
package com.lanrelor.changzheng.sequence.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.QueueModel;

public class SequenceAdapter extends FactoryAdapter<QueueModel> {
    Context context;
    public SequenceAdapter(Context context, List<QueueModel> dataList) {
        super(context, dataList);
        this.context = context;
    }
    @Override
    protected final ViewHolderFactory<QueueModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected final int getLayoutResourceId() {
        return R.layout.activity_query_list_item;
    }

    /**
     * Looks up the row's five text views once, in the constructor, so init only sets text and
     * visibility. An item of null leaves the row's earlier text and visibility as they were.
     */
    class ViewHolder implements ViewHolderFactory<QueueModel> {
        @Override
        public final void init(QueueModel data, int position, FactoryAdapter adapter) {
            if (data != null) {
                // The patient name gets the fixed suffix appended: a name X is shown as X挂的.
                patientView.setText(data.patientName + "挂的");
                nameView.setText(data.clinicLabel);
                serialNoView.setText(data.serialNo);
                deptView.setText(data.clinicLabel);
                // A queueNo of "0" hides the number view; any other shows it again, as a recycled
                // row may have it hidden.
                if ("0".equals(data.queueNo)) {
                    numberView.setVisibility(View.INVISIBLE);
                } else {
                    numberView.setVisibility(View.VISIBLE);
                    numberView.setText(data.queueNo);
                }
            }
        }

        private TextView nameView;
        private TextView serialNoView;
        private TextView deptView;
        private TextView numberView;
        private TextView patientView;

        public ViewHolder(View view) {
            // Field names do not match the ids: serialNoView reads queue_number and numberView reads
            // txt_status.
            nameView = (TextView) view.findViewById(R.id.txt_name);
            serialNoView = (TextView) view.findViewById(R.id.queue_number);
            deptView = (TextView) view.findViewById(R.id.txt_dept);
            numberView = (TextView) view.findViewById(R.id.txt_status);
            patientView = (TextView) view.findViewById(R.id.count);
        }
    }
}
