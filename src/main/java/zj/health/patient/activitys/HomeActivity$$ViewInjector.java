/*
 * Binds HomeActivity's home-screen views and wires its click handlers, finding each view by id in
 * `source` through the given finder. `inject` first assigns the five view fields, then attaches an
 * `OnClickListener` to each of nine clickable views, and each listener forwards the click to a
 * matching method on `target`. `home_user` is looked up twice: once for the `user` field and again
 * for the `info` handler. A missing view throws `IllegalStateException` at once, so bindings made
 * before it stay set and later ones are skipped. `reset` clears only the field references.
 */
package zj.health.patient.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.pelvofen.widget.CatchViewPager;

/**
 * Holds no state of its own; both methods are static and act only on the `target` passed in.
 */
public class HomeActivity$$ViewInjector {

    /**
     * Must run after the target's layout is in place, since every lookup here is required and a
     * null result aborts the whole binding with an exception.
     */
    public static void inject(final Views.Finder finder, final HomeActivity target, Object source) {
        // The one local is reused for every lookup, so each block must check it before using it.
        View view;
        // Inject fields.
        view = finder.findById(source, R.id.pager);
        // A null lookup means the id is absent from the current layout; the message names the
        // field so the failing binding can be found.
        if (null == view) {
            throw new IllegalStateException("Required view with id '" +
                    "2131296267" + "' for field 'pager' was not found. If this " +
                    "field binding is optional add '@Optional'.");
        }
        // The cast fails with `ClassCastException` if the layout gives this id a view of another
        // type.
        target.pager = (CatchViewPager) view;

        view = finder.findById(source, R.id.home_header_dot_1);
        if (null == view) {
            throw new IllegalStateException("Required view with id '" +
                    "2131296342" + "' for field 'dot1' was not found. If this " +
                    "field binding is optional add '@Optional'.");
        }
        target.dot1 = (ImageView) view;

        view = finder.findById(source, R.id.home_user);
        if (null == view) {
            throw new IllegalStateException("Required view with id '" +
                    "2131296352" + "' for field 'user' was not found. If this " +
                    "field binding is optional add '@Optional'.");
        }
        // `user` is the same view that the `info` click handler is bound to further down.
        target.user = (ImageButton) view;

        view = finder.findById(source, R.id.home_header_dot_3);
        if (null == view) {
            throw new IllegalStateException("Required view with id '" +
                    "2131296344" + "' for field 'dot3' was not found. If this " +
                    "field binding is optional add '@Optional'.");
        }
        target.dot3 = (ImageView) view;

        view = finder.findById(source, R.id.home_header_dot_2);
        if (null == view) {
            throw new IllegalStateException("Required view with id '" +
                    "2131296343" + "' for field 'dot2' was not found. If this " +
                    "field binding is optional add '@Optional'.");
        }
        target.dot2 = (ImageView) view;

        // Inject methods.
        view = finder.findById(source, R.id.home_user);
        if (null == view) {
            throw new IllegalStateException("Required view with id '" +
                    "2131296352" + "' for method 'info' was not found. If this " +
                    "method binding is optional add '@Optional'.");
        }
        // The anonymous listener captures the final `target`, so the view holds a reference to the
        // activity for as long as the listener stays set.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.info();
                    }
                });

        view = finder.findById(source, R.id.home_item_3);
        if (null == view) {
            throw new IllegalStateException("Required view with id '" +
                    "2131296347" + "' for method 'symptom' was not found. If this " +
                    "method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.symptom();
                    }
                });

        view = finder.findById(source, R.id.home_item_7);
        if (null == view) {
            throw new IllegalStateException("Required view with id '" +
                    "2131296349" + "' for method 'report' was not found. If this " +
                    "method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.report();
                    }
                });

        view = finder.findById(source, R.id.home_item_6);
        if (null == view) {
            throw new IllegalStateException("Required view with id '" +
                    "2131296351" + "' for method 'healthPedia' was not found. If this " +
                    "method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.healthPedia();
                    }
                });

        // department receives the clicked view, unlike most handlers here, which take no arguments.
        view = finder.findById(source, R.id.home_item_1);
        if (null == view) {
            throw new IllegalStateException("Required view with id '" +
                    "2131296348" + "' for method 'department' was not found. If this " +
                    "method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The `view` parameter shadows the outer local and is the view that was
                        // clicked, which here is the `home_item_1` view itself.
                        target.department(view);
                    }
                });

        view = finder.findById(source, R.id.home_item_5);
        if (null == view) {
            throw new IllegalStateException("Required view with id '" +
                    "2131296350" + "' for method 'article' was not found. If this " +
                    "method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.article();
                    }
                });

        view = finder.findById(source, R.id.home_item_4);
        if (null == view) {
            throw new IllegalStateException("Required view with id '" +
                    "2131296346" + "' for method 'navigation' was not found. If this " +
                    "method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.navigation();
                    }
                });

        view = finder.findById(source, R.id.home_item_2);
        if (null == view) {
            throw new IllegalStateException("Required view with id '" +
                    "2131296345" + "' for method 'register' was not found. If this " +
                    "method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        target.register();
                    }
                });

        view = finder.findById(source, R.id.home_more);
        if (null == view) {
            throw new IllegalStateException("Required view with id '" +
                    "2131296353" + "' for method 'more' was not found. If this " +
                    "method binding is optional add '@Optional'.");
        }
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Like `department`, `more` is also handed the clicked view.
                        target.more(view);
                    }
                });
    }

    /**
     * Nulls only the five fields; the listeners set by `inject` stay on their views and still call
     * `target` if clicked.
     */
    public static void reset(HomeActivity target) {
        target.pager = null;
        target.dot1 = null;
        target.user = null;
        target.dot3 = null;
        target.dot2 = null;
    }
}
