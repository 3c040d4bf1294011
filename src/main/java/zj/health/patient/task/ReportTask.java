/*
 * Loads report lists page by page (ExamineInspectList) and gives each response to HomeFragment as
 * a new ReportParentAdapter. requestIndex starts again from the beginning through requestInit,
 * requestNext fetches the following page, and hasMore asks the page request whether the end has
 * been reached. parse turns the response's "object" array into ReportModel entries.
 */
package zj.health.patient.task;

import android.app.Activity;

import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.adapter.ReportParentAdapter;
import zj.health.patient.fragment.HomeFragment;
import zj.health.patient.model.ReportModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class ReportTask extends RequestCallBackAdapter implements ListPagerRequestListener{

	public AppHttpPageRequest<ArrayList<ReportModel>> pageRequest;

	public ReportTask(Activity activity, Object target) {
		super(activity, target);
		// Sets the shared AppContext.requestPending flag as soon as the task is built, before any
		// request is sent.
		AppContext.requestPending = true;
		pageRequest = new AppHttpPageRequest<ArrayList<ReportModel>>(activity, this);
		 //报告查询
		pageRequest.apiName = "ExamineInspectList";
		pageRequest.requestFail = new RequestFail() {
			
			@Override
			public final void onFail(boolean status, Activity activity, int position,
					String... msg) {
				
			}
		};
	}

	public final int getStartPage()
    {
        return 0;
    }

	public final int getTotalPage()
    {
        return -1;
    }
	
	@Override
	public final boolean hasMore() {
		return !pageRequest.isEnd();
	}

	@Override
	public final void requestNext() {
		pageRequest.request();
	}

	@Override
	public final void requestIndex() {
		pageRequest.requestInit();
	}

	@Override
	public final Object parse(JSONObject object) {
		final ArrayList<ReportModel> list = new ArrayList<ReportModel>();
		// optJSONArray gives null when the "object" key is absent, and that null is what ParseUtil
		// then receives.
		ParseUtil.parseList(list, object.optJSONArray("object"), ReportModel.class);
		return list;
	}

	@Override
	public final void result(Object data) {
		ArrayList<ReportModel> list = (ArrayList<ReportModel>)data;
		if (target instanceof HomeFragment) {
			HomeFragment mFragment =(HomeFragment)target;
			// Each result replaces reportAdapter with an adapter built over only this response's
			// list, so earlier pages are not carried into it.
			mFragment.reportAdapter = new ReportParentAdapter(activity, list);
		}

	}
}
