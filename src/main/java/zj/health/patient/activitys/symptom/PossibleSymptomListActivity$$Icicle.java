package zj.health.patient.activitys.symptom;

import android.os.Bundle;

/**
 * Saves the body part's id and name, so a recreated screen keeps its title and symptoms.
 */
final class PossibleSymptomListActivity$$Icicle {
  /**
   * The class-name prefix keeps these keys apart from any other keys in the Bundle.
   */
  private static final String BASE_KEY = "zj.health.patient.activitys.symptom.PossibleSymptomListActivity$$Icicle.";

  private PossibleSymptomListActivity$$Icicle() {
  }

  public static void saveInstanceState(PossibleSymptomListActivity target, Bundle state) {
    state.putLong(BASE_KEY + "class_id", target.class_id);
    state.putString(BASE_KEY + "class_name", target.class_name);
  }

  public static void restoreInstanceState(PossibleSymptomListActivity target, Bundle state) {
    // On a first start the fields keep the values the activity already set.
    if (state == null) {
      return;
    }
    // Bundle.getLong returns 0 when the key is absent.
    target.class_id = state.getLong(BASE_KEY + "class_id");
    target.class_name = state.getString(BASE_KEY + "class_name");
  }
}
