package com.pelvofen.widget.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * A date picker of three wheels (year, month, day) that starts on today. The day wheel always
 * offers only the days of the chosen month.
 */
public class WheelDatePicker extends FrameLayout {

	private static final int MIN_YEAR = 1900;
	/** Years offered after the current one. */
	private static final int YEARS_AHEAD = 10;

	private final NumberPicker yearPicker;
	private final NumberPicker monthPicker;
	private final NumberPicker dayPicker;

	public WheelDatePicker(Context context) {
		this(context, null);
	}

	public WheelDatePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Calendar.getInstance uses the default time zone and locale.
		Calendar today = Calendar.getInstance();

		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER);
		addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		// Both the year and month wheels use this listener, because changing either can change the
		// month's length, as February does in leap years.
		NumberPicker.OnValueChangeListener dayUpdater = new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				updateDayRange();
			}
		};

		yearPicker = wheel(context, row, MIN_YEAR, today.get(Calendar.YEAR) + YEARS_AHEAD);
		yearPicker.setValue(today.get(Calendar.YEAR));
		yearPicker.setOnValueChangedListener(dayUpdater);

		monthPicker = wheel(context, row, 1, 12);
		// Calendar counts months from 0, while the wheel shows 1 to 12.
		monthPicker.setValue(today.get(Calendar.MONTH) + 1);
		monthPicker.setOnValueChangedListener(dayUpdater);

		// The day wheel starts with the length of the current month.
		dayPicker = wheel(context, row, 1, today.getActualMaximum(Calendar.DAY_OF_MONTH));
		dayPicker.setValue(today.get(Calendar.DAY_OF_MONTH));
	}

	private static NumberPicker wheel(Context context, LinearLayout row, int min, int max) {
		NumberPicker picker = new NumberPicker(context);
		picker.setMinValue(min);
		picker.setMaxValue(max);
		picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
		row.addView(picker, params);
		return picker;
	}

	private void updateDayRange() {
		Calendar calendar = Calendar.getInstance();
		// Clearing drops the time-of-day fields. Day 1 keeps the month from rolling over while
		// only its length is read.
		calendar.clear();
		calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
		int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		// setMaxValue clamps the current day, so the 31st becomes the 30th in a 30-day month.
		dayPicker.setMaxValue(max);
	}

	/**
	 * The picked date at the start of its day, in milliseconds since the epoch.
	 */
	public long getTime() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		// On the cleared calendar this is midnight in the default time zone.
		calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue());
		return calendar.getTimeInMillis();
	}

	/**
	 * The picked date as {year, month, day}, with months counted from 1.
	 */
	public long[] getLongArrayTime() {
		// Unlike Calendar, the month here runs from 1 to 12.
		return new long[] { yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue() };
	}
}
