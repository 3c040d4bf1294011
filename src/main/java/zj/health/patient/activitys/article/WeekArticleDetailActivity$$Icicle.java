package zj.health.patient.activitys.article;

import android.os.Bundle;

import zj.health.patient.model.ListItemActicleModel;

/**
 * Saves and restores the list item that WeekArticleDetailActivity shows,
 * under a key prefixed with the class name.
 */
final class WeekArticleDetailActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.article.WeekArticleDetailActivity$$Icicle.";

  private WeekArticleDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(WeekArticleDetailActivity target, Bundle state) {
    // restoreInstanceState reads the same key, so the save and restore keys must change together.
    state.putParcelable(BASE_KEY + "model", target.model);
  }

  public static void restoreInstanceState(WeekArticleDetailActivity target, Bundle state) {
    // A null bundle leaves model unchanged.
    if (state == null) {
      return;
    }
    // A bundle without this key sets model to null, and the stored item must be a
    // ListItemActicleModel.
    target.model = (ListItemActicleModel) state.getParcelable(BASE_KEY + "model");
  }
}
