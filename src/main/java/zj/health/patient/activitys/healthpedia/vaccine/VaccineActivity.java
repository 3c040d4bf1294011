/*
 * Vaccine entry screen with a search box, a date picker, two buttons and a header icon, each of
 * which starts another screen. A search sends the text to VaccineSearchActivity as "keyword". The
 * two buttons read the picked date and open VaccineListActivity with year, month, day and a scope
 * value. The header's right icon opens VaccineAboutActivity.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.date.WheelDatePicker;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class VaccineActivity extends BaseActivity implements CustomSearchView.OnSearchListener{	
	private CustomSearchView searchView;
	@InjectView(R.id.vaccine_wheel_date_picker)
	WheelDatePicker datePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_vaccine);
		Views.inject(this);
		new HeaderView(this).setTitle(R.string.vaccine_title).setRightBackgroud(R.drawable.ico_vaccine_note);
		searchView = new CustomSearchView(this);
		// The same string serves as the empty prompt and the hint. This activity receives the
		// search and verify callbacks.
		searchView.setEmpty(R.string.vaccine_search_tip).setOnSearchListener(this).setHint(R.string.vaccine_search_tip);
	}

	@Override
	public void search(String text) {
		Intent intent = new Intent(this, VaccineSearchActivity.class);
		intent.putExtra("keyword", text);
		startActivity(intent);
	}

	@Override
	public boolean verify(String text) {
		// Returns true for any text, including an empty one.
		return true;
	}
	
	@OnClick(R.id.header_right_small)public void note(){
		startActivity(new Intent(this,VaccineAboutActivity.class));
	}
	
	@OnClick(R.id.vaccine_all)public void all(){
		Intent intent =new Intent(this,VaccineListActivity.class);
		// Elements 0, 1 and 2 are sent as year, month and day. VaccineListActivity reads each one
		// back with a default of 0.
		long[] times=datePicker.getLongArrayTime();
		intent.putExtra("year", times[0]);
		intent.putExtra("month", times[1]);
		intent.putExtra("day", times[2]);
		intent.putExtra("scope", 216L);
		startActivity(intent);
	}
	
	@OnClick(R.id.vaccine_now)public void now(){
		Intent intent =new Intent(this,VaccineListActivity.class);
		long[] times=datePicker.getLongArrayTime();
		intent.putExtra("year", times[0]);
		intent.putExtra("month", times[1]);
		intent.putExtra("day", times[2]);
		// Differs from all() only in this scope value: 3 here, 216 there.
		intent.putExtra("scope", 3L);
		startActivity(intent);
	}

}
