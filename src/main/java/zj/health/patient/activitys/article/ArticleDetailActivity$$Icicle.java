package zj.health.patient.activitys.article;

import android.os.Bundle;

import zj.health.patient.model.ListItemActicleModel;

/**
 * Saves and restores the list item that ArticleDetailActivity shows,
 * under a key prefixed with the class name.
 */
final class ArticleDetailActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.article.ArticleDetailActivity$$Icicle.";

  private ArticleDetailActivity$$Icicle() {
  }

  public static void saveInstanceState(ArticleDetailActivity target, Bundle state) {
    // restoreInstanceState reads the same key, so the save and restore keys must change together.
    state.putParcelable(BASE_KEY + "model", target.model);
  }

  public static void restoreInstanceState(ArticleDetailActivity target, Bundle state) {
    // A null bundle leaves model unchanged.
    if (state == null) {
      return;
    }
    // A bundle without this key sets model to null, and the stored item must be a
    // ListItemActicleModel.
    target.model = (ListItemActicleModel) state.getParcelable(BASE_KEY + "model");
  }
}
