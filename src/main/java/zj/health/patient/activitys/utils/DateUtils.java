/*
 * Keeps shared SimpleDateFormat patterns as static fields. formatDate and parseDate both go
 * through dateFormat, so they write and read the same day-only text with no time part.
 */
package zj.health.patient.activitys.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 * 
 */
public final class DateUtils {
	public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
			"yyyy-MM-dd", Locale.getDefault());

	public static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm");

	public static final SimpleDateFormat chineseDateTimeFormat = new SimpleDateFormat(
			"yyyy年-MM月dd日-HH时mm分ss秒");

	public static final SimpleDateFormat compactDateTimeFormat = new SimpleDateFormat(
			"yyyyMMddHHmmss");

	/**
	 * @方法功能说明：格式化日期
	 * @param date
	 * @return String
	 */
	public static String formatDate(Date date) {
		return dateFormat.format(date);
	}

	/**
	 * @方法功能说明：解析格式化时间
	 * @参数：@param str
	 * @参数：@return
	 * @return:Date
	 */
	public static Date parseDate(String str) {
		// Stays null when the text does not match the pattern, so callers get null instead of an
		// exception and must check for it.
		Date date = null;
		try {
			date = dateFormat.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

}
