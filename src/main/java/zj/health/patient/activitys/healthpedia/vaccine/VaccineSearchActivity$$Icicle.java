package zj.health.patient.activitys.healthpedia.vaccine;

import android.os.Bundle;

/**
 * Saves and restores the search keyword of VaccineSearchActivity, under a key prefixed with the
 * class name.
 */
final class VaccineSearchActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.healthpedia.vaccine.VaccineSearchActivity$$Icicle.";

  private VaccineSearchActivity$$Icicle() {
  }

  public static void saveInstanceState(VaccineSearchActivity target, Bundle state) {
    // A null keyword is stored as null.
    state.putString(BASE_KEY + "keyword", target.keyword);
  }

  public static void restoreInstanceState(VaccineSearchActivity target, Bundle state) {
    // A null bundle leaves the keyword unchanged.
    if (state == null) {
      return;
    }
    // A bundle without this key gives null, which replaces any keyword already set.
    target.keyword = state.getString(BASE_KEY + "keyword");
  }
}
