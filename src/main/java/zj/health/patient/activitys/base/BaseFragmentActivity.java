/*
 * Fragment-based counterpart of BaseActivity: it starts an Analytics session in onResume and ends
 * it in onPause, each time after the superclass call.
 */
package zj.health.patient.activitys.base;

import android.support.v4.app.FragmentActivity;

import zj.health.patient.uitls.Analytics;

public class BaseFragmentActivity extends FragmentActivity {

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onStartSession(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onEndSession(this);
	}
}
