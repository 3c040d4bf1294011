/*
 * Binds CallNumberNewActivity's input field and submit button, and wires two click handlers: the
 * submit button calls target.submit() and the help view calls target.help(). Each lookup goes
 * through the finder and throws IllegalStateException if the id is absent, so the layout must
 * contain all three ids before inject runs.
 */
package com.lanrelor.changzheng.call;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class CallNumberNewActivity$$ViewInjector {
    public static void inject(Views.Finder finder, final CallNumberNewActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.report_input);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296315' for field 'input' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.input = (android.widget.EditText) view;
        }
        view = finder.findById(source, R.id.submit);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296277' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.submit = (android.widget.Button) view;
            if (view == null) {
                throw new IllegalStateException("Required view with id '2131296277' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
            } else {
                // The listener keeps the final target, so every click calls back into the activity
                // instance passed to this inject call.
                view.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        target.submit();
                    }
                });
            }
        }
        // The help view is bound only for its click; no field keeps it, so reset has nothing to
        // clear for it.
        view = finder.findById(source, R.id.user_treate_help);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296316' for method 'help' was not found. If this method binding is optional add '@Optional'.");
        } else {
            view.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    target.help();
                }
            });
        }
    }

    /**
     * Clears only the two field references; the click listeners already set on the views stay in
     * place.
     */
    public static void reset(CallNumberNewActivity target) {
        target.input = null;
        target.submit = null;
    }
}
