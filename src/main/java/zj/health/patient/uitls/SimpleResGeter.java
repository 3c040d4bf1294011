/*
 * Two one-line static lookups that read a string array or a single string from the context's
 * resources.
 */
package zj.health.patient.uitls;

import android.content.Context;

/**
 * Reads resources of the context.
 */
public class SimpleResGeter {

	public static String[] getStringArray(Context context, int resId) {
		return context.getResources().getStringArray(resId);
	}

	public static String getString(Context context, int resId) {
		return context.getResources().getString(resId);
	}
}
