/*
 * Builds and drives a paged server request for the places of one kind around a position, and hands
 * each parsed page both to the list fragment and to the event bus. The constructor fixes the
 * request's api name. setParams adds the query values and must run before requestIndex, which
 * starts from the first page; requestNext then fetches the following page. The kept flag tags
 * every posted event so subscribers can tell which kind of place it concerns.
 */
package zj.health.patient.activitys.hospital.navigation.task;

import android.app.Activity;
import android.os.Message;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.BusProvider;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.navigation.HospitalperiheryFragment;
import zj.health.patient.event.HospitalPeriheryEvent;
import zj.health.patient.model.ListItemHospitalPeriheryModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Pages through the places of one kind (flag 1 medicine stores, 2 hotels, 3 banks, 4 stations)
 * around a position. Each answer goes to the list fragment and, as a HospitalPeriheryEvent, to
 * the map: first the request's end (status 200, or the failure's code with an empty list), then
 * on success the places with status 0.
 */
public class HospitalPeriheryListTask extends RequestCallBackAdapter<ArrayList<ListItemHospitalPeriheryModel>> implements ListPagerRequestListener {
    /**
     * Owned by this task and built with the task as its callback, which is why parse, result and
     * finishRequest live here.
     */
    private AppHttpPageRequest<ArrayList<ListItemHospitalPeriheryModel>> appHttpPageRequest;
    private int flag;

    public HospitalPeriheryListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemHospitalPeriheryModel>>(activity, this);
        appHttpPageRequest.setApiName("api.hospital.perihery");
    }

    /**
     * Longitude and latitude go in first, then the flag through the one-argument overload, so both
     * overloads store the flag the same way.
     */
    public HospitalPeriheryListTask setParams(int flag, double longitude, double latitude) {
        appHttpPageRequest.add("longitude", longitude);
        appHttpPageRequest.add("latitude", latitude);
        return setParams(flag);
    }

    public HospitalPeriheryListTask setParams(int flag) {
        this.flag = flag;
        appHttpPageRequest.add("flag", flag);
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

    @Override
    public void finishRequest(Message msg) {
        // msg.what passes through unchanged as the event's status, so the map learns the outcome
        // without getting a list.
        BusProvider.getInstance().post(new HospitalPeriheryEvent(msg.what, flag, null));
    }

    @Override
    public void result(ArrayList<ListItemHospitalPeriheryModel> t) {
        ((HospitalperiheryFragment) getTarget()).onLoadFinish(t);
        // Status 0 marks the event that carries the parsed places; the fragment and the event get
        // the same list object.
        BusProvider.getInstance().post(new HospitalPeriheryEvent(0, flag, t));
    }

    @Override
    public ArrayList<ListItemHospitalPeriheryModel> parse(JSONObject obj) throws AppPaserException {
        // optJSONArray yields null rather than throwing when the response has no "list" key.
        return ParseUtil.parseList(new ArrayList<ListItemHospitalPeriheryModel>(), obj.optJSONArray("list"), ListItemHospitalPeriheryModel.class);
    }
}
