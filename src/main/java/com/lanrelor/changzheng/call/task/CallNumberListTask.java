/*
 * Loads the paged list of call-number entries from the "api.cz.query.no" API and hands each parsed
 * page to a CallNumberFragment. The task is both the pager listener and the callback of its own
 * AppHttpPageRequest: requestIndex and requestNext start requests, parse turns each response's
 * "list" array into models, and result passes them on. The queue kind is added to the request
 * through setParams.
 */
package com.lanrelor.changzheng.call.task;

import android.app.Activity;

import com.lanrelor.changzheng.call.CallNumberFragment;
import com.lanrelor.changzheng.model.ListItemCallNumberModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class CallNumberListTask extends RequestCallBackAdapter<ArrayList<ListItemCallNumberModel>> implements
		ListPagerRequestListener {

	private AppHttpPageRequest<ArrayList<ListItemCallNumberModel>> appHttpPageRequest;

	public CallNumberListTask(Activity act, Object target) {
		super(act, target);
		// Passing this as the callback means parse and result run on the responses of this
		// request.
		appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemCallNumberModel>>(act, this);
		appHttpPageRequest.setApiName("api.cz.query.no");
	}

	/**
	 * The queue kind (the tab's index) is sent under the "label_type" key.
	 */
	public CallNumberListTask setParams(String labelType) {
		appHttpPageRequest.add("label_type", labelType);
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
		// The first load uses requestMax, while later pages use request.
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
	public void result(ArrayList<ListItemCallNumberModel> result) {
		// The target must be a CallNumberFragment, or this cast throws ClassCastException.
		CallNumberFragment fragment = (CallNumberFragment) this.getTarget();
		fragment.onLoadFinish(result);
	}

	@Override
	public ArrayList<ListItemCallNumberModel> parse(JSONObject response) throws AppPaserException {
		// optJSONArray gives null when "list" is missing or is not an array, and that null goes on
		// to ParseUtil as it is.
		JSONArray jsonArray = response.optJSONArray("list");
		ArrayList<ListItemCallNumberModel> datas = new ArrayList<ListItemCallNumberModel>();
		ParseUtil.parseList(datas, jsonArray, ListItemCallNumberModel.class);
		return datas;
	}

}
