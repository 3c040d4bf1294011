/*
 * Search screen for first-aid entries. It takes a keyword from the launching intent or from saved
 * state, shows it in a search box and gives it to a list fragment that loads matching results. New
 * searches from the box go through search into the fragment and its loader. While resumed, the
 * screen listens on the shared event bus for item clicks posted by the fragment and opens a detail
 * screen for each one.
 */
package zj.health.patient.activitys.healthpedia.fristaid;

import android.content.Intent;
import android.os.Bundle;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;
import com.squareup.otto.Subscribe;

import zj.health.patient.BusProvider;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.activitys.healthpedia.fristaid.task.FirstAidSearchTask;
import zj.health.patient.event.FristAidEvent;

/**
 * 急救常识-搜索
 * 
 * 
 */
@Instrumented
public class FirstAidSearchActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

	/**
	 * Set in onCreate; search does nothing while it is null.
	 */
	private FirstAidSearchFragment searchFragment;

	String keyword;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(this.getClass().getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_firstaid_search);
		// First launch reads the keyword from the intent; after recreation Bundles restores it
		// from the saved state instead.
		if (savedInstanceState == null) {
			keyword = getIntent().getStringExtra("keyword");
		}else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
		new HeaderView(this).setTitle(R.string.firstaid_search_title);
		new CustomSearchView(this)
		.setText(keyword)
		.setHint(R.string.firstaid_search_hint)
		.setOnSearchListener(this);
		// Every onCreate, including one after recreation, builds a new fragment and puts it in
		// place with replace.
		searchFragment = FirstAidSearchFragment.newInstance(keyword);
		getSupportFragmentManager().beginTransaction().replace(R.id.firstaid_fragment_container, searchFragment).commit();
		ActivityInfo.endTraceActivity(this.getClass().getName());
    }
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the current keyword so the Bundles call in onCreate can restore it.
		Bundles.saveInstanceState(this, outState);
	}
	
	@Override
	protected void onResume() {
		ActivityInfo.resumeActivity(this.getClass().getName(),this.getClass().getName());
		super.onResume();
		// Registered only between onResume and onPause, so item-click events posted while paused
		// never reach this screen.
		BusProvider.getInstance().register(this);
		ActivityInfo.endResumeTrace(this.getClass().getName());
	}

	@Override
	protected void onPause() {
		ActivityInfo.pauseActivity(this.getClass().getName());
		super.onPause();
		BusProvider.getInstance().unregister(this);
	}
	
	@Override
	public final void search(String key) {
		// Runs only when the key differs from the current keyword, so searching the same word
		// twice loads once. The keyword is updated in the activity, the fragment and its loader
		// before the forced refresh, so the reload uses the new term. The cast relies on the
		// fragment's loader being the search task it builds.
		if (searchFragment != null && !keyword.equals(key)) {
			keyword = key;
			searchFragment.keyword = key;
			((FirstAidSearchTask) searchFragment.getLoader()).setKeyword(key);
			searchFragment.forceRefresh();
		}
	}
	
	@Override
	public boolean verify(String key) {
		// Every key is accepted, including an empty one.
		return true;
	}

	@Subscribe
	public void onItemOnClick(FristAidEvent event) {
		// The event's class id and name are passed as the 'class_id' and 'class_name' extras.
		Intent intent = new Intent(this, FristAidDetailActivity.class);
		intent.putExtra("class_id", event.classId);
		intent.putExtra("class_name", event.className);
		startActivity(intent);
	}

}
