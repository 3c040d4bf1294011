/*
 * Saves and restores ReportJYDetailActivity's five test strings in a Bundle, each under BASE_KEY
 * plus the field name, so restore finds exactly the keys that save wrote. restoreInstanceState
 * returns at once on a null Bundle. Any key missing from a non-null Bundle yields null, which
 * replaces that field. The order of the put and get calls does not matter, because each value has
 * its own key.
 */
package com.lanrelor.changzheng.report;

import android.os.Bundle;

final class ReportJYDetailActivity$$Icicle {
  private ReportJYDetailActivity$$Icicle() { }

  private static final String BASE_KEY = "com.lanrelor.changzheng.report.ReportJYDetailActivity$$Icicle.";

  public static void saveInstanceState(ReportJYDetailActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "test_no", target.test_no);
    outState.putString(BASE_KEY + "requested_date_time", target.requested_date_time);
    outState.putString(BASE_KEY + "notes_for_spcm", target.notes_for_spcm);
    outState.putString(BASE_KEY + "specimen", target.specimen);
    outState.putString(BASE_KEY + "lab_no", target.lab_no);
  }

  public static void restoreInstanceState(ReportJYDetailActivity target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    target.test_no = savedInstanceState.getString(BASE_KEY + "test_no");
    target.requested_date_time = savedInstanceState.getString(BASE_KEY + "requested_date_time");
    target.notes_for_spcm = savedInstanceState.getString(BASE_KEY + "notes_for_spcm");
    target.specimen = savedInstanceState.getString(BASE_KEY + "specimen");
    target.lab_no = savedInstanceState.getString(BASE_KEY + "lab_no");
  }
}
