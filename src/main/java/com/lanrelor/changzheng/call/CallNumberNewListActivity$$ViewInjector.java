/*
 * Binds the patient name text view and its surrounding layout for CallNumberNewListActivity,
 * throwing IllegalStateException when either id is missing from the inflated layout; reset nulls
 * both fields.
 */
package com.lanrelor.changzheng.call;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class CallNumberNewListActivity$$ViewInjector {
    public static void inject(Views.Finder finder, final CallNumberNewListActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.register_call_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296318' for field 'patientName' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.patientName = (android.widget.TextView) view;
        }
        view = finder.findById(source, R.id.layout_register_title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296317' for field 'patientLay' was not found. If this field binding is optional add '@Optional'.");
        } else {
            // Kept as a plain View with no cast, since the activity only passes it to
            // ViewUtils.setGone to show or hide it.
            target.patientLay = view;
        }
    }

    public static void reset(CallNumberNewListActivity target) {
        target.patientName = null;
        target.patientLay = null;
    }
}
