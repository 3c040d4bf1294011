package zj.health.patient.activitys.article;

import android.os.Bundle;

/**
 * Saves and restores the category id of ArticleMultiListFragment,
 * under a key prefixed with the class name.
 */
final class ArticleMultiListFragment$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.article.ArticleMultiListFragment$$Icicle.";

  private ArticleMultiListFragment$$Icicle() {
  }

  public static void saveInstanceState(ArticleMultiListFragment target, Bundle state) {
    // restoreInstanceState reads the same key, so the save and restore keys must change together.
    state.putInt(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(ArticleMultiListFragment target, Bundle state) {
    // A null bundle leaves id unchanged.
    if (state == null) {
      return;
    }
    // A bundle without this key sets id to 0.
    target.id = state.getInt(BASE_KEY + "id");
  }
}
