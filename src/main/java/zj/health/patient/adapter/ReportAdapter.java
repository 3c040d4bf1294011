/*
 * Binds each ReportChildModel row into the adapter_report layout. The factory wraps every inflated
 * row view in a ViewHolder, and init copies the order name, report date and patient name into its
 * text views. It also shows groupName, which the owning adapter assigns once for the whole list,
 * so it must be set before rows are bound.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.model.ReportChildModel;

public class ReportAdapter extends FactoryAdapter<ReportChildModel> {

	public ReportAdapter(Context context, List<ReportChildModel> list) {
		super(context, list);
		this.context = context;
	}

	Context context;
	/**
	 * Shared by every row of this adapter, because one adapter instance is built per group.
	 */
	String groupName;

	@Override
	protected final int getLayoutResourceId() {
		return R.layout.adapter_report;
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected final ViewHolderFactory<ReportChildModel> createFactory(View convertView) {
		return new ViewHolder(convertView);
	}

	class ViewHolder implements ViewHolderFactory {
		private TextView nameView, parentNameView, detailView, valueView;

		public ViewHolder(View v) {
			nameView = (TextView) v.findViewById(R.id.adapter_report_child_name);
			parentNameView = (TextView) v.findViewById(R.id.adapter_report_child_parentname);
			detailView = (TextView) v.findViewById(R.id.adapter_report_child_details);
			valueView = (TextView) v.findViewById(R.id.adapter_report_child_value_txt);
		}

		@Override
		public final void init(Object item, int position, FactoryAdapter fa) {
			ReportChildModel model = (ReportChildModel) item;
			// A null item leaves the recycled row showing whatever texts it last held.
			if (model != null) {
				nameView.setText(model.orderName);
				// groupName is the group's patient name, set by ReportParentAdapter.
				parentNameView.setText(groupName);
				detailView.setText(model.reportDate);
				// The view named for a value shows the row's patient name.
				valueView.setText(model.patientName);
			}
		}
	}
}
