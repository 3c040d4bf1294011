package zj.health.patient.activitys.healthpedia.tools;

import android.os.Bundle;

/**
 * Saves and restores the quiz progress (question index and score) of ToolHypertensionActivity,
 * under keys prefixed with the class name.
 */
final class ToolHypertensionActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.healthpedia.tools.ToolHypertensionActivity$$Icicle.";

  private ToolHypertensionActivity$$Icicle() {
  }

  public static void saveInstanceState(ToolHypertensionActivity target, Bundle state) {
    // Each key is BASE_KEY plus the field name, so renaming a field or moving the class changes
    // the key, and state saved before the change reads back as 0.
    state.putInt(BASE_KEY + "index", target.index);
    state.putInt(BASE_KEY + "score", target.score);
  }

  public static void restoreInstanceState(ToolHypertensionActivity target, Bundle state) {
    // A null bundle leaves the fields unchanged.
    if (state == null) {
      return;
    }
    // A bundle without these keys yields 0 for both, so the quiz restarts at index 0 with score 0.
    target.index = state.getInt(BASE_KEY + "index");
    target.score = state.getInt(BASE_KEY + "score");
  }
}
