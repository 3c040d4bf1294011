/*
 * Looks up five views of a RegisterDoctorListAdapter.ViewHolder by resource id through a
 * Views.Finder and assigns them to the holder's fields. It throws IllegalStateException for the
 * first one that is missing. reset sets all five fields back to null so the holder releases those
 * views.
 */
package com.lanrelor.changzheng.register.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

public class RegisterDoctorListAdapter$ViewHolder$$ViewInjector
{

    /**
     * Order is fixed: time, desc, type, status icon, then content layout. A failure partway
     * through leaves the fields already assigned in place.
     */
    public static void inject(Views.Finder finder, final RegisterDoctorListAdapter.ViewHolder target, Object source)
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

            view = finder.findById(source, 2131427825);
            if(view == null)
                throw new IllegalStateException("Required view with id '2131427825' for field 'status' was not found. If this field binding is optional add '@Optional'.");
            // The view found for the status id is cast to ImageView, so a different view type
            // under that id throws ClassCastException instead of the missing-view exception.
            target.statusIcon = (ImageView)view;

            view = finder.findById(source, 2131427823);
            if(view == null)
                throw new IllegalStateException("Required view with id '2131427823' for field 'content_layout' was not found. If this field binding is optional add '@Optional'.");
            target.contentLayout = view;

            return;
        }
    }

    /**
     * remarkView is not among the fields cleared here.
     */
    public static void reset(RegisterDoctorListAdapter.ViewHolder target)
    {
        target.time = null;
        target.desc = null;
        target.type = null;
        target.statusIcon = null;
        target.contentLayout = null;
    }
}
