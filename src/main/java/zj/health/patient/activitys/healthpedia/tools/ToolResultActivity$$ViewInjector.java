/*
 * Binds ToolResultActivity's result TextView and clears it in reset; unlike the other tool
 * screens, no click handler is wired.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

/**
 * Field and method binding for Butter Knife's inner class annotations.
 */
public class ToolResultActivity$$ViewInjector {
  /**
   * A missing view throws IllegalStateException, and a view of another type at that id fails the
   * TextView cast.
   */
  public static void inject(final Views.Finder finder, final ToolResultActivity target, Object source) {
    View view;
    
    // Field injections.
    view = finder.findById(source, R.id.tool_result_tv);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296417' for field 'resultTV' was not found. If this field binding is optional add '@Optional'.");
    }
    target.resultTV = (TextView) view;
    
  }

  public static void reset(ToolResultActivity target) {
    target.resultTV = null;
  }
}
