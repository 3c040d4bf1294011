/*
 * Loads a patient's payment records page by page from the OutpatientPayList API and passes each
 * page of PayListModel objects to an AlreadyPayFragment target. The constructor also installs a
 * failure handler that, for any status other than 200, shows the given empty view, hides the list
 * and toasts the first message string. withPatientId must be chained before requestIndex so the
 * patientId parameter goes with the request. requestNext and hasMore continue through the same
 * request object.
 */
package com.lanrelor.changzheng.department.task;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.lanrelor.changzheng.department.fragment.AlreadyPayFragment;
import com.lanrelor.changzheng.department.model.PayListModel;
import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * 
 * 缴费记录
 * 
 */
public class PayListTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {

	public AppHttpPageRequest<ArrayList<PayListModel>> request;

	/**
	 * emptyView and listView are final so the anonymous failure handler can capture them.
	 */
	public PayListTask(Activity activity, Object target, final View emptyView,
			final ListView listView) {
		super(activity, target);
		AppContext.requestPending = true;
		request = new AppHttpPageRequest<ArrayList<PayListModel>>(activity, this);
		request.apiName = "OutpatientPayList";
		request.requestFail = new RequestFail() {

			@Override
			public final void onFail(boolean online, Activity activity, int statusCode,
					String... value) {
				// A failure reported with status 200 changes nothing on screen. Any other status,
				// for example 500, shows the empty view and toasts value[0], so at least one
				// string must be passed.
				if (statusCode != 200) {
					emptyView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
					Toast.makeText(activity, value[0], Toast.LENGTH_SHORT).show();
				}
			}
		};
	}

	public final PayListTask withPatientId(String patientId) {
		request.add("patientId", patientId);
		return this;
	}

	@Override
	public final Object parse(JSONObject json) {
		JSONArray list = json.optJSONArray("list");
		ArrayList<PayListModel> results = new ArrayList<PayListModel>();
		// parseList fills results in place.
		ParseUtil.parseList(results, list, PayListModel.class);
		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void result(Object value) {
		ArrayList<PayListModel> results = (ArrayList<PayListModel>) value;

		// Targets other than AlreadyPayFragment get no result.
		if (target instanceof AlreadyPayFragment) {
			((AlreadyPayFragment) target).onLoadFinish(results);
		}
	}

	@Override
	public final int getError() {
		return -1;
	}

	@Override
	public final int getSuccess() {
		return 0;
	}

	@Override
	public final void requestIndex() {
		request.requestInit();
	}

	@Override
	public final void requestNext() {
		request.request();
	}

	@Override
	public final boolean hasMore() {
		return !request.isEnd();
	}

}
