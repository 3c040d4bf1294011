/*
 * Finds five views in the source through the finder and stores them in a child view holder, in a
 * fixed order. The first missing view throws IllegalStateException, and fields assigned before it
 * keep their values. reset nulls the same five fields, so the holder no longer refers to the views
 * it was bound to.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

public class ListItemOrderDoctorAdapter$ChildViewHolder$$ViewInjector {
    public static void inject(Views.Finder finder, ListItemOrderDoctorAdapter.ChildViewHolder target, Object source) {
        View view;
        view = finder.findById(source, 2131427789);
        // A null from the finder means no view with this id exists under source, and the same
        // check guards every lookup below.
        if (view == null)
            throw new IllegalStateException("Required view with id '2131427789' for field 'time' was not found. If this field binding is optional add '@Optional'.");
        target.time = (TextView) view;
        view = finder.findById(source, 2131427790);
        if (view == null)
            throw new IllegalStateException("Required view with id '2131427790' for field 'desc' was not found. If this field binding is optional add '@Optional'.");
        target.desc = (TextView) view;
        view = finder.findById(source, 2131427791);
        if (view == null)
            throw new IllegalStateException("Required view with id '2131427791' for field 'type' was not found. If this field binding is optional add '@Optional'.");
        target.type = (TextView) view;
        view = finder.findById(source, 2131427807);
        if (view == null)
            throw new IllegalStateException("Required view with id '2131427807' for field 'title_layout' was not found. If this field binding is optional add '@Optional'.");
        // The two layout fields are declared as plain View, so they are stored without the cast
        // used for the three text views.
        target.titleLayout = view;
        view = finder.findById(source, 2131427823);
        if (view == null)
            throw new IllegalStateException("Required view with id '2131427823' for field 'content_layout' was not found. If this field binding is optional add '@Optional'.");
        target.contentLayout = view;
    }

    /**
     * Clears every field that inject sets and nothing else; rootView, set by the holder's own
     * constructor, is left alone.
     */
    public static void reset(ListItemOrderDoctorAdapter.ChildViewHolder target) {
        target.time = null;
        target.desc = null;
        target.type = null;
        target.titleLayout = null;
        target.contentLayout = null;
    }
}
