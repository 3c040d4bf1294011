/*
 * Requests the vaccine list page by page for VaccineFragment and hands each parsed page back to
 * it. setParams adds the birth date and scope. requestIndex starts from the first page and
 * requestNext asks for the following one. hasMore reports whether the paged request has not yet
 * reached its end. Each answer's "list" array is parsed into ListItemVaccineModel items and passed
 * to the fragment's onLoadFinish.
 */
package zj.health.patient.activitys.healthpedia.vaccine.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.healthpedia.vaccine.VaccineFragment;
import zj.health.patient.model.ListItemVaccineModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Pages through the vaccines of a child born on the given date (month counted from 1) within the
 * scope in months, for VaccineFragment; each item's date is the day it is due.
 */
public class VaccineListTask extends RequestCallBackAdapter<ArrayList<ListItemVaccineModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemVaccineModel>> appHttpPageRequest;

    public VaccineListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemVaccineModel>>(activity, this);
        appHttpPageRequest.setApiName("api.vaccine.list");
    }

    /**
     * Adds the four values as request parameters and returns this, so the call can be chained
     * after the constructor as VaccineFragment does.
     */
    public VaccineListTask setParams(long scope, long year, long month, long day) {
        appHttpPageRequest.add("scope", scope);
        appHttpPageRequest.add("year", year);
        appHttpPageRequest.add("month", month);
        appHttpPageRequest.add("day", day);
        return this;
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.requestInit();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        return !appHttpPageRequest.isEnd();
    }

    /**
     * The target passed to the constructor must be a VaccineFragment, or this cast throws
     * ClassCastException.
     */
    @Override
    public void result(ArrayList<ListItemVaccineModel> t) {
        ((VaccineFragment) getTarget()).onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemVaccineModel> parse(JSONObject obj) throws AppPaserException {
        // If the answer has no "list" key, optJSONArray returns null and that null is what
        // ParseUtil.parseList receives.
        ArrayList<ListItemVaccineModel> datas = new ArrayList<ListItemVaccineModel>();
        ParseUtil.parseList(datas, obj.optJSONArray("list"), ListItemVaccineModel.class);
        return datas;
    }
}
