/*
 * Fetches bulletin notices with one request (NewBulletinList, type 1) and shows their titles as
 * one line of text on HomeFragment. The constructor marks a request as pending in AppContext and
 * builds the request with this task as its callback. requestIndex sends the request, parse wraps
 * the response in a NewsModel, and result fills the fragment's views.
 */
package zj.health.patient.task;

import android.app.Activity;
import android.view.View;

import com.lanrelor.changzheng.model.NewsArrayModel;
import com.lanrelor.changzheng.model.NewsModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;

import java.util.Iterator;

import org.json.JSONObject;

import zj.health.patient.AppContext;
import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.fragment.HomeFragment;
import zj.health.patient.ui.ListPagerRequestListener;

public class GetNewsTask extends RequestCallBackAdapter implements ListPagerRequestListener {
	public AppHttpRequest<NewsModel> request;

	public GetNewsTask(Activity activity, Object target) {
		super(activity, target);
		AppContext.requestPending = true;
		request = new AppHttpRequest<NewsModel>(activity, this);
		 //公告信息
		request.apiName = "NewBulletinList";
		request.add("type", "1");
	}

	@Override
	public final boolean hasMore() {
		// A single fixed request, so requestNext is a no-op and callers should only refresh.
		return false;
	}

	@Override
	public final void requestNext() {
		
	}

	@Override
	public final void requestIndex() {
		request.request();
	}

	@Override
	public final Object parse(JSONObject object) {

		return new NewsModel(object);
	}

	@Override
	public final void result(Object data) {
		NewsModel model = (NewsModel) data;
		// Only a HomeFragment target is updated. For any other target, and for a null or empty
		// list, the views are left unchanged.
		if (target instanceof HomeFragment) {
			HomeFragment fragment = (HomeFragment) target;
			if (model.newsList != null && model.newsList.size() > 0) {
				fragment.url = model.info;
				fragment.noticeLayout.setVisibility(View.VISIBLE);
				// 将所有公告标题拼接成一行显示
				Iterator iterator = model.newsList.iterator();
				String text = "";
				while (iterator.hasNext()) {
					// Each title is followed by four spaces, so titles A and B give "A    B    ".
					text = text + ((NewsArrayModel) iterator.next()).title + "    ";
				}
				fragment.marqueeText.setText(text);
				fragment.marqueeText.setOnClickListener(fragment);
			}
		}
	}
}
