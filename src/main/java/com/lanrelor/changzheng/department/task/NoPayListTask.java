/*
 * Loads the unpaid bills of one patient from the OutpatientNoPayList API and gives the parsed
 * PayListsModel to either a PenddingPayActivity or a NopayFragment target. Callers chain
 * withPatientId after construction to add the patientId parameter before requestIndex or
 * requestNext sends the request. The constructor also sets the shared AppContext.requestPending
 * flag.
 */
package com.lanrelor.changzheng.department.task;

import android.app.Activity;

import com.lanrelor.changzheng.department.PenddingPayActivity;
import com.lanrelor.changzheng.department.fragment.NopayFragment;
import com.lanrelor.changzheng.department.model.PayListsModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;

public class NoPayListTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {
	public AppHttpPageRequest<PayListsModel> request;

	public NoPayListTask(Activity activity, Object target) {
		super(activity, target);
		AppContext.requestPending = true;
		request = new AppHttpPageRequest<PayListsModel>(activity, this);
		request.apiName = "OutpatientNoPayList";
	}

	/**
	 * Returns this so the call can be chained onto the constructor.
	 */
	public final NoPayListTask withPatientId(String patientId) {
		request.add("patientId", patientId);
		return this;
	}

	@Override
	public final Object parse(JSONObject json) {
		// The whole response object becomes the model, not just one array, because its summary
		// fields such as notPayMsg and isPay sit at the top level.
		return new PayListsModel(json);
	}

	@Override
	public final void result(Object value) {
		
		PayListsModel model=(PayListsModel)value;
		// The PenddingPayActivity check comes first; a target matching neither type gets no
		// result.
		if(target instanceof PenddingPayActivity){
			((PenddingPayActivity)target).onLoadFinish(model);
		}
		else if(target instanceof NopayFragment){
			((NopayFragment)target).onLoadFinish(model);
		}
	}

	@Override
	public final void requestIndex() {
		request.requestInit();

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
	public final void requestNext() {
		request.request();

	}

	@Override
	public final boolean hasMore() {
		return !request.isEnd();
	}

}
