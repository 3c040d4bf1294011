/*
 * Shows vaccine search results for a keyword and lets the user search again on the same screen.
 * The keyword comes from the intent or the saved bundle and seeds both the results fragment and
 * the search box. A new search updates the fragment's keyword and its loader's parameters, then
 * forces a reload.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.activitys.healthpedia.vaccine.task.VaccineSearchListTask;

/**
 * 疫苗搜索
 */
public class VaccineSearchActivity extends BaseFragmentActivity implements
		CustomSearchView.OnSearchListener {

	private final static String KEYWORD = "keyword";
	String keyword;

	private VaccineSearchFragment fragment;

	private CustomSearchView searchView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_search_list_fragment);
		// Must come before initUI, which builds the fragment from keyword.
		init(savedInstanceState);
		initUI();
		new HeaderView(this).setTitle(R.string.vaccine_search_title);
		searchView = new CustomSearchView(this);
		// keyword may be null here if the intent had no keyword extra.
		searchView.setText(keyword).setEmpty(R.string.vaccine_search_tip)
				.setHint(R.string.vaccine_search_tip)
				.setOnSearchListener(this);
	}

	private void init(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			keyword = getIntent().getStringExtra(KEYWORD);
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	private void initUI() {
		fragment = VaccineSearchFragment.newInstance(keyword);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.list_container, fragment).commit();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	@Override
	public void search(String text) {
		// Identical text is ignored, avoiding a reload; keyword must be non-null or equals throws.
		if(fragment!=null && !keyword.equals(text)){
			keyword=text;
			// setKeyword only changes the fragment's field, and the loader got its parameters when
			// it was created. So both are set before the refresh.
			fragment.setKeyword(text);
			((VaccineSearchListTask)fragment.getLoader()).setParams(text);
			fragment.forceRefresh();
		}
	}

	@Override
	public boolean verify(String text) {
		// Any text passes, including an empty one.
		return true;
	}
}
