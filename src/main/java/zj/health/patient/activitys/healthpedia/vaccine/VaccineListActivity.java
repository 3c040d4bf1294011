/*
 * Lists vaccines for a date and scope by hosting a VaccineFragment built from four long values.
 * These come from the intent on first start and from the saved bundle after recreation. While in
 * the foreground, the activity listens on the shared bus for VaccineEvent and opens
 * VaccineDetailActivity for the chosen item.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.changzheng.R;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.event.VaccineEvent;

public class VaccineListActivity extends FragmentActivity {

	long scope;
	long year;
	long month;
	long day;
	private HeaderView headerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_fragment);
		init(savedInstanceState);
		
		headerView = new HeaderView(this);
		headerView.setTitle(R.string.vaccine_search_title);
		// Runs on every onCreate, recreation included, using the restored values. Passing false
		// for isBack keeps this fragment off the back stack.
		replace(VaccineFragment.newInstance(scope,year,month,day), false);
	}

	private void init(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			Intent args = getIntent();
			if (args != null) {
				// Any missing extra defaults to 0.
				scope = args.getLongExtra("scope", 0);
				year = args.getLongExtra("year", 0);
				month = args.getLongExtra("month", 0);
				day = args.getLongExtra("day", 0);
			}
		} else {
			// onSaveInstanceState wrote the four values into the bundle.
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}

	private void replace(Fragment f, boolean isBack) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.list_container, f);
		if (isBack) {
			ft.addToBackStack(null);
		}
		ft.commit();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered only between onResume and onPause, so events posted while the screen is
		// paused never reach onItemOnClick.
		BusProvider.getInstance().register(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		BusProvider.getInstance().unregister(this);
	}

	@Subscribe
	public void onItemOnClick(VaccineEvent event) {
		Intent intent = new Intent(this,VaccineDetailActivity.class);
		// These keys match the ones VaccineDetailActivity reads.
		intent.putExtra("class_id", event.id);
		intent.putExtra("class_name", event.name);
		startActivity(intent);
	}

}
