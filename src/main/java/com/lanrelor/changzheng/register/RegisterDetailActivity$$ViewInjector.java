/*
 * Binds RegisterDetailActivity's views. inject looks up the submit button, the list view and the
 * tip text in source, casts each one into its field, and wires the submit click to home(). A
 * missing view throws IllegalStateException naming the field, and reset sets all three fields back
 * to null.
 */
package com.lanrelor.changzheng.register;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.LinearListView;

public class RegisterDetailActivity$$ViewInjector {
    public static void inject(final Views.Finder finder, final RegisterDetailActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.submit);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.submit + "' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
        }
        // The cast throws ClassCastException if the view with the submit id is not a Button.
        target.submit = (Button) view;

        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.submit + "' for method 'home' was not found. If this method binding is optional add '@Optional'.");
        }
        // The listener goes on the same view just stored in submit, before the view variable is
        // reused for the next lookup.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.home();
                    }
                });

        view = finder.findById(source, R.id.list_view);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.list_view + "' for field 'list' was not found. If this field binding is optional add '@Optional'.");
        }
        target.list = (LinearListView) view;

        view = finder.findById(source, R.id.register_tip);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.register_tip + "' for field 'tag' was not found. If this field binding is optional add '@Optional'.");
        }
        target.tag = (TextView) view;
    }

    /**
     * Only the three fields are cleared; the click listener set in inject stays on the button.
     */
    public static void reset(RegisterDetailActivity target) {
        target.submit = null;
        target.list = null;
        target.tag = null;
    }
}
