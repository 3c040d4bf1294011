/*
 * Base fragment with helpers reading extras from the host activity's launch intent; both return
 * null while no activity is attached, and isUsable lets subclasses check that state first.
 */
package zj.health.patient.ui;

import android.app.Activity;
import android.support.v4.app.Fragment;

import java.io.Serializable;

public abstract class DialogFragment extends Fragment {

    protected boolean isUsable() {
        return getActivity() != null;
    }

    protected <V extends Serializable> V getSerializableExtra(final String name) {
        final Activity activity = getActivity();
        return activity != null ? (V) activity.getIntent().getSerializableExtra(name) : null;
    }

    protected String getStringExtra(final String name) {
        final Activity activity = getActivity();
        return activity != null ? activity.getIntent().getStringExtra(name) : null;
    }
}
