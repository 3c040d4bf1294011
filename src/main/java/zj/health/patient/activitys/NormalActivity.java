/*
 * Hosts the four-tab main screen. Each tab row in the bottom bar routes its click through onClick
 * into selectTab, which greys every icon and label, highlights the chosen one and swaps a newly
 * built fragment into the content container. Intent extras read in onCreate decide the first tab
 * and carry a push title and content into the home fragment. The third tab depends on login state
 * and a stored vip value, and two back presses within three seconds close the screen.
 */
package zj.health.patient.activitys;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.user.BecomeJYActivity;
import com.lanrelor.changzheng.user.LoginActivity;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.fragment.DoctorFragment;
import zj.health.patient.fragment.EliteFragment;
import zj.health.patient.fragment.HomeFragment;
import zj.health.patient.fragment.PersonalFragment;
import zj.health.patient.uitls.Toaster;

/**
 * 主 - 邏辑
 *
 */
@Instrumented
public class NormalActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each of the four fragment fields holds the fragment last built for its tab, or null until
     * that tab is first selected; selectTab hides whichever ones exist.
     */
    private Fragment homeFragment;
    private Fragment doctorFragment;
    private Fragment eliteFragment;
    private Fragment personalFragment;
    private View homeTab, doctorTab, eliteTab, personalTab;
    private ImageView homeIcon, doctorIcon, eliteIcon, personalIcon;
    private TextView homeLabel, doctorLabel, eliteLabel, personalLabel;
    private FragmentManager fragmentManager;
    /**
     * Raw value of the 'first' extra; only the exact string "first" triggers the update check.
     */
    String launchFlag;
    /**
     * Value of the 'user' extra; "1" opens on the fourth tab instead of the first.
     */
    private String userType;
    /**
     * Push content and title extras, handed only to the home tab's fragment as arguments; both are
     * null when the intent lacks them.
     */
    private String pushContent;
    private String pushTitle;
    /**
     * Time in milliseconds of the last back press that showed the hint; it starts at 0, so the
     * first press always shows the hint.
     */
    private long lastBackPressTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the framework rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_normal);

        launchFlag = getIntent().getStringExtra("first");
        if ("first".equals(launchFlag)) {
            UpdateUitl.checkUpdate(this, false);
        }

        userType = getIntent().getStringExtra("user");
        pushContent = getIntent().getStringExtra("content");
        pushTitle = getIntent().getStringExtra("title");


        homeTab = findViewById(R.id.tab_home_ly);
        doctorTab = findViewById(R.id.tab_doctor_ly);
        eliteTab = findViewById(R.id.tab_elite_ly);
        personalTab = findViewById(R.id.tab_personl_ly);

        homeIcon = (ImageView) findViewById(R.id.tab_home_iv);
        doctorIcon = (ImageView) findViewById(R.id.tab_doctor_iv);
        eliteIcon = (ImageView) findViewById(R.id.tab_elite_iv);
        personalIcon = (ImageView) findViewById(R.id.tab_personl_iv);

        homeLabel = (TextView) findViewById(R.id.tab_home_tv);
        doctorLabel = (TextView) findViewById(R.id.tab_doctor_tv);
        eliteLabel = (TextView) findViewById(R.id.tab_elite_tv);
        personalLabel = (TextView) findViewById(R.id.tab_personl_tv);

        homeTab.setOnClickListener(this);
        doctorTab.setOnClickListener(this);
        eliteTab.setOnClickListener(this);
        personalTab.setOnClickListener(this);
        // Must be assigned before selectTab, which begins its transaction from this manager.
        fragmentManager = getFragmentManager();
        // Any other 'user' value, including a missing one, opens the home tab.
        if("1".equals(userType)){
            selectTab(3);
        }else{
            selectTab(0);
        }
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying exit=true closes the screen; any other re-delivered intent is
        // ignored and the current tab stays.
        if (intent != null && intent.getBooleanExtra("exit", false)) {
            this.finish();
        }
    }

    /*
    * 点击切换
    * */
    @Override
    public void onClick(View v) {
        CrashTrail.getInstance().onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tab_home_ly:
                selectTab(0);
                break;
            case R.id.tab_doctor_ly:
                selectTab(1);
                break;
            case R.id.tab_elite_ly:
                // For a logged-out user this opens the login screen and leaves the tab unchanged;
                // for a logged-in user the stored 'vip' value decides what happens.
                boolean isLogin = true;
                if (!AppContext.isLogin) {
                    Intent toLogin = new Intent();
                    toLogin.setClass(this, LoginActivity.class);
                    startActivity(toLogin);
                    isLogin = false;
                }
                if (isLogin) {
                    AppConfig config = AppConfig.getInstance(this);
                    // A value of "1" shows the tab, "-1" shows a short message, and any other
                    // value, including none, opens BecomeJYActivity.
                    if ("1".equals(config.get("vip"))) {//审核通过
                        selectTab(2);
                    } else if ("-1".equals(config.get("vip"))) {
                        Toast.makeText(
                                this, "\u60a8\u7533\u8bf7\u7684\u7cbe\u82f1\u7528\u6237\uff0c\u6b63\u5728\u5ba1\u6838\u4e2d\u2026\u2026",
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent(NormalActivity.this, BecomeJYActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.tab_personl_ly:
                selectTab(3);
                break;
            default:
                break;
        }
    }

    /*
    * 切换show
    * */
    private void selectTab(int type) {
        // Every icon is reset to its unselected drawable and every label to grey #A9A9A9, then the
        // switch below turns only the chosen tab blue #2886E1.
        homeIcon.setImageResource(R.drawable.tab_service_h);
        homeLabel.setTextColor(Color.parseColor("#A9A9A9"));
        doctorIcon.setImageResource(R.drawable.tab_appointment_h);
        doctorLabel.setTextColor(Color.parseColor("#A9A9A9"));
        eliteIcon.setImageResource(R.drawable.tab_health_h);
        eliteLabel.setTextColor(Color.parseColor("#A9A9A9"));
        personalIcon.setImageResource(R.drawable.tab_mine_h);
        personalLabel.setTextColor(Color.parseColor("#A9A9A9"));

        // Fragments built earlier are hidden, then the replace below puts a new instance into the
        // container, so a tab never reuses its previous fragment's state.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (homeFragment != null) {
            ft.hide(homeFragment);
        }

        if (doctorFragment != null) {
            ft.hide(doctorFragment);
        }

        if (eliteFragment != null) {
            ft.hide(eliteFragment);
        }

        if (personalFragment != null) {
            ft.hide(personalFragment);
        }

        switch (type) {
            case 0:
                homeIcon.setImageResource(R.drawable.tab_service_p);
                homeLabel.setTextColor(Color.parseColor("#2886E1"));
                // The home fragment gets the push title and content as arguments every time it is
                // selected, not only the first time.
                Bundle b = new Bundle();
                b.putString("title", pushTitle);
                b.putString("content", pushContent);
                homeFragment = new HomeFragment();
                homeFragment.setArguments(b);
                ft.replace(R.id.content, homeFragment);
                break;
            case 1:
                doctorIcon.setImageResource(R.drawable.tab_appointment_p);
                doctorLabel.setTextColor(Color.parseColor("#2886E1"));
                doctorFragment = new DoctorFragment();
                ft.replace(R.id.content, doctorFragment);
                break;
            case 2:
                eliteIcon.setImageResource(R.drawable.tab_health_p);
                eliteLabel.setTextColor(Color.parseColor("#2886E1"));
                eliteFragment = new EliteFragment();
                ft.replace(R.id.content, eliteFragment);
                break;
            // Any type other than 0, 1 or 2 selects the fourth tab.
            default:
                personalIcon.setImageResource(R.drawable.tab_mine_p);
                personalLabel.setTextColor(Color.parseColor("#2886E1"));
                personalFragment = new PersonalFragment();
                ft.replace(R.id.content, personalFragment);
                break;
        }
        // The commit is only scheduled; the swap is applied on a later pass of the main thread.
        ft.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses within 3000 ms of the last hint close the screen. For example, a hint at
        // t=10000 followed by a press at 12500 gives 2500, so the screen finishes. A press at
        // 13500 gives 3500, so the hint shows again and the time resets.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime < 3000) {
                this.finish();
            } else {
                lastBackPressTime = System.currentTimeMillis();
                Toaster.show(this, R.string.vm_back_again);
                return true;
            }
        }
        // Returning false, for other keys and after finish, lets default key handling run.
        return false;
    }
}
