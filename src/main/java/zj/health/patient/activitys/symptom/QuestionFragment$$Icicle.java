/*
 * Saves and restores QuestionFragment's question count and its Parcelable question under keys
 * prefixed with the class name. A null Bundle on restore leaves both fields untouched.
 */
package zj.health.patient.activitys.symptom;

import android.os.Bundle;

import zj.health.patient.model.ListItemQuestion;

final class QuestionFragment$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.symptom.QuestionFragment$$Icicle.";

  private QuestionFragment$$Icicle() {
  }

  public static void saveInstanceState(QuestionFragment target, Bundle outState) {
    outState.putInt(BASE_KEY + "count", target.count);
    outState.putParcelable(BASE_KEY + "listItemQuestion", target.listItemQuestion);
  }

  public static void restoreInstanceState(QuestionFragment target, Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    // getInt gives 0 if the key is absent.
    target.count = savedInstanceState.getInt(BASE_KEY + "count");
    target.listItemQuestion = savedInstanceState.getParcelable(BASE_KEY + "listItemQuestion");
  }
}
