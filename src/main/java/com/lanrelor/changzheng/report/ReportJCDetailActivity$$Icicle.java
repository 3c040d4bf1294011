/*
 * Saves and restores ReportJCDetailActivity's four exam and patient strings in a Bundle, each
 * under BASE_KEY plus the field name, so restore reads exactly the keys that save wrote.
 * restoreInstanceState does nothing on a null Bundle. A key that is absent from a non-null Bundle
 * yields null, which then overwrites the field.
 */
package com.lanrelor.changzheng.report;

import android.os.Bundle;

final class ReportJCDetailActivity$$Icicle {
  private ReportJCDetailActivity$$Icicle() { }

  private static final String BASE_KEY = "com.lanrelor.changzheng.report.ReportJCDetailActivity$$Icicle.";

  public static void saveInstanceState(ReportJCDetailActivity target, Bundle outState) {
    outState.putString(BASE_KEY + "exam_class", target.exam_class);
    outState.putString(BASE_KEY + "patientId", target.patientId);
    outState.putString(BASE_KEY + "exam_no", target.exam_no);
    outState.putString(BASE_KEY + "exam_sub_class", target.exam_sub_class);
  }

  public static void restoreInstanceState(ReportJCDetailActivity target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    target.exam_class = savedInstanceState.getString(BASE_KEY + "exam_class");
    target.patientId = savedInstanceState.getString(BASE_KEY + "patientId");
    target.exam_no = savedInstanceState.getString(BASE_KEY + "exam_no");
    target.exam_sub_class = savedInstanceState.getString(BASE_KEY + "exam_sub_class");
  }
}
