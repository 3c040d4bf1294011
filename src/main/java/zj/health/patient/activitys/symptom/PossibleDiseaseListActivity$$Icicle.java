/*
 * Copies the activity's two id-list strings into a Bundle and reads them back, under keys prefixed
 * with this class's full name.
 */
package zj.health.patient.activitys.symptom;

import android.os.Bundle;

/**
 * Saves the two id lists, so a recreated screen asks for the same diseases.
 */
final class PossibleDiseaseListActivity$$Icicle {
  /**
   * The prefix keeps these keys apart from any other values the same Bundle holds.
   */
  private static final String BASE_KEY = "zj.health.patient.activitys.symptom.PossibleDiseaseListActivity$$Icicle.";

  private PossibleDiseaseListActivity$$Icicle() {
  }

  public static void saveInstanceState(PossibleDiseaseListActivity target, Bundle state) {
    state.putString(BASE_KEY + "symptom_id_list", target.symptom_id_list);
    state.putString(BASE_KEY + "question_option_id_list", target.question_option_id_list);
  }

  public static void restoreInstanceState(PossibleDiseaseListActivity target, Bundle state) {
    // With no saved state, the fields keep whatever the activity already holds.
    if (state == null) {
      return;
    }
    // A key that is missing from the Bundle reads back as null.
    target.symptom_id_list = state.getString(BASE_KEY + "symptom_id_list");
    target.question_option_id_list = state.getString(BASE_KEY + "question_option_id_list");
  }
}
