/*
 * Binds the single ListView under R.id.list_view to HealthCategoryActivity.listview. inject throws
 * an IllegalStateException if the view is missing, and reset nulls the field.
 */
package zj.health.patient.activitys.healthpedia;

import android.view.View;
import android.widget.ListView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class HealthCategoryActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.healthpedia.HealthCategoryActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.list_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296268' for field 'listview' was not found. If this field binding is optional add '@Optional'.");
    }
    target.listview = (ListView) view;
  }

  public static void reset(zj.health.patient.activitys.healthpedia.HealthCategoryActivity target) {
    target.listview = null;
  }
}
