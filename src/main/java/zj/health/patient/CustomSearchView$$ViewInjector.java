/*
 * Binds the three views of a search bar layout to a CustomSearchView and wires two click handlers.
 * inject looks up each view by id in source through the finder, throws IllegalStateException when
 * a required one is missing, stores it in the target's field and attaches listeners that forward
 * clicks to target.search and target.clean. reset clears the fields so the target no longer holds
 * the views.
 */
package zj.health.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class CustomSearchView$$ViewInjector {
  /**
   * Lookups run in a fixed order: edit field, search button, then clear control. The first missing
   * view stops binding with an exception, leaving the later fields unset.
   */
  public static void inject(final Views.Finder finder, final zj.health.patient.CustomSearchView target, Object source) {
    View view;
    view = finder.findById(source, R.id.search_edit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296402' for field 'input' was not found. If this field binding is optional add '@Optional'.");
    }
    target.input = (EditText) view;
    view = finder.findById(source, R.id.search_button);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296403' for field 'search' was not found. If this field binding is optional add '@Optional'.");
    }
    target.search = (ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296403' for method 'search' was not found. If this method binding is optional add '@Optional'.");
    }
    // The listener captures target, so each click on the search button calls target.search with
    // the clicked view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.search(
            (ImageButton) view
          );
        }
      }
    );
    view = finder.findById(source, R.id.search_quit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296400' for field 'quit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.quit = (ImageView) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131296400' for method 'clean' was not found. If this method binding is optional add '@Optional'.");
    }
    // Clicks on the clear control go to target.clean, which empties the edit field.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view) {
          target.clean(
            (ImageButton) view
          );
        }
      }
    );
  }

  /**
   * Only the view fields are nulled; the click listeners set by inject stay attached to the views.
   */
  public static void reset(zj.health.patient.CustomSearchView target) {
    target.input = null;
    target.search = null;
    target.quit = null;
  }
}
