/*
 * Binds the title text view of a child header holder by finding it in the source through the
 * finder, and reset clears it again; if the view is missing, injection stops with an
 * IllegalStateException.
 */
package com.lanrelor.changzheng.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

public class ListItemOrderDoctorAdapter$ChildHeaderHolder$$ViewInjector
{
    public static void inject(Views.Finder finder, ListItemOrderDoctorAdapter.ChildHeaderHolder target, Object source)
    {
        View view;
        view = finder.findById(source, 2131427824);
        if (view == null)
            throw new IllegalStateException("Required view with id '2131427824' for field 'title' was not found. If this field binding is optional add '@Optional'.");
        target.title = (TextView)view;
    }

    public static void reset(ListItemOrderDoctorAdapter.ChildHeaderHolder target)
    {
        target.title = null;
    }
}
