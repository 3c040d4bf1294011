/*
 * Saves and restores the scope, year, month and day fields of a VaccineListActivity in a Bundle.
 * The keys are prefixed with BASE_KEY, the helper's qualified name, so they do not clash with
 * other entries.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.os.Bundle;

/**
 * Automatically generated code. DO NOT MODIFY.
 */
final class VaccineListActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.healthpedia.vaccine.VaccineListActivity$$Icicle.";

  private VaccineListActivity$$Icicle() { }

  public static void saveInstanceState(VaccineListActivity target, Bundle state) {
    state.putLong(BASE_KEY + "year", target.year);
    state.putLong(BASE_KEY + "scope", target.scope);
    state.putLong(BASE_KEY + "month", target.month);
    state.putLong(BASE_KEY + "day", target.day);
  }

  public static void restoreInstanceState(VaccineListActivity target, Bundle state) {
    // Returns with no change on a null bundle, and absent keys read back as 0.
    if (state == null) {
      return;
    }
    target.year = state.getLong(BASE_KEY + "year");
    target.scope = state.getLong(BASE_KEY + "scope");
    target.month = state.getLong(BASE_KEY + "month");
    target.day = state.getLong(BASE_KEY + "day");
  }
}
