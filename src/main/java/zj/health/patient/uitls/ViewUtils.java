package zj.health.patient.uitls;

import android.view.View;

/**
 * Visibility switches: gone frees the view's space, invisible keeps it.
 */
public class ViewUtils {

	public static void setGone(View view, boolean gone) {
		// False always sets VISIBLE, whatever the view was before.
		view.setVisibility(gone ? View.GONE : View.VISIBLE);
	}

	public static void setInvisible(View view, boolean invisible) {
		view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
	}
}
