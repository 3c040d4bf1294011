package zj.health.patient.activitys.symptom;

import android.os.Bundle;

/**
 * Saves the chosen symptoms, so a recreated screen lists, checks and submits them.
 */
final class PossibleListAcvity$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.symptom.PossibleListAcvity$$Icicle.";

  private PossibleListAcvity$$Icicle() {
  }

  public static void saveInstanceState(PossibleListAcvity target, Bundle state) {
    // The list goes into the Bundle as a whole, so its items must be Parcelable.
    state.putParcelableArrayList(BASE_KEY + "datas", target.datas);
  }

  public static void restoreInstanceState(PossibleListAcvity target, Bundle state) {
    // Without saved state, datas keeps whatever the activity already holds.
    if (state == null) {
      return;
    }
    target.datas = state.getParcelableArrayList(BASE_KEY + "datas");
  }
}
