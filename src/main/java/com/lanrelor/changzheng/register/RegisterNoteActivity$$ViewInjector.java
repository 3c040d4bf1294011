/*
 * Binds RegisterNoteActivity's views. inject stores the more view and the open image in fields. It
 * wires clicks on open, the second submit button and the first submit button to open(), call() and
 * submit(). Each lookup throws IllegalStateException if its id is absent from source. The two
 * submit buttons only get listeners and are not stored, so reset clears just more and open.
 */
package com.lanrelor.changzheng.register;

import android.view.View;
import android.widget.ImageView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class RegisterNoteActivity$$ViewInjector {
    public static void inject(final Views.Finder finder, final RegisterNoteActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.register_note_more);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.register_note_more + "' for field 'more' was not found. If this field binding is optional add '@Optional'.");
        }
        target.more = view;

        view = finder.findById(source, R.id.register_note_open);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.register_note_open + "' for field 'open' was not found. If this field binding is optional add '@Optional'.");
        }
        // The ImageView cast throws if the open id belongs to another view type; the listener
        // below is set on this same view.
        target.open = (ImageView) view;

        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.register_note_open + "' for method 'open' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.open();
                    }
                });

        // The view variable is reused here, so the open listener must be set before this lookup.
        view = finder.findById(source, R.id.register_note_submit_2);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.register_note_submit_2 + "' for method 'call' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.call();
                    }
                });

        // register_note_submit_1 triggers submit(), which checks login before moving on;
        // register_note_submit_2 above triggers call().
        view = finder.findById(source, R.id.register_note_submit_1);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.register_note_submit_1 + "' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.submit();
                    }
                });
    }

    public static void reset(RegisterNoteActivity target) {
        target.more = null;
        target.open = null;
    }
}
