package zj.health.patient.activitys.healthpedia.tools;

import android.os.Bundle;

/**
 * Saves and restores the quiz progress (question index and score) of ToolFattyLiverActivity, under
 * keys prefixed with the class name.
 */
final class ToolFattyLiverActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.healthpedia.tools.ToolFattyLiverActivity$$Icicle.";

  private ToolFattyLiverActivity$$Icicle() {
  }

  public static void saveInstanceState(ToolFattyLiverActivity target, Bundle state) {
    // These two values keep the quiz at its question and its score across re-creation.
    state.putInt(BASE_KEY + "index", target.index);
    state.putInt(BASE_KEY + "score", target.score);
  }

  public static void restoreInstanceState(ToolFattyLiverActivity target, Bundle state) {
    // A null bundle leaves the fields unchanged.
    if (state == null) {
      return;
    }
    // A missing key reads as 0.
    target.index = state.getInt(BASE_KEY + "index");
    target.score = state.getInt(BASE_KEY + "score");
  }
}
