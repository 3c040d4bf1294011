/*
 * Base activity that starts an Analytics session in onResume and ends it in onPause, each time
 * after the superclass call.
 */
package zj.health.patient.activitys.base;

import android.app.Activity;

import zj.health.patient.uitls.Analytics;

public class BaseActivity extends Activity {
	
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
