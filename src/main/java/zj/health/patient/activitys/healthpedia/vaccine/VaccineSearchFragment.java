/*
 * Paged list of vaccine search results for one keyword. The keyword arrives through the arguments
 * set by newInstance, or from the saved bundle after recreation. createLoader hands it to a
 * VaccineSearchListTask, and createAdapter renders the items with ListItemVaccineAdapter. Tapping
 * an item opens VaccineDetailActivity for it.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.activitys.healthpedia.vaccine.task.VaccineSearchListTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.ListItemVaccineAdapter;
import zj.health.patient.model.ListItemVaccineModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class VaccineSearchFragment extends
		PagedItemFragment<ListItemVaccineModel> {

	String keyword;

	/**
	 * Because the keyword is kept in the arguments, the system can rebuild the fragment and
	 * onCreate can still read it.
	 */
	public static VaccineSearchFragment newInstance(String keyword) {
		VaccineSearchFragment f = new VaccineSearchFragment();
		Bundle b = new Bundle();
		b.putString("keyword", keyword);
		f.setArguments(b);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			Bundle b = getArguments();
			if (b != null) {
				keyword = b.getString("keyword");
			}
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}
	
	/**
	 * Changes only this field. createLoader reads keyword, but a loader that already exists is not
	 * touched here.
	 */
	public void setKeyword(String keyword){
		this.keyword=keyword;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setEmptyText(R.string.vaccine_search_nodata);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	protected List<ListItemVaccineModel> createListData() {
		return new ArrayList<ListItemVaccineModel>();
	}

	@Override
	protected ListPagerRequestListener createLoader() {
		return new VaccineSearchListTask(getActivity(), this).setParams(keyword);
	}

	@Override
	protected FactoryAdapter<ListItemVaccineModel> createAdapter(
			List<ListItemVaccineModel> items) {
		return new ListItemVaccineAdapter(getActivity(), items);
	}

	@Override
	public int getLoadingText() {
		return R.string.vaccine_load_more;
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// Does nothing unless isUsable() returns true. The model is read from the ListView at the
		// tapped position, and its id and name are sent under the keys VaccineDetailActivity
		// reads.
		if (isUsable()) {
			ListItemVaccineModel model = (ListItemVaccineModel) l.getItemAtPosition(position);
			Intent intent =new Intent(getActivity(),VaccineDetailActivity.class);
			intent.putExtra("class_id", model.id);
			intent.putExtra("class_name", model.name);
			startActivity(intent);
		}
	}
}
