/*
 * Saves the owning fragment's type field into a Bundle and restores it, under a key prefixed with
 * this class's full name.
 */
package zj.health.patient.activitys.symptom;

import android.os.Bundle;

final class SymptomCheckFragment$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.symptom.SymptomCheckFragment$$Icicle.";

  private SymptomCheckFragment$$Icicle() {
  }

  public static void saveInstanceState(SymptomCheckFragment target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(SymptomCheckFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    // A Bundle without the key yields 0 from getInt, so type is then 0.
    target.type = state.getInt(BASE_KEY + "type");
  }
}
