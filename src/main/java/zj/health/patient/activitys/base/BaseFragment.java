/*
 * Base support-library fragment that wraps its create, start, resume, pause and stop callbacks in
 * performance-tracing calls and reports resume and pause to an analytics library. Subclasses get
 * this by extending it, and their overrides must call super to keep the tracing calls paired.
 */
package zj.health.patient.activitys.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.pelvofen.analytics.Analytics;

/**
 * 
 * Fragment 基类
 *
 */

@Instrumented
public class BaseFragment extends Fragment{

    @Override
    public void onResume() {
        // Tracing calls wrap super.onResume so the span covers the framework's own resume work;
        // Analytics.onFragmentResume runs after it.
        ActivityInfo.resumeActivity(this.getClass().getName(),this.getClass().getName());
        super.onResume();
        Analytics.onFragmentResume(this);
        ActivityInfo.endResumeTrace(this.getClass().getName());
    }
    @Override
    public void onPause() {
        // Pause tracing begins before super.onPause; Analytics.onFragmentPause runs after it, pairing with
        // Analytics.onFragmentResume in onResume.
        ActivityInfo.pauseActivity(this.getClass().getName());
        super.onPause();
        Analytics.onFragmentPause(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The start and end calls bracket super.onCreate, so the measured span is the framework's
        // creation work.
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Delegates unchanged, so a subclass that does not override this gets no view from it.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        // Start tracing uses the simple class name, while create, resume and pause use the fully
        // qualified name.
        ActivityInfo.onStartTrace(this.getClass().getSimpleName());
        super.onStart();
        ActivityInfo.endStartTrace(this.getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        // Unlike the other callbacks, stop calls super first and then reports without any class
        // name.
        super.onStop();
        ActivityInfo.stopActivity();
    }
}
