package zj.health.patient.activitys.healthpedia.vaccine;

import android.os.Bundle;

/**
 * Saves and restores the vaccine id and name of VaccineDetailActivity, under keys prefixed with
 * the class name.
 */
final class VaccineDetailActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.healthpedia.vaccine.VaccineDetailActivity$$Icicle.";

  private VaccineDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(VaccineDetailActivity target, Bundle state) {
    // The id is stored as a long and the name as a string, each under its own key.
    state.putLong(BASE_KEY + "id", target.id);
    state.putString(BASE_KEY + "name", target.name);
  }

  public static void restoreInstanceState(VaccineDetailActivity target, Bundle state) {
    // A null bundle leaves the fields unchanged.
    if (state == null) {
      return;
    }
    // A missing id key reads as 0 and a missing name as null. Both overwrite the current fields.
    target.id = state.getLong(BASE_KEY + "id");
    target.name = state.getString(BASE_KEY + "name");
  }
}
