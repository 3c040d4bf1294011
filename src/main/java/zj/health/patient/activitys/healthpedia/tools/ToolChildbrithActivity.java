/*
 * Takes a date from a wheel picker and rejects a date later than now with a toast. Otherwise it
 * opens ToolResultActivity with the picked date plus 280 days, formatted by DateUtils, under the
 * "result" extra.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.date.WheelDatePicker;

import java.util.Calendar;
import java.util.Date;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.DateUtils;
import zj.health.patient.uitls.Toaster;

public class ToolChildbrithActivity extends BaseActivity{
	
	@InjectView(R.id.vaccine_wheel_date_picker)
	WheelDatePicker datePicker;
	
	/**
	 * Number of days added to the picked date, which is forty weeks.
	 */
	private final static int DURATION_TIME = 280;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_tool_childbrith);
		Views.inject(this);
		
		new HeaderView(this).setTitle(getString(R.string.tool_childbrith_selftest));
		
	}
	
	@OnClick(R.id.submit)
	public void submit(){
		Date nowDate = new Date();
		// DateUtils.yearMonthDay turns the picker's value into a Date here, and in
		// getBobybrithDateString it turns a Date back into text.
		Date lastDate = DateUtils.yearMonthDay(datePicker.getTime());
		
		if(nowDate.before(lastDate)){
			Toaster.showLong(this, R.string.tool_childbrith_input_wrong);
			return;
		}
		
		String time = getBobybrithDateString(lastDate);
		Intent intent = new Intent(this,ToolResultActivity.class);
		intent.putExtra("result", time);
		startActivity(intent);
		
	}
	
	/**
	 * 计算起始日期加 DURATION_TIME 天后的日期
	 * @param date 起始时间
	 * @return 格式化后的日期字符串
	 */
	private String getBobybrithDateString(Date date){
		Calendar calender = Calendar.getInstance();
		calender.setTime(date);
		// Adding to DAY_OF_YEAR rolls over into later months and years, so the result is the
		// calendar date 280 days on.
		calender.add(Calendar.DAY_OF_YEAR, DURATION_TIME);
		return DateUtils.yearMonthDay(calender.getTime());
	}

}
