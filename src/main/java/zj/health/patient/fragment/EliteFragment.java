/*
 * Shows the fragment_elite screen with the patient phone number from AppConfig and four text
 * entries that open the notes, health, registration history and tool list screens. The fragment
 * itself is the click listener for all four entries, and onClick chooses the screen by view id.
 * The entries reuse ids named adapter_report_child_*, so the layout and the switch must use the
 * same ids. Each lifecycle override wraps its super call in ActivityInfo trace calls.
 */
package zj.health.patient.fragment;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.elite.EliteNoteActivity;
import com.lanrelor.changzheng.elite.HealthActivity;
import com.lanrelor.changzheng.elite.RegisterEliteHistoryActivity;

import zj.health.patient.AppConfig;
import zj.health.patient.activitys.healthpedia.tools.ToolListActivity;

@Instrumented
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class EliteFragment extends Fragment implements View.OnClickListener {
	private TextView noteView, healthView, historyView, toolView;
	TextView phoneView;
	private AppConfig config;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ActivityInfo.startTraceFragment(this.getClass().getName());
		View currentView = inflater.inflate(R.layout.fragment_elite, container, false);
		ActivityInfo.endTraceFragment(this.getClass().getName());return currentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		phoneView = (TextView) getView().findViewById(R.id.tel);
		// These ids also carry the report row names, but within fragment_elite they identify the
		// four entries handled in onClick.
		noteView = (TextView) getView().findViewById(R.id.adapter_report_child_name);
		healthView = (TextView) getView().findViewById(R.id.adapter_report_child_parentname);
		historyView = (TextView) getView().findViewById(R.id.adapter_report_child_details);
		toolView = (TextView) getView().findViewById(R.id.adapter_report_child_value_txt);
		// The phone number is read once here, so a later change to "patient_phone" shows only
		// after the fragment's activity is created again.
		config = AppConfig.getInstance(getActivity());
		// The text is set as stored, so if AppConfig holds no value under "patient_phone",
		// whatever it returns is what the field shows.
		String phone = config.get("patient_phone");
		phoneView.setText(phone);
		// Only these four views get this listener; phoneView has none, so tapping the number does
		// nothing.
		noteView.setOnClickListener(this);
		healthView.setOnClickListener(this);
		historyView.setOnClickListener(this);
		toolView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {CrashTrail.getInstance().onClickEventEnter(v,this);
		// Each case must match an id registered in onActivityCreated; renaming an id in the layout
		// needs the same change here.
		switch (v.getId()) {
			case R.id.adapter_report_child_name:
				startActivity(new Intent(getActivity(), EliteNoteActivity.class));
				break;
			case R.id.adapter_report_child_parentname:
				startActivity(new Intent(getActivity(), HealthActivity.class));
				break;
			case R.id.adapter_report_child_details:
				startActivity(new Intent(getActivity(), RegisterEliteHistoryActivity.class));
				break;
			case R.id.adapter_report_child_value_txt:
				startActivity(new Intent(getActivity(), ToolListActivity.class));
				break;
			// Any other view id does nothing.
			default:
				break;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The trace start and end calls bracket super.onCreate so the span covers the framework's
		// create work.
		ActivityInfo.startTraceActivity(this.getClass().getName());super.onCreate(savedInstanceState);ActivityInfo.endTraceActivity(this.getClass().getName());
	}

    @Override
	public void onPause() {
		ActivityInfo.pauseActivity(this.getClass().getName());super.onPause();
	}
	@Override
	public void onResume() {
		// The resume trace begins before super.onResume and ends after it, so the span covers the
		// framework's resume work.
		ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());super.onResume();ActivityInfo.endResumeTrace(this.getClass().getName());
	}
	@Override
	public void onStart() {
		ActivityInfo.onStartTrace(this.getClass().getSimpleName());super.onStart();ActivityInfo.endStartTrace(this.getClass().getSimpleName());
	}
	@Override
	public void onStop() {
		// As in DoctorFragment, the stop is recorded only after super.onStop has run.
		super.onStop();ActivityInfo.stopActivity();
	}
}
