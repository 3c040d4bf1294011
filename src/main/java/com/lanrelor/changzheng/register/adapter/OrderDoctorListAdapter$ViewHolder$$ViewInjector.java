/*
 * Looks up the four views of an OrderDoctorListAdapter.ViewHolder by resource id through a
 * Views.Finder and stores them on the holder. It throws IllegalStateException as soon as any one
 * of them is missing. reset sets the same four fields back to null, so the holder no longer keeps
 * those views.
 */
package com.lanrelor.changzheng.register.adapter;

import android.widget.TextView;

import butterknife.Views;

public class OrderDoctorListAdapter$ViewHolder$$ViewInjector
{

    /**
     * Lookups run in a fixed order: time, desc, type, then the content layout. Fields assigned
     * before a failing lookup stay set, because the exception is thrown without undoing them.
     */
    public static void inject(Views.Finder finder, final OrderDoctorListAdapter.ViewHolder target, Object source)
    {
        android.view.View view;
        view = finder.findById(source, 2131427789);
        if(view == null)
            throw new IllegalStateException("Required view with id '2131427789' for field 'time' was not found. If this field binding is optional add '@Optional'.");
        target.time = (TextView)view;

        view = finder.findById(source, 2131427790);
        if(view == null)
        {
            throw new IllegalStateException("Required view with id '2131427790' for field 'desc' was not found. If this field binding is optional add '@Optional'.");
        } else
        {
            target.desc = (TextView)view;
            view = finder.findById(source, 2131427791);
            if(view == null)
                throw new IllegalStateException("Required view with id '2131427791' for field 'type' was not found. If this field binding is optional add '@Optional'.");
            target.type = (TextView)view;

            view = finder.findById(source, 2131427823);
            if(view == null)
                throw new IllegalStateException("Required view with id '2131427823' for field 'content_layout' was not found. If this field binding is optional add '@Optional'.");
            // The content layout is stored as a plain View with no cast, so any view type with
            // that id is accepted.
            target.contentLayout = view;

            return;
        }
    }

    public static void reset(OrderDoctorListAdapter.ViewHolder target)
    {
        target.time = null;
        target.desc = null;
        target.type = null;
        target.contentLayout = null;
    }
}
