/*
 * Fetches all departments, each with its doctors, in one request that is not paged, and passes the
 * parsed list to DepartmentListActivity. requestIndex sends the request. requestNext does nothing
 * and hasMore always returns false, so a caller never gets a second page from this loader.
 */
package zj.health.patient.activitys.hospital.doctor.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.hospital.doctor.DepartmentListActivity;
import zj.health.patient.model.ListItemDepartment;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Loads the hospital's departments with their doctors in one answer.
 */
public class DepartmentListTask extends RequestCallBackAdapter<ArrayList<ListItemDepartment>> implements ListPagerRequestListener {
    private AppHttpRequest<ArrayList<ListItemDepartment>> appHttpPageRequest;

    public DepartmentListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpRequest<ArrayList<ListItemDepartment>>(activity, this);
        appHttpPageRequest.setApiName("api.hospital.department.list");
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.request();
    }

    @Override
    public void requestNext() {
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    /**
     * The target must be a DepartmentListActivity, or this cast throws ClassCastException.
     */
    @Override
    public void result(ArrayList<ListItemDepartment> t) {
        ((DepartmentListActivity) getTarget()).onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemDepartment> parse(JSONObject obj) throws AppPaserException {
        // Parses each element of the "list" array as a ListItemDepartment. If the key is missing,
        // the parser receives a null array.
        return ParseUtil.parseList(new ArrayList<ListItemDepartment>(), obj.optJSONArray("list"), ListItemDepartment.class);
    }
}
