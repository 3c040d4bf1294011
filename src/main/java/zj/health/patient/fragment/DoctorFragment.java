/*
 * Shows the fragment_doctor screen with three buttons. Each button opens its screen only when
 * AppContext.isLogin is true and otherwise opens LoginActivity. Register opens the registration
 * history, order opens the order records, and the card button opens the medical-card picker with
 * action "select_treate_card" and department "102". When a result arrives for request code 200,
 * the chosen card's patientId and name are saved through SPUtils and the department payment
 * records open. Each lifecycle override wraps its super call in ActivityInfo trace calls, and each
 * click handler first reports the click to CrashTrail.
 */
package zj.health.patient.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.department.DepartmentPayRecordActivity;
import com.lanrelor.changzheng.medicalcard.model.TreateCardModel;
import com.lanrelor.changzheng.medicalrecords.OrderRecordsActivity;
import com.lanrelor.changzheng.user.UserRegisterHistoryActivity;
import com.lanrelor.changzheng.user.LoginActivity;
import com.lanrelor.changzheng.user.SelectMedicalCardActivity;

import zj.health.patient.AppContext;
import zj.health.patient.activitys.utils.SPUtils;

@Instrumented
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class DoctorFragment extends Fragment {
	private View registerButton, orderButton, cardButton;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The start and end trace calls bracket inflation, so the recorded span covers building
		// the layout.
		ActivityInfo.startTraceFragment(this.getClass().getName());
		View currentView = inflater.inflate(R.layout.fragment_doctor, container, false);
		ActivityInfo.endTraceFragment(this.getClass().getName());return currentView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Views are looked up here rather than in onCreateView, because getView returns the
		// inflated layout only after onCreateView has returned.
		registerButton = getView().findViewById(R.id.register);
		orderButton = getView().findViewById(R.id.order);
		cardButton = getView().findViewById(R.id.choose);
		registerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {CrashTrail.getInstance().onClickEventEnter(v,DoctorFragment.class);
				// The login flag is read on every click, so a login finished after this fragment
				// was created takes effect on the next tap.
				boolean isLogin = AppContext.isLogin;
				if (isLogin) {
					Intent intent = new Intent(getActivity(), UserRegisterHistoryActivity.class);
					startActivity(intent);
				} else {
					startActivity(new Intent(getActivity(), LoginActivity.class));
				}
			}
		});
		orderButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {CrashTrail.getInstance().onClickEventEnter(v,DoctorFragment.class);
				boolean isLogin = AppContext.isLogin;
				if (isLogin) {
					Intent intent = new Intent(getActivity(), OrderRecordsActivity.class);
					startActivity(intent);
				} else {
					startActivity(new Intent(getActivity(), LoginActivity.class));
				}
			}
		});
		cardButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {CrashTrail.getInstance().onClickEventEnter(v,DoctorFragment.class);
				boolean isLogin = AppContext.isLogin;
				if (isLogin) {
					// The target is named through an explicit ComponentName, and the action string
					// and department extra travel with the intent.
					Intent selectCard = new Intent().setComponent(
							new ComponentName(getActivity(), SelectMedicalCardActivity.class));
					selectCard.setAction("select_treate_card");
					selectCard.putExtra("department", "102");
					startActivity(selectCard);
				} else {
					startActivity(new Intent(getActivity(), LoginActivity.class));
				}
			}
		});
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both the request code and RESULT_OK must match; a cancelled pick returns without
		// touching the stored values.
		if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
			TreateCardModel treateCardModel = data.getParcelableExtra("data");
			String name = treateCardModel.name;
			String patientId = treateCardModel.patientId;
			// Both values are stored before the payment records screen starts, so they are already
			// saved when it launches.
			SPUtils.saveData(getActivity(), "patientId", patientId);
			SPUtils.saveData(getActivity(), "name", name);
			startActivity(new Intent(getActivity(), DepartmentPayRecordActivity.class));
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
		ActivityInfo.resumeActivity(this.getClass().getName(), this.getClass().getName());super.onResume();ActivityInfo.endResumeTrace(this.getClass().getName());
	}
	@Override
	public void onStart() {
		ActivityInfo.onStartTrace(this.getClass().getSimpleName());super.onStart();ActivityInfo.endStartTrace(this.getClass().getSimpleName());
	}
	@Override
	public void onStop() {
		// Unlike the other hooks, the stop is recorded after super.onStop has run.
		super.onStop();ActivityInfo.stopActivity();
	}
}
