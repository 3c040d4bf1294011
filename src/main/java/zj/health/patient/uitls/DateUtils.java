package zj.health.patient.uitls;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day-precision dates.
 */
public class DateUtils {
	private static final String YEAR_MONTH_DAY = "yyyy-MM-dd";

	/**
	 * The start (00:00:00.000, local time) of the day that holds the time in milliseconds.
	 */
	public static Date yearMonthDay(long time) {
		// This uses the default time zone, so the same instant can fall on different days on
		// different devices.
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTime();
	}

	/**
	 * The date as yyyy-MM-dd. A formatter is made per call, since SimpleDateFormat is not
	 * thread-safe.
	 */
	public static String yearMonthDay(Date date) {
		// The formatter also uses the default time zone, so it names the same day as
		// yearMonthDay(long).
		return new SimpleDateFormat(YEAR_MONTH_DAY, Locale.getDefault()).format(date);
	}
}
