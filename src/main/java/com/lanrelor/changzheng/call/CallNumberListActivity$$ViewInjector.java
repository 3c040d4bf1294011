/*
 * Binds the two views a CallNumberListActivity needs, the view pager and the tab strip, by looking
 * each id up through the given finder and casting it to the field's type. A missing view throws
 * IllegalStateException at once, so inject must run after the layout holding both ids is set.
 */
package com.lanrelor.changzheng.call;

import android.view.View;

import butterknife.Views;

import com.lanrelor.changzheng.R;

public class CallNumberListActivity$$ViewInjector {
    public static void inject(Views.Finder finder, final CallNumberListActivity target, Object source) {
        View view;
        view = finder.findById(source, R.id.pager);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296267' for field 'pager' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.pager = (android.support.v4.view.ViewPager) view;
        }
        view = finder.findById(source, R.id.tabs);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131296382' for field 'tabs' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.tabs = (com.pelvofen.widget.PagerSlidingTabStrip) view;
        }
    }

    /**
     * Only clears the two field references; the views themselves are left untouched.
     */
    public static void reset(CallNumberListActivity target) {
        target.pager = null;
        target.tabs = null;
    }
}
