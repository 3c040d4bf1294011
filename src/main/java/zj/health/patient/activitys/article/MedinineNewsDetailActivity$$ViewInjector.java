/*
 * Binds eight views of MedinineNewsDetailActivity. inject looks up each id in the source through
 * the finder, one after another, casts each view to its field's type, and throws
 * IllegalStateException at the first missing one; reset nulls all eight fields. Because the checks
 * run in order, a failure leaves the earlier fields bound and the later ones null.
 */
package zj.health.patient.activitys.article;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.LinearListView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class MedinineNewsDetailActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.article.MedinineNewsDetailActivity target, Object source) {
    View view;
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
    view = finder.findById(source, R.id.article_photo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296310' for field 'photo' was not found. If this field binding is optional add '@Optional'.");
    }
    target.photo = (NetworkedCacheableImageView) view;
    // The ids article_detial_sub_list and article_detial_sub_article must exist in the layout the
    // activity sets. That layout is layout_article_detail, the same one ArticleDetailActivity
    // uses, so it must contain these views as well.
    view = finder.findById(source, R.id.article_detial_sub_list);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296313' for field 'listView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listView = (LinearListView) view;
    view = finder.findById(source, R.id.article_detail_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296304' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (TextView) view;
    view = finder.findById(source, R.id.article_detial_sub_article);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296312' for field 'subArticle' was not found. If this field binding is optional add '@Optional'.");
    }
    // subArticle is a plain View, so no cast is applied and any view type with this id is
    // accepted.
    target.subArticle = view;
    view = finder.findById(source, R.id.article_photo_layout);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296309' for field 'photoLayout' was not found. If this field binding is optional add '@Optional'.");
    }
    // photoLayout must be a FrameLayout; the activity passes it to ViewUtils.setGone right after
    // binding.
    target.photoLayout = (FrameLayout) view;
    view = finder.findById(source, R.id.article_detail_from);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296307' for field 'from' was not found. If this field binding is optional add '@Optional'.");
    }
    target.from = (TextView) view;
  }

  /**
   * Nulls all eight references, matching the fields set in inject.
   */
  public static void reset(zj.health.patient.activitys.article.MedinineNewsDetailActivity target) {
    target.date = null;
    target.body = null;
    target.photo = null;
    target.listView = null;
    target.title = null;
    target.subArticle = null;
    target.photoLayout = null;
    target.from = null;
  }
}
