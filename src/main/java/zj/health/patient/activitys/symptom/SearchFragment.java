/*
 * Shows a department search box and, for a logged-in user, opens the doctor registration screen
 * for the typed department. The type comes from the creation arguments the first time and from
 * saved state after a restore. The views are inflated in onCreateView and looked up in
 * onActivityCreated, where the click handling is wired. The ActivityInfo calls wrap the lifecycle
 * methods as start and end trace markers.
 */
package zj.health.patient.activitys.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.register.RegisterDoctorActivity;
import com.lanrelor.changzheng.user.LoginActivity;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.uitls.Toaster;

@Instrumented
public class SearchFragment extends Fragment {
    EditText departmentInput;
    private TextView searchButton;
    private AppConfig appConfig;

    /**
     * Package-visible so the generated state helper can read and write it.
     */
    int type;

    /**
     * Use this factory rather than the constructor so that type reaches onCreate through the
     * arguments Bundle.
     */
    public static SearchFragment newInstance(int type){
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // On first creation, type is read from the arguments; after recreation, the value saved by
        // onSaveInstanceState is used instead.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            // Without arguments, onCreate returns early and appConfig stays null, after closing
            // the trace that was opened on entry.
            if (bundle == null) {ActivityInfo.endTraceActivity(getClass().getName());
                return;
            }
            type = bundle.getInt("type");
        } else {
            // Restores type from the key written in onSaveInstanceState.
            Bundles.restoreInstanceState(this, savedInstanceState);
        }

        appConfig = AppConfig.getInstance(getActivity());
        Analytics.track(getActivity(), this);ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores type so that a recreated fragment gets the same value back in onCreate.
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {ActivityInfo.startTraceFragment(getClass().getName());
        View view =  inflater.inflate(R.layout.fragment_symptom_search, container, false);ActivityInfo.endTraceFragment(getClass().getName());
        return  view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding needs the inflated view, so it runs after onCreateView has returned it.
        Views.inject(this, view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are looked up here, after the view exists; the click listener below reads
        // departmentInput when the button is pressed.
        departmentInput = (EditText) getView().findViewById(R.id.department_input);
        searchButton = (TextView) getView().findViewById(R.id.btn_search);
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v,SearchFragment.class);
                // a search needs a logged-in user; otherwise the login screen is opened
                boolean login = AppContext.isLogin;
                if (!login) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                // The login flag is read once into a local, so the two branches cannot both run on
                // the same click.
                if (login) {
                    // The emptiness check uses the untrimmed text: an empty box shows a toast and
                    // opens nothing.
                    if (TextUtils.isEmpty(departmentInput.getText().toString())) {
                        Toaster.show(getActivity(), "请输入科室");
                    } else {
                        Intent intent = new Intent(getActivity(), RegisterDoctorActivity.class);
                        // The department is sent trimmed, together with a fixed "possible" extra
                        // of "1".
                        intent.putExtra("department", departmentInput.getText().toString().trim());
                        intent.putExtra("possible", "1");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }
	@Override
	public void onResume() {ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
		super.onResume();ActivityInfo.endResumeTrace(getClass().getName());
	}



    @Override
    public void onStart() {ActivityInfo.onStartTrace(getClass().getSimpleName());
        super.onStart();ActivityInfo.endStartTrace(getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();ActivityInfo.stopActivity();
    }

}
