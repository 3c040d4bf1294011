/*
 * Shows the account page. onActivityCreated binds the views and attaches listeners, most of which
 * open a screen when AppContext.isLogin is true and the login screen otherwise. onResume re-reads
 * the login state and stored profile each time the page becomes visible, so coming back from login
 * updates the page. Profile values come from AppConfig, some through getDecrypt. Logout clears the
 * shared login state, sets the stored auto_login flag to "0", finishes the host activity and
 * starts NormalActivity with "user" set to "1".
 */
package zj.health.patient.fragment;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.medicalcard.MedicalCardManagementActivity;
import com.lanrelor.changzheng.user.BecomeJYActivity;
import com.lanrelor.changzheng.user.LoginActivity;
import com.lanrelor.changzheng.user.UpdatePassActivity;
import com.lanrelor.changzheng.user.UpdateUserInfoActivity;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.R;
import zj.health.patient.activitys.NormalActivity;
import zj.health.patient.activitys.UpdateUitl;
import zj.health.patient.uitls.ViewUtils;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@Instrumented
public class PersonalFragment extends Fragment {

	Button accountButton;
	TextView userNameText;

	ImageView genderIcon;

	View profileItem;
	View passwordItem;
	View medicalCardItem;
	View updateItem;

	View vipItem;
	View vipDivider;

	Button logoutButton;

	private AppConfig appConfig;

	String sex;

	String phoneNumber;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ActivityInfo.startTraceFragment(getClass().getName());
		View view = inflater.inflate(R.layout.personal_fragment_layout, container, false);
		ActivityInfo.endTraceFragment(getClass().getName());
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injection targets the host activity; the fields of this fragment are filled by the
		// explicit findViewById lookups that follow.
		Views.inject(this.getActivity());
		// Cached here for onResume, which in the fragment lifecycle runs after onActivityCreated,
		// so appConfig is set before it is read there.
		appConfig = AppConfig.getInstance(this.getActivity());

		Analytics.track(getActivity(), this);

		genderIcon = (ImageView) getView().findViewById(R.id.gender_icon);

		medicalCardItem = getView().findViewById(R.id.account_my_medical_card);
		vipItem = getView().findViewById(R.id.account_vip);
		profileItem = getView().findViewById(R.id.account_info);
		passwordItem = getView().findViewById(R.id.account_update_password);
		updateItem = getView().findViewById(R.id.account_update);
		accountButton = (Button) getView().findViewById(R.id.account_go_to_login);
		logoutButton = (Button) getView().findViewById(R.id.account_log_out);
		userNameText = (TextView) getView().findViewById(R.id.account_user_name);
		vipDivider = getView().findViewById(R.id.account_vip_divider);

		vipItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				CrashTrail.getInstance().onClickEventEnter(view, PersonalFragment.class);
				if (AppContext.isLogin) {
					AppConfig appConfig = AppConfig.getInstance(getActivity());
					// A stored vip of "1" means already an elite user and "-1" means the
					// application is under review; any other value, including null, opens the
					// application screen. Comparing from the literal side keeps a null value from
					// throwing.
					if ("1".equals(appConfig.get("vip"))) {
						Toast.makeText(getActivity(), "您已经是精英用户", Toast.LENGTH_SHORT).show();
					} else if ("-1".equals(appConfig.get("vip"))) {
						Toast.makeText(getActivity(), "您申请的精英用户，正在审核中……", Toast.LENGTH_SHORT).show();
					} else {
						startActivity(new Intent(getActivity(), BecomeJYActivity.class));
					}
				} else {
					startActivity(new Intent(getActivity(), LoginActivity.class));
				}
			}
		});

		profileItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				CrashTrail.getInstance().onClickEventEnter(view, PersonalFragment.class);
				if (AppContext.isLogin) {
					startActivity(new Intent(getActivity(),
							UpdateUserInfoActivity.class));
				} else {
					startActivity(new Intent(getActivity(), LoginActivity.class));
				}
			}
		});
		passwordItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				CrashTrail.getInstance().onClickEventEnter(view, PersonalFragment.class);
				if (AppContext.isLogin) {
					startActivity(new Intent(getActivity(), UpdatePassActivity.class));
				} else {
					startActivity(new Intent(getActivity(), LoginActivity.class));
				}
			}
		});

		medicalCardItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				CrashTrail.getInstance().onClickEventEnter(view, PersonalFragment.class);
				if (AppContext.isLogin) {
					startActivity(new Intent(getActivity(),
							MedicalCardManagementActivity.class));
				} else {
					startActivity(new Intent(getActivity(), LoginActivity.class));
				}
			}
		});

		updateItem.setOnClickListener(new View.OnClickListener() {// 版本更新

			@Override
			public void onClick(View view) {
				CrashTrail.getInstance().onClickEventEnter(view, PersonalFragment.class);
				// In demo builds only a toast is shown; otherwise the update check runs with true
				// as its second argument.
				if (AppConfig.isDemo) {
					Toast.makeText(PersonalFragment.this.getActivity(),
							"当前版本是Demo演示版", Toast.LENGTH_LONG).show();
				} else {
					UpdateUitl.checkUpdate(PersonalFragment.this.getActivity(), true);
				}
			}
		});

		accountButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				CrashTrail.getInstance().onClickEventEnter(view, PersonalFragment.class);
				// Does nothing when already logged in; onResume also toggles this button by login
				// state.
				if (!AppContext.isLogin) {
					startActivity(new Intent(getActivity(), LoginActivity.class));
				}
			}
		});
		logoutButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				CrashTrail.getInstance().onClickEventEnter(view, PersonalFragment.class);
				AppConfig config = AppConfig.getInstance(getActivity());
				// The in-memory login flag and session are cleared first, then the stored
				// auto_login flag is set to "0", and only then is the host activity finished and
				// NormalActivity started.
				AppContext.isLogin = false;
				AppContext.session = null;
				config.set("auto_login", "0");
				PersonalFragment.this.getActivity().finish();
				Intent intent = new Intent(getActivity(),
						NormalActivity.class);
				intent.putExtra("user", "1");
				startActivity(intent);
			}
		});

	}

	@Override
	public void onResume() {
		ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
		super.onResume();
		// The login button is toggled the opposite way to the user name and logout button, using
		// the same login flag.
		ViewUtils.setGone(accountButton, AppContext.isLogin);
		ViewUtils.setGone(userNameText, !AppContext.isLogin);
		ViewUtils.setGone(logoutButton, !AppContext.isLogin);

		if (AppContext.isLogin) {

			String name = appConfig.getDecrypt("real_name");
			phoneNumber = appConfig.get("patient_phone");
			sex = appConfig.getDecrypt("user_sex");
			// "1" shows the male icon and "2" the female icon; any other value, including null,
			// leaves whatever image the icon already has.
			if ("1".equals(sex)) {
				genderIcon.setImageResource(R.drawable.male);
			} else if ("2".equals(sex)) {
				genderIcon.setImageResource(R.drawable.female);
			}

			// Falls back to the stored phone number when the decrypted real name is null or empty.
			if (TextUtils.isEmpty(name)) {
				userNameText.setText(phoneNumber);
			} else {
				userNameText.setText(name);
			}
		}

		if (AppContext.isLogin) {
			// Nothing in this class makes the vip entry visible again, so once a "1" value hides
			// it and its divider they stay hidden for the life of this view.
			if ("1".equals(appConfig.get("vip"))) {
				vipItem.setVisibility(View.GONE);
				vipDivider.setVisibility(View.GONE);
			}
		}
		
		ActivityInfo.endResumeTrace(getClass().getName());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		ActivityInfo.startTraceActivity(getClass().getName());
		super.onCreate(savedInstanceState);
		ActivityInfo.endTraceActivity(getClass().getName());
	}

	@Override
	public void onPause() {
		ActivityInfo.pauseActivity(getClass().getName());
		super.onPause();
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
