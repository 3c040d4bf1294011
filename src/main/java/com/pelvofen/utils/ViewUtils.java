package com.pelvofen.utils;

import android.view.View;

/**
 * Visibility helpers.
 */
public final class ViewUtils {

	private ViewUtils() { }

	/**
	 * Hides the view (GONE) when gone is true, shows it otherwise.
	 */
	public static void setGone(View view, boolean gone) {
		// GONE frees the view's space, unlike setInvisible.
		view.setVisibility(gone ? View.GONE : View.VISIBLE);
	}

	/**
	 * Makes the view INVISIBLE, still taking its space, when invisible is true, shows it otherwise.
	 */
	public static void setInvisible(View view, boolean invisible) {
		view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
	}
}
