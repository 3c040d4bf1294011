/*
 * Computes a smoking self-test figure from a time value, a count and a chosen tar level, and shows
 * it on ToolResultActivity. onCreate binds the views, loads three pieces of result text and sets
 * the header. submit checks the input, shows a toast and stops at the first problem. Otherwise it
 * builds the result text and passes it as the "result" extra.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.SimpleResGeter;
import zj.health.patient.uitls.Toaster;

/**
 * 吸烟自测
 */
public class ToolSmokeActivity extends BaseActivity {

	@InjectView(R.id.tool_smoke_edt_acount)
	EditText edtAcount;
	@InjectView(R.id.tool_smoke_edt_time)
	EditText edtTime;
	@InjectView(R.id.tool_smoke_ra_h)
	RadioButton radioHigh;
	@InjectView(R.id.tool_smoke_ra_l)
	RadioButton radioLow;
	@InjectView(R.id.tool_smoke_ra_n)
	RadioButton radioNormal;
	/**
	 * init sets these on each onCreate, and submit joins them around the computed number.
	 */
	private static String SMOKE_TITLE_1;
	private static String SMOKE_TITLE_2;
	private static String SMOKE_TITLE_3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tool_smoke);
		// Needs setContentView to run first, because binding searches the layout that was just
		// set.
		Views.inject(this);
		init();
		new HeaderView(this).setTitle(getString(R.string.tool_smoke_selftest));
	}

	private void init() {
		SMOKE_TITLE_1 = SimpleResGeter.getString(ToolSmokeActivity.this,
				R.string.tool_smoke_result_title_1);
		SMOKE_TITLE_2 = SimpleResGeter.getString(ToolSmokeActivity.this,
				R.string.tool_smoke_result_title_2);
		SMOKE_TITLE_3 = SimpleResGeter.getString(ToolSmokeActivity.this,
				R.string.tool_smoke_result_title_3);
	}

	@OnClick(R.id.submit)
	public void submit() {
		String time = edtTime.getText().toString().trim();
		String acount = edtAcount.getText().toString().trim();
		if (time.length() == 0)
			Toaster.showLong(this, R.string.tool_smoke_input_notime);
		else if (acount.length() == 0)
			Toaster.showLong(this, R.string.tool_smoke_input_noacount);
		else {
			// Non-numeric text such as "." passes the empty checks; the field it is in is asked for
			// again, as an empty one is.
			Float timeF = null;
			Float acountF;
			// timeF stays null if the first parse throws, which tells the catch block which field
			// was bad.
			try {
				timeF = Float.parseFloat(time);
				acountF = Float.parseFloat(acount);
			} catch (NumberFormatException e) {
				Toaster.showLong(this, timeF == null ? R.string.tool_smoke_input_notime
						: R.string.tool_smoke_input_noacount);
				return;
			}
			// The ranges are inclusive: time 0 to 90 and count 0 to 60.
			if (timeF > 90 || timeF < 0) {
				Toaster.showLong(this, R.string.tool_smoke_input_wrongtime);
				return;
			}
			if (acountF < 0) {
				Toaster.showLong(this, R.string.tool_smoke_input_wrongacount_1);
				return;
			}
			if (acountF > 60) {
				Toaster.showLong(this, R.string.tool_smoke_input_wrongacount_2);
				return;
			}
			// Stays 1 if no radio is checked. The checks run high, normal, then low, so the last
			// checked one wins.
			int tarcontentLv = 1;
			if (radioHigh.isChecked())
				tarcontentLv = 11;
			if (radioNormal.isChecked())
				tarcontentLv = 7;
			if (radioLow.isChecked())
				tarcontentLv = 5;
			// Float arithmetic, evaluated left to right. Example: time 10, count 20, high (11):
			// 10*365=3650, *20=73000, /60≈1216.67, *11≈13383.33, /24≈557.64.
			Float reF = timeF * 365 * acountF / 60 * tarcontentLv / 24;
			String resString = SMOKE_TITLE_1 + SMOKE_TITLE_2 + reF + SMOKE_TITLE_3;
			Intent intent = new Intent(ToolSmokeActivity.this,ToolResultActivity.class);
			intent.putExtra("result", resString);
			startActivity(intent);
		}
	}

}
