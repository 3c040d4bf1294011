package zj.health.patient.activitys.healthpedia.tools;

import android.os.Bundle;

/**
 * Saves and restores the quiz progress of ToolProstatitisActivity (question index, score, pending
 * answer and best answer), under keys prefixed with the class name.
 */
final class ToolProstatitisActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.healthpedia.tools.ToolProstatitisActivity$$Icicle.";

  private ToolProstatitisActivity$$Icicle() {
  }

  public static void saveInstanceState(ToolProstatitisActivity target, Bundle state) {
    // Restore must read the same four keys as are written here. A key missing from the bundle
    // reads back as 0, not as the field's current value.
    state.putInt(BASE_KEY + "index", target.index);
    state.putInt(BASE_KEY + "score", target.score);
    state.putInt(BASE_KEY + "lastChoice", target.lastChoice);
    state.putInt(BASE_KEY + "bestIndex", target.bestIndex);
  }

  public static void restoreInstanceState(ToolProstatitisActivity target, Bundle state) {
    // A null bundle (a fresh start) leaves the fields at 0.
    if (state == null) {
      return;
    }
    // The fields are read back in the order they were written, though order does not matter for
    // keyed reads.
    target.index = state.getInt(BASE_KEY + "index");
    target.score = state.getInt(BASE_KEY + "score");
    target.lastChoice = state.getInt(BASE_KEY + "lastChoice");
    target.bestIndex = state.getInt(BASE_KEY + "bestIndex");
  }
}
