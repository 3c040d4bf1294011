/*
 * Loads the paged list of one patient's call-number entries from "api.cz.private.query.no" and
 * hands each parsed page to a CallNumberNewFragment. The request sends this task's parse and
 * result callbacks, and the patient id is added under "patient_id" by setClass. The pager drives
 * it through requestIndex, requestNext and hasMore.
 */
package com.lanrelor.changzheng.call.task;

import android.app.Activity;

import com.lanrelor.changzheng.call.CallNumberNewFragment;
import com.lanrelor.changzheng.model.ListItemCallQueryModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class CallNumberNewTask extends RequestCallBackAdapter<ArrayList<ListItemCallQueryModel>> implements
		ListPagerRequestListener {

	private AppHttpPageRequest<ArrayList<ListItemCallQueryModel>> appHttpPageRequest;

	public CallNumberNewTask(Activity act, Object target) {
		super(act, target);
		appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemCallQueryModel>>(act, this);
		appHttpPageRequest.setApiName("api.cz.private.query.no");
	}

	public CallNumberNewTask setClass(String patient_id) {
		// Despite the method name, the value is sent as the "patient_id" request parameter.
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
		// The first load uses requestInit, unlike the requestMax used by the other list tasks
		// here.
		appHttpPageRequest.requestInit();
	}

	@Override
	public void requestNext() {
		appHttpPageRequest.request();
	}

	@Override
	public void result(ArrayList<ListItemCallQueryModel> result) {
		// The target must be a CallNumberNewFragment, or this cast throws ClassCastException.
		CallNumberNewFragment fragment = (CallNumberNewFragment) this.getTarget();
		fragment.onLoadFinish(result);
	}

	@Override
	public ArrayList<ListItemCallQueryModel> parse(JSONObject response) throws AppPaserException {
		// Each page is read from the response's "list" array; a missing key yields null from
		// optJSONArray.
		JSONArray jsonArray = response.optJSONArray("list");
		ArrayList<ListItemCallQueryModel> datas = new ArrayList<ListItemCallQueryModel>();
		ParseUtil.parseList(datas, jsonArray, ListItemCallQueryModel.class);
		return datas;
	}

	@Override
	public boolean hasMore() {
		// Paging stops once the request reports its end.
		return !appHttpPageRequest.isEnd();
	}

}
