/*
 * Loads the department list from the "api.cz.dept.list" call, page by page, and hands each parsed
 * page to a DepartListFragment target. The constructor builds one AppHttpPageRequest with this
 * task as its callback. requestIndex, requestNext and hasMore all drive or read that same request
 * object. parse turns each response's "list" array into models, and result passes that list to the
 * fragment's onLoadFinish.
 */
package com.lanrelor.changzheng.register.task;

import android.app.Activity;

import com.lanrelor.changzheng.model.ListItemRegisterDepartModel;
import com.lanrelor.changzheng.register.DepartListFragment;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class ListRegisterDepartTask extends RequestCallBackAdapter<ArrayList<ListItemRegisterDepartModel>> implements ListPagerRequestListener {
    
    private AppHttpPageRequest<ArrayList<ListItemRegisterDepartModel>> appHttpPageRequest;
    
    public ListRegisterDepartTask(Activity activity, Object target){
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemRegisterDepartModel>>(activity, this);
        appHttpPageRequest.setApiName("api.cz.dept.list");
    }
    public int getSuccess() {
        return 0;
    }

    public int getError() {
        return -1;
    }

    @Override
    public void requestIndex() {
         appHttpPageRequest.requestMax();
    }

    @Override
    public void requestNext() {
        appHttpPageRequest.request();
    }

    @Override
    public boolean hasMore() {
        // The end flag belongs to the shared request, so hasMore becomes false once that request
        // marks its end.
        return !appHttpPageRequest.isEnd();
    }

    @Override
    public void result(ArrayList<ListItemRegisterDepartModel> t) {
        // The target must be a DepartListFragment; any other target makes this cast throw
        // ClassCastException.
        DepartListFragment f = (DepartListFragment) getTarget();
        f.onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemRegisterDepartModel> parse(JSONObject jsonObject)
            throws AppPaserException {
        JSONArray list = jsonObject.optJSONArray("list");
        // A fresh list is made for each response, and ParseUtil.parseList fills it in place with
        // one model per element of "list".
        ArrayList<ListItemRegisterDepartModel> datas = new ArrayList<ListItemRegisterDepartModel>();
        ParseUtil.parseList(datas, list, ListItemRegisterDepartModel.class);
        return datas;
    }

}
