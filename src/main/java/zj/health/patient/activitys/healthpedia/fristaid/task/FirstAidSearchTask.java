/*
 * Runs a paged first-aid search and hands each page of parsed list items to a
 * FirstAidSearchFragment. The constructor builds the page request with this object as its
 * callback, and setKeyword adds the query parameter before requestIndex starts the search.
 * requestNext fetches further pages while hasMore is true. Each response passes through parse,
 * which builds the item list from the JSON "list" array, and then result, which forwards that list
 * to the fragment.
 */
package zj.health.patient.activitys.healthpedia.fristaid.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.healthpedia.fristaid.FirstAidSearchFragment;
import zj.health.patient.model.ListItemFristAid;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

public class FirstAidSearchTask extends RequestCallBackAdapter implements
		ListPagerRequestListener {

	private AppHttpPageRequest<ArrayList<ListItemFristAid>> request;

	public FirstAidSearchTask(Activity activity, Object target) {
		super(activity, target);
		request = new AppHttpPageRequest<ArrayList<ListItemFristAid>>(activity,
				this);
		request.apiName = "api.firstaid.search";
	}

	/**
	 * Adds the keyword as a request parameter and returns this so calls can be chained before
	 * requestIndex.
	 */
	public FirstAidSearchTask setKeyword(String keyword) {
		request.add("keyword", keyword);
		return this;
	}

	@Override
	public final Object parse(JSONObject jsonData) {
		ArrayList<ListItemFristAid> datas = new ArrayList<ListItemFristAid>();
		ParseUtil.parseList(datas, jsonData.optJSONArray("list"),
				ListItemFristAid.class);
		return datas;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void result(Object result) {
		// The cast holds because parse always returns an ArrayList of ListItemFristAid. A target
		// that is not a FirstAidSearchFragment receives nothing.
		ArrayList<ListItemFristAid> datas = (ArrayList<ListItemFristAid>) result;
		if (this.target instanceof FirstAidSearchFragment) {
			((FirstAidSearchFragment) this.target).onLoadFinish(datas);
		}
	}

	@Override
	public final void requestIndex() {
		this.request.requestInit();
	}

	public final void cancelRequest() {
		this.request.cancel();
	}

	@Override
	public final void requestNext() {
		this.request.request();
	}

	@Override
	public final boolean hasMore() {
		return !request.isEnd();
	}
}
