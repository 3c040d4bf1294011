/*
 * Saves the owning fragment's type field into a Bundle and restores it, under a key prefixed with
 * this class's full name.
 */
package zj.health.patient.activitys.symptom;

import android.os.Bundle;

final class SearchFragment$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.symptom.SearchFragment$$Icicle.";

  private SearchFragment$$Icicle() {
  }

  public static void saveInstanceState(SearchFragment target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(SearchFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    // If the key is absent, getInt gives 0, so type becomes 0.
    target.type = state.getInt(BASE_KEY + "type");
  }
}
