/*
 * Shows a body picture and, when a body area event arrives, opens the list of possible symptoms
 * for that class. Its type comes from the creation arguments or from saved state. After the view
 * is created, a BodyPhotoFragment is placed into the layout's fragment container. While the
 * fragment is resumed it is registered on the shared event bus, so BodyEvent posts reach
 * onItemOnClick only between onResume and onPause.
 */
package zj.health.patient.activitys.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;
import com.squareup.otto.Subscribe;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.AppConfig;
import zj.health.patient.BusProvider;
import zj.health.patient.event.BodyEvent;

@Instrumented
public class SymptomCheckFragment extends Fragment {
    private AppConfig appConfig;
    /**
     * Kept across view recreations, so the same child instance is put back rather than a new one.
     */
    private BodyPhotoFragment bodyPhotoFragment;
    /**
     * The button area of the layout, hidden as soon as the view is inflated.
     */
    private View hiddenView;

    int type;

    public static SymptomCheckFragment newInstance(int type) {
        SymptomCheckFragment fragment = new SymptomCheckFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // First creation reads type from the arguments; recreation restores it from the state
        // saved in onSaveInstanceState.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            // With no arguments, onCreate returns early and appConfig stays null; the trace opened
            // on entry is closed first.
            if (bundle == null) {
                ActivityInfo.endTraceActivity(getClass().getName());
                return;
            }
            type = bundle.getInt("type");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        appConfig = AppConfig.getInstance(getActivity());
        Analytics.track(getActivity(), this);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        View view = inflater.inflate(R.layout.fragment_symptom_check, container, false);
        hiddenView = view.findViewById(R.id.button_layout);
        hiddenView.setVisibility(View.GONE);
        ActivityInfo.endTraceFragment(getClass().getName());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Views.inject(this, view);
        // The body photo fragment is created only once, the first time a view is made.
        if (bodyPhotoFragment == null) {
            bodyPhotoFragment = BodyPhotoFragment.newIntance();
        }
        // The transaction goes through the activity's fragment manager, so the child view is
        // placed into the fragment_layout container, replacing whatever that manager holds there.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_layout, bodyPhotoFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Registration here and unregistration in onPause limit event delivery to the time the
        // fragment is resumed.
        BusProvider.getInstance().register(this);
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }


    /**
     * Called through the bus for each BodyEvent. It passes the event's class id and name to the
     * possible-symptom list screen.
     */
    @Subscribe
    public void onItemOnClick(BodyEvent event) {
        Intent intent = new Intent(getActivity(), PossibleSymptomListActivity.class);
        intent.putExtra("class_id", event.classId);
        intent.putExtra("class_name", event.className);
        startActivity(intent);
    }


    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

}
