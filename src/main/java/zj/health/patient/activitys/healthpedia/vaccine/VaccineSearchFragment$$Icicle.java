package zj.health.patient.activitys.healthpedia.vaccine;

import android.os.Bundle;

/**
 * Saves and restores the search keyword of VaccineSearchFragment, under a key prefixed with the
 * class name.
 */
final class VaccineSearchFragment$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.healthpedia.vaccine.VaccineSearchFragment$$Icicle.";

  private VaccineSearchFragment$$Icicle() {
  }

  public static void saveInstanceState(VaccineSearchFragment target, Bundle state) {
    // The keyword is saved under the fragment's own prefix, so it cannot clash with the activity's
    // key.
    state.putString(BASE_KEY + "keyword", target.keyword);
  }

  public static void restoreInstanceState(VaccineSearchFragment target, Bundle state) {
    // A null bundle leaves the keyword unchanged.
    if (state == null) {
      return;
    }
    // A bundle without this key gives null, which overwrites the current keyword.
    target.keyword = state.getString(BASE_KEY + "keyword");
  }
}
