/*
 * Copies the four long fields of a VaccineFragment into a Bundle and back. Each is stored under
 * BASE_KEY plus the field name, so the keys stay apart from other entries in the same bundle.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.os.Bundle;

/**
 * Automatically generated code. DO NOT MODIFY.
 */
final class VaccineFragment$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.healthpedia.vaccine.VaccineFragment$$Icicle.";

  private VaccineFragment$$Icicle() { }

  public static void saveInstanceState(VaccineFragment target, Bundle state) {
    state.putLong(BASE_KEY + "day", target.day);
    state.putLong(BASE_KEY + "scope", target.scope);
    state.putLong(BASE_KEY + "year", target.year);
    state.putLong(BASE_KEY + "month", target.month);
  }

  public static void restoreInstanceState(VaccineFragment target, Bundle state) {
    // A null bundle leaves the fields untouched, and a missing key reads back as 0.
    if (state == null) {
      return;
    }
    target.day = state.getLong(BASE_KEY + "day");
    target.scope = state.getLong(BASE_KEY + "scope");
    target.year = state.getLong(BASE_KEY + "year");
    target.month = state.getLong(BASE_KEY + "month");
  }
}
