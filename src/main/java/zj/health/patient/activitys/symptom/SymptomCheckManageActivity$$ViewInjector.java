/*
 * Binds the pager and tab strip views of SymptomCheckManageActivity by id, and clears them again.
 */
package zj.health.patient.activitys.symptom;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

import com.pelvofen.widget.PagerSlidingTabStrip;

public class SymptomCheckManageActivity$$ViewInjector {
  /**
   * Looks up each view in source through the finder and casts it to the field's type. If the pager
   * or the tabs view is missing, it throws IllegalStateException before the remaining fields are
   * set.
   */
  public static void inject(Views.Finder finder, final SymptomCheckManageActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.pager);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.pager + "' for field 'viewPager' was not found. If this field binding is optional add '@Optional'.");
    }
    target.viewPager = (ViewPager) view;
    view = finder.findById(source, R.id.tabs);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.tabs + "' for field 'tabStrip' was not found. If this field binding is optional add '@Optional'.");
    }
    target.tabStrip = (PagerSlidingTabStrip) view;
  }

  /**
   * Sets both bound fields back to null.
   */
  public static void reset(SymptomCheckManageActivity target) {
    target.viewPager = null;
    target.tabStrip = null;
  }
}
