/*
 * Binds the five views of ArticleDetailActivity. inject looks up each id in the source through the
 * finder in turn, casts the view to the field's type and stores it. It throws
 * IllegalStateException as soon as one is missing, so a failure leaves earlier fields set and
 * later ones unset. reset sets all five fields back to null.
 */
package zj.health.patient.activitys.article;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ArticleDetailActivity$$ViewInjector {
  /**
   * Each id must resolve to a TextView, except article_photo, which must be a
   * NetworkedCacheableImageView; otherwise the cast throws ClassCastException.
   */
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.article.ArticleDetailActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.article_detail_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296304' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, R.id.article_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296310' for field 'photo' was not found. If this field binding is optional add '@Optional'.");
    }
    target.photo = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.article_detail_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296306' for field 'date' was not found. If this field binding is optional add '@Optional'.");
    }
    target.date = (TextView) view;
    view = finder.findById(source, R.id.article_body);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296311' for field 'body' was not found. If this field binding is optional add '@Optional'.");
    }
    target.body = (TextView) view;
    view = finder.findById(source, R.id.article_detail_from);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296307' for field 'from' was not found. If this field binding is optional add '@Optional'.");
    }
    target.from = (TextView) view;
  }

  /**
   * Drops the view references so the activity no longer holds them; after this, any access to
   * these fields yields null.
   */
  public static void reset(zj.health.patient.activitys.article.ArticleDetailActivity target) {
    target.title = null;
    target.photo = null;
    target.date = null;
    target.body = null;
    target.from = null;
  }
}
