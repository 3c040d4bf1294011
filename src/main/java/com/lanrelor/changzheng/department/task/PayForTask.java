/*
 * Starts payment of one or more bills through the OutpatientPay API and opens the returned payment
 * page in the target activity. Callers add the bill ids with withRecordId and send with
 * requestIndex. The callback is typed with String[], so parse returns the array directly and
 * result needs no cast.
 */
package com.lanrelor.changzheng.department.task;

import android.app.Activity;

import com.lanrelor.changzheng.department.NoPayDetailsActivity;
import com.lanrelor.changzheng.department.PenddingPayActivity;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class PayForTask extends RequestCallBackAdapter<String[]> implements
		ListPagerRequestListener {

	public AppHttpPageRequest<String[]> request;

	public PayForTask(Activity activity, Object target) {
		super(activity, target);
		AppContext.requestPending = true;
		request = new AppHttpPageRequest<String[]>(activity, this);
		request.apiName = "OutpatientPay";
	}

	/**
	 * The ids go out under the single parameter recordId exactly as given; this class does not
	 * join or split them.
	 */
	public final PayForTask withRecordId(String billIds ) {
		request.add("recordId", billIds);
		return this;
	}
	@Override
	public final String[] parse(JSONObject json) {
		// Positions are fixed: 0 url, 1 order_id, 2 out_trade_no, 3 fee, 4 msg. Missing keys give
		// empty strings, so the array always has five entries.
		return new String[] { json.optString("url"),
				json.optString("order_id"), json.optString("out_trade_no"),
				json.optString("fee"), json.optString("msg") };
	}

	@Override
	public final void result(String[] result) {
		// result[0] is the payment page url
		if (target instanceof PenddingPayActivity) {
			((PenddingPayActivity) target).startPayPage(result[0]);
		}
		else if(target instanceof NoPayDetailsActivity){
			((NoPayDetailsActivity) target).openPayPage(result[0]);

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
