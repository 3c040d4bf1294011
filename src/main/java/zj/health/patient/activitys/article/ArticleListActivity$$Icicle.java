package zj.health.patient.activitys.article;

import android.os.Bundle;

/**
 * Saves and restores the category id and name of ArticleListActivity, under keys prefixed with the
 * class name.
 */
final class ArticleListActivity$$Icicle {
  private static final String BASE_KEY = "zj.health.patient.activitys.article.ArticleListActivity$$Icicle.";

  private ArticleListActivity$$Icicle() {
  }

  public static void saveInstanceState(ArticleListActivity target, Bundle state) {
    // id and name are kept under separate keys, and restore reads both.
    state.putInt(BASE_KEY + "id", target.id);
    state.putString(BASE_KEY + "name", target.name);
  }

  public static void restoreInstanceState(ArticleListActivity target, Bundle state) {
    // A null bundle leaves the fields unchanged.
    if (state == null) {
      return;
    }
    // A bundle without these keys gives id 0 and name null.
    target.id = state.getInt(BASE_KEY + "id");
    target.name = state.getString(BASE_KEY + "name");
  }
}
