/*
 * Copies the fragment's two id-list strings into a Bundle and back, under keys that start with a
 * class-specific prefix so they cannot collide with other entries in the same Bundle. Restoring
 * from a null Bundle leaves both fields as they were.
 */
package zj.health.patient.activitys.symptom;

import android.os.Bundle;

final class PossiableDiseaseFragment$$Icicle {
  /**
   * Prefix for every key; for example the symptom list is stored under BASE_KEY +
   * "symptom_id_list".
   */
  private static final String BASE_KEY =
      "zj.health.patient.activitys.symptom.PossiableDiseaseFragment$$Icicle.";

  private PossiableDiseaseFragment$$Icicle() {
  }

  public static void saveInstanceState(PossiableDiseaseFragment target, Bundle outState) {
    outState.putString(BASE_KEY + "symptom_id_list", target.symptom_id_list);
    outState.putString(BASE_KEY + "question_option_id_list", target.question_option_id_list);

  }

  public static void restoreInstanceState(PossiableDiseaseFragment target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    target.symptom_id_list = savedInstanceState.getString(BASE_KEY + "symptom_id_list");
    target.question_option_id_list = savedInstanceState.getString(BASE_KEY + "question_option_id_list");

  }
}
