/*
 * Acts as the paged loader for the elite clinic list fragment and wraps an AppHttpPageRequest. The
 * fragment calls requestIndex, requestNext and hasMore through ListPagerRequestListener. Parsed
 * pages reach EliteListFragment.onLoadFinish through result.
 */
package com.lanrelor.changzheng.elite.task;

import android.app.Activity;

import com.lanrelor.changzheng.elite.EliteListFragment;
import com.lanrelor.changzheng.elite.model.ListItemEliteRegisterModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Loads the elite midday clinics open for booking, whole, since the list filters them by name.
 */
public class ListEliteRegisterTask extends RequestCallBackAdapter<ArrayList<ListItemEliteRegisterModel>> implements
        ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemEliteRegisterModel>> appHttpPageRequest;

    public ListEliteRegisterTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemEliteRegisterModel>>(activity, this);
        appHttpPageRequest.setApiName("EliteClinicList");
    }

    @Override
    public void requestIndex() {
        // The first load calls requestMax rather than the ordinary request used by requestNext.
        appHttpPageRequest.requestMax();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        // This is the negation of the page request's end flag, so the fragment stops asking for
        // more once the request reports the end.
        return !appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<ListItemEliteRegisterModel> result) {
        // The target must be an EliteListFragment, because this cast throws for any other target.
        EliteListFragment fragment = (EliteListFragment) getTarget();
        fragment.onLoadFinish(result);
    }

    @Override
    public ArrayList<ListItemEliteRegisterModel> parse(JSONObject response) throws AppPaserException {
        // Each element of "list" is built with ListItemEliteRegisterModel's JSONObject
        // constructor.
        return ParseUtil.parseList(null, response.optJSONArray("list"), ListItemEliteRegisterModel.class);
    }
}
