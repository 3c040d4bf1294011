/*
 * Binds the tab strip and the view pager of ArticleTabCategroryActivity. inject looks up each id
 * through the finder, throws IllegalStateException if one is missing, and casts the view to
 * PagerSlidingTabStrip or ViewPager; reset clears both fields. tabs is bound before pager, so a
 * missing pager leaves tabs set.
 */
package zj.health.patient.activitys.article;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.PagerSlidingTabStrip;

public class ArticleTabCategroryActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.article.ArticleTabCategroryActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tabs);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296382' for field 'tabs' was not found. If this field binding is optional add '@Optional'.");
    }
    target.tabs = (PagerSlidingTabStrip) view;
    view = finder.findById(source, R.id.pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296267' for field 'pager' was not found. If this field binding is optional add '@Optional'.");
    }
    target.pager = (ViewPager) view;
  }

  public static void reset(zj.health.patient.activitys.article.ArticleTabCategroryActivity target) {
    target.tabs = null;
    target.pager = null;
  }
}
