package zj.health.patient.activitys.healthpedia.tools;

import android.os.Bundle;

/**
 * Saves and restores the result text of ToolResultActivity, under a key prefixed with the class
 * name.
 */
final class ToolResultActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.healthpedia.tools.ToolResultActivity$$Icicle.";

  private ToolResultActivity$$Icicle() {
  }

  public static void saveInstanceState(ToolResultActivity target, Bundle state) {
    // A null result is stored as null.
    state.putString(BASE_KEY + "result", target.result);
  }

  public static void restoreInstanceState(ToolResultActivity target, Bundle state) {
    // A null bundle leaves result unchanged.
    if (state == null) {
      return;
    }
    // A bundle without this key gives null, which replaces any result already set.
    target.result = state.getString(BASE_KEY + "result");
  }
}
