/*
 * Pages through the entries of one paid bill from the OutPatientPayDetail API and hands each
 * parsed page to an AlreadyPayDetailActivity target. The constructor sets the shared
 * AppContext.requestPending flag and builds the page request with this task as its callback. parse
 * turns the response's "list" array into PayListDataEntry objects, and result passes them on.
 * requestIndex, requestNext and hasMore all work through that one request object.
 */
package com.lanrelor.changzheng.department.task;

import android.app.Activity;

import com.lanrelor.changzheng.department.AlreadyPayDetailActivity;
import com.lanrelor.changzheng.department.model.PayListDataEntry;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class AlreadyPayListTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {
	public AppHttpPageRequest<ArrayList<PayListDataEntry>> request;

	public AlreadyPayListTask(Activity activity, Object target) {
		super(activity, target);
		AppContext.requestPending = true;
		request = new AppHttpPageRequest<ArrayList<PayListDataEntry>>(activity, this);
		request.apiName = "OutPatientPayDetail";
	}

	@Override
	public final Object parse(JSONObject json) {
		JSONArray list = json.optJSONArray("list");
		ArrayList<PayListDataEntry> results = new ArrayList<PayListDataEntry>();
		// ParseUtil fills results in place, so the returned value is ignored here.
		ParseUtil.parseList(results, list, PayListDataEntry.class);
		return results;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void result(Object value) {
		ArrayList<PayListDataEntry> results = (ArrayList<PayListDataEntry>) value;
		// A target of any other type gets nothing, so the page is dropped without notice.
		if (target instanceof AlreadyPayDetailActivity) {
			((AlreadyPayDetailActivity) target).onLoadFinish(results);
		}
		
	}

	@Override
	public final void requestIndex() {
		request.requestInit();

	}

	/**
	 * getError and getSuccess return the fixed codes -1 and 0, the same in every task here.
	 */
	@Override
	public final int getError() {
		return -1;
	}

	@Override
	public final int getSuccess() {
		return 0;
	}

	@Override
	public final void requestNext() {
		request.request();

	}

	@Override
	public final boolean hasMore() {
		// Paging continues for as long as the request has not marked itself at its end.
		return !request.isEnd();
	}

}
