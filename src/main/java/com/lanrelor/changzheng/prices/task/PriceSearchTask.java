/*
 * Sends a keyword search to the "api.cz.price.search" API. The caller adds the keyword with
 * setParams, then calls requestIndex. parse turns the answer's "list" array into PriceModel rows,
 * and result passes them to the PricesActivity that is the target.
 */
package com.lanrelor.changzheng.prices.task;

import android.app.Activity;

import com.lanrelor.changzheng.prices.PricesActivity;
import com.lanrelor.changzheng.prices.model.PriceModel;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.uitls.ParseUtil;

/**
 * Searches the price list by name; all matches come as one page into PricesActivity.
 */
public class PriceSearchTask extends RequestCallBackAdapter<ArrayList<PriceModel>> {

    private AppHttpPageRequest<ArrayList<PriceModel>> appHttpPageRequest;

    public PriceSearchTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<PriceModel>>(activity, this);
        appHttpPageRequest.setApiName("api.cz.price.search");
    }

    /**
     * Returns this so the call can chain into requestIndex, as PricesActivity does.
     */
    public PriceSearchTask setParams(String keyword) {
        appHttpPageRequest.add("keyword", keyword);
        return this;
    }

    public void requestIndex() {
        appHttpPageRequest.requestMax();
    }

    @Override
    public void result(ArrayList<PriceModel> result) {
        // Any target other than a PricesActivity fails this cast with a ClassCastException.
        PricesActivity activity = (PricesActivity) getTarget();
        activity.onLoadFinish(result);
    }

    @Override
    public ArrayList<PriceModel> parse(JSONObject response) throws AppPaserException {
        return ParseUtil.parseList(null, response.optJSONArray("list"), PriceModel.class);
    }
}
