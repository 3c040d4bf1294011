/*
 * Copies ReportListActivity's type, name and patientId into a Bundle and back, under keys prefixed
 * with BASE_KEY so they cannot clash with other entries in the same Bundle. Restoring does nothing
 * when the Bundle is null.
 */
package com.lanrelor.changzheng.report;

import android.os.Bundle;

final class ReportListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changzheng.report.ReportListActivity$$Icicle.";

  private ReportListActivity$$Icicle() {}

  public static void saveInstanceState(ReportListActivity target, Bundle outState) {
    outState.putInt(BASE_KEY + "type", target.type);
    outState.putString(BASE_KEY + "name", target.name);
    outState.putString(BASE_KEY + "patientId", target.patientId);
  }

  public static void restoreInstanceState(ReportListActivity target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    // A missing key yields 0 for type and null for the two strings.
    target.type = savedInstanceState.getInt(BASE_KEY + "type");
    target.name = savedInstanceState.getString(BASE_KEY + "name");
    target.patientId = savedInstanceState.getString(BASE_KEY + "patientId");
  }
}
