/*
 * Binds the department_name TextView into the activity's depart field, and reset clears it again.
 * If the view is missing, inject throws IllegalStateException instead of leaving depart null.
 */
package zj.health.patient.activitys.symptom;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class PossibleDiseaseListActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final zj.health.patient.activitys.symptom.PossibleDiseaseListActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.department_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296377' for field 'depart' was not found. If this field binding is optional add '@Optional'.");
    }
    target.depart = (TextView) view;
  }

  public static void reset(zj.health.patient.activitys.symptom.PossibleDiseaseListActivity target) {
    target.depart = null;
  }
}
