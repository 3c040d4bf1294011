/*
 * Loads the paged list of one patient's call-number entries from "api.cz.private.query.no", the
 * same API as CallNumberNewTask, but delivers each page to a CallNumberQueryListActivity. The
 * patient id goes out as "patient_id" through setParams. Pages are started by requestIndex and
 * requestNext, parsed from the "list" array, then passed to the activity by result.
 */
package com.lanrelor.changzheng.call.task;

import android.app.Activity;

import com.lanrelor.changzheng.call.CallNumberQueryListActivity;
import com.lanrelor.changzheng.model.ListItemCallQueryModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class CallNumberQueryListTask extends RequestCallBackAdapter<ArrayList<ListItemCallQueryModel>> implements
		ListPagerRequestListener {

	private AppHttpPageRequest<ArrayList<ListItemCallQueryModel>> appHttpPageRequest;

	public CallNumberQueryListTask(Activity act, Object target) {
		super(act, target);
		appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemCallQueryModel>>(act, this);
		// This API name matches CallNumberNewTask's, so both read the same data.
		appHttpPageRequest.setApiName("api.cz.private.query.no");
	}

	public CallNumberQueryListTask setParams(String patient_id) {
		appHttpPageRequest.add("patient_id", patient_id);
		return this;
	}

	@Override
	public int getSuccess() {
		return 0;
	}

	@Override
	public int getError() {
		return -1;
	}

	@Override
	public void requestIndex() {
		// The first load uses requestMax, while CallNumberNewTask starts with requestInit.
		appHttpPageRequest.requestMax();
	}

	@Override
	public void requestNext() {
		appHttpPageRequest.request();
	}

	@Override
	public boolean hasMore() {
		return !appHttpPageRequest.isEnd();
	}

	@Override
	public void result(ArrayList<ListItemCallQueryModel> result) {
		// The target must be a CallNumberQueryListActivity, or this cast throws
		// ClassCastException.
		CallNumberQueryListActivity activity = (CallNumberQueryListActivity) this.getTarget();
		activity.onLoadFinish(result);
	}

	@Override
	public ArrayList<ListItemCallQueryModel> parse(JSONObject response) throws AppPaserException {
		// optJSONArray gives null when "list" is missing or is not an array.
		JSONArray jsonArray = response.optJSONArray("list");
		ArrayList<ListItemCallQueryModel> datas = new ArrayList<ListItemCallQueryModel>();
		ParseUtil.parseList(datas, jsonArray, ListItemCallQueryModel.class);
		return datas;
	}

}
