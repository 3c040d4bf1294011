/*
 * Binds the seven views that WeekArticleDetailActivity uses to its fields, including the
 * related-article section and its list, and clears them again. inject looks up each id through the
 * finder on the given source. The first lookup that returns null throws an IllegalStateException
 * naming the field. Each view that is found is cast to its field's type, except subArticle, which
 * stays a plain View. reset sets every bound field back to null.
 */
package zj.health.patient.activitys.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.LinearListView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class WeekArticleDetailActivity$$ViewInjector {
  /**
   * Binding order follows the field order of the lookups, not the layout. If one view is missing,
   * the fields bound before it keep their views.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.article.WeekArticleDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.article_detail_from);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296307' for field 'from' was not found. If this field binding is optional add '@Optional'.");
    }
    target.from = (TextView) view;
    view = finder.findById(source, R.id.article_detial_sub_article);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296312' for field 'subArticle' was not found. If this field binding is optional add '@Optional'.");
    }
    // There is no cast here, so any widget type under this id is accepted; the activity only
    // toggles its visibility.
    target.subArticle = view;
    view = finder.findById(source, R.id.article_body);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296311' for field 'body' was not found. If this field binding is optional add '@Optional'.");
    }
    target.body = (TextView) view;
    view = finder.findById(source, R.id.article_detail_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296304' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, R.id.article_detail_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296306' for field 'date' was not found. If this field binding is optional add '@Optional'.");
    }
    target.date = (TextView) view;
    view = finder.findById(source, R.id.article_detial_sub_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296313' for field 'listView' was not found. If this field binding is optional add '@Optional'.");
    }
    // This view must be a LinearListView, because the activity sets an adapter and a click
    // listener on it through that type.
    target.listView = (LinearListView) view;
    view = finder.findById(source, R.id.article_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296310' for field 'photo' was not found. If this field binding is optional add '@Optional'.");
    }
    target.photo = (NetworkedCacheableImageView) view;
  }

  /**
   * Must cover the same fields as inject, so that no view reference survives a reset.
   */
  public static void reset(zj.health.patient.activitys.article.WeekArticleDetailActivity target) {
    target.from = null;
    target.subArticle = null;
    target.body = null;
    target.title = null;
    target.date = null;
    target.listView = null;
    target.photo = null;
  }
}
