/*
 * Paged list fragment that shows first-aid search results for a keyword. The keyword comes from
 * the arguments set by newInstance, or from saved state after recreation, and must be set before
 * createLoader builds the search task with it. A tapped row becomes an event posted on the shared
 * bus for the hosting screen to handle.
 */
package zj.health.patient.activitys.healthpedia.fristaid;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.activitys.healthpedia.fristaid.task.FirstAidSearchTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.ListItemFristAidAdapter;
import zj.health.patient.event.FristAidEvent;
import zj.health.patient.model.ListItemFristAid;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * 急救常识-搜索
 * 
 *
 */
public class FirstAidSearchFragment extends PagedItemFragment<ListItemFristAid> {
	
	/**
	 * Package-visible so the hosting activity can update it directly when a new search runs.
	 */
	String keyword;
	
	public static FirstAidSearchFragment newInstance(String keyword) {
		FirstAidSearchFragment fragment = new FirstAidSearchFragment();
		Bundle args = new Bundle();
		args.putString("keyword", keyword);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On first creation the keyword comes from the arguments; when saved state exists it is
		// restored from that instead, and the arguments are not read.
		if (savedInstanceState == null) {
			Bundle bundle = getArguments();
			if (bundle != null) {
				keyword = bundle.getString("keyword");
			}
		}else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Text shown when the search returns no items.
		setEmptyText(R.string.firstaid_search_no_result);
	}

	@Override
	protected final List<ListItemFristAid> createListData() {
		// Each call returns a new empty list.
		return new ArrayList<ListItemFristAid>();
	}

	@Override
	protected final ListPagerRequestListener createLoader() {
		// The loader takes the keyword when it is created, so later changes must go through
		// setKeyword on it.
		return new FirstAidSearchTask(getActivity(), this)
		.setKeyword(keyword);
	}

	@Override
	protected final FactoryAdapter<ListItemFristAid> createAdapter(List<ListItemFristAid> datas) {
		return new ListItemFristAidAdapter(getActivity(), datas);
	}
	
	@Override
	public final void onListItemClick(ListView listView, View v, int pos, long id) {
		super.onListItemClick(listView, v, pos, id);
		// The event is posted only when isUsable is true, and the item at pos supplies its id and
		// name.
		if (isUsable()) {
			ListItemFristAid item = (ListItemFristAid) listView.getItemAtPosition(pos);
			BusProvider.getInstance().post(new FristAidEvent(item.id, item.name));
		}
		
	}

}
