/*
 * Renders each ReportModel as a group whose child rows sit in a nested LinearListView. For every
 * bind, init builds a ReportAdapter over the group's reportList and passes it the group's
 * patientName before attaching it.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.View;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.LinearListView;

import java.util.List;

import zj.health.patient.model.ReportModel;

public class ReportParentAdapter extends FactoryAdapter<ReportModel> {

	public ReportParentAdapter(Context context, List<ReportModel> list) {
		super(context, list);
		this.context = context;
	}

	Context context;

	@Override
	protected final int getLayoutResourceId() {
		return R.layout.adapter_report_parent;
	}

	@SuppressWarnings("rawtypes")
	@Override
	protected final ViewHolderFactory<ReportModel> createFactory(View convertView) {
		return new ViewHolder(convertView);
	}

	class ViewHolder implements ViewHolderFactory {
		private LinearListView listView;

		public ViewHolder(View view) {
			listView = (LinearListView) view.findViewById(R.id.adapter_report_parent_list);
		}

		@Override
		public final void init(Object item, int position, FactoryAdapter fa) {
			ReportModel model = (ReportModel) item;
			if (model != null) {
				// A new child adapter is made on every bind, so a recycled group view never keeps
				// the previous group's rows.
				ReportAdapter adapter = new ReportAdapter(context, model.reportList);
				// Assigned before setAdapter so the rows drawn on attach already see the name.
				adapter.groupName = model.patientName;
				listView.setAdapter(adapter);
			}
		}
	}
}
