package zj.health.patient.activitys.healthpedia.fristaid;

import android.os.Bundle;

/**
 * Saves and restores the search keyword of FirstAidSearchFragment, under a key prefixed with the
 * class name.
 */
final class FirstAidSearchFragment$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.healthpedia.fristaid.FirstAidSearchFragment$$Icicle.";

  private FirstAidSearchFragment$$Icicle() {
  }

  public static void saveInstanceState(FirstAidSearchFragment target, Bundle state) {
    // The key must match the one read back in restoreInstanceState.
    state.putString(BASE_KEY + "keyword", target.keyword);
  }

  public static void restoreInstanceState(FirstAidSearchFragment target, Bundle state) {
    // A null bundle leaves the keyword unchanged.
    if (state == null) {
      return;
    }
    // A bundle without this key sets the keyword to null.
    target.keyword = state.getString(BASE_KEY + "keyword");
  }
}
