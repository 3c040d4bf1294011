/*
 * Runs the app's home screen: a banner pager with three dot indicators sized to the screen width,
 * a user button and a grid of items that each open another screen. `onCreate` sets the layout,
 * binds views, then configures the pager and checks for updates. `onResume` and `onPause` forward
 * to the pager, and `onResume` also refreshes the user icon from the login flag. Back must be
 * pressed twice within 3 seconds to finish, and an intent whose `exit` extra is true finishes a
 * running instance.
 */
package zj.health.patient.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.register.RegisterNoteActivity;
import com.lanrelor.changzheng.report.ReportSearchActivity;
import com.pelvofen.widget.CatchViewPager;

import zj.health.patient.AppContext;
import zj.health.patient.activitys.article.ArticleCategoryActivity;
import zj.health.patient.activitys.healthpedia.HealthCategoryActivity;
import zj.health.patient.activitys.hospital.doctor.DepartmentListActivity;
import zj.health.patient.activitys.hospital.navigation.HospitalWebDetailActivity;
import zj.health.patient.activitys.more.MoreMainActivity;
import zj.health.patient.activitys.symptom.SymptomCheckManageActivity;
import zj.health.patient.adapter.HomePagerAdapter;
import zj.health.patient.uitls.Toaster;

/**
 * @ClassName: HomeActivity
 * @Description: 首页
 */
public class HomeActivity extends Activity {

    /**
     * Fields are package-private and left unassigned here because the binder writes them directly
     * during `Views.inject`.
     */
    @InjectView(R.id.pager)
    CatchViewPager pager;
    @InjectView(R.id.home_header_dot_1)
    ImageView dot1;
    @InjectView(R.id.home_user)
    ImageButton user;
    @InjectView(R.id.home_header_dot_3)
    ImageView dot3;
    @InjectView(R.id.home_header_dot_2)
    ImageView dot2;
    private HomePagerAdapter adapter;
    private long delayedTime = 50;
    /**
     * Time of the back press that last showed the exit tip; it starts at 0, so the first press
     * always shows the tip.
     */
    private long currentTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home);
        // Must follow `setContentView` so the views exist, and must precede `init`, which uses
        // `pager` and the dots.
        Views.inject(this);

        init();

        UpdateUitl.checkUpdate(this, false);
    }

    private void init() {

        // Sizes the pager before its adapter is attached.
        calculateHeight();

        adapter = new HomePagerAdapter(this);
        pager.setAdapter(adapter);
        // Dots are added in order 1, 2, 3, which differs from the field declaration order.
        pager.addDots(dot1);
        pager.addDots(dot2);
        pager.addDots(dot3);
        pager.setFocused(R.drawable.bg_dot_focused);
        pager.setNormal(R.drawable.bg_dot_normal);
        pager.setChange(true);
    }

    private void calculateHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // scale the 520x235 banner design (on a 540 wide screen) to the actual screen width
        int screenWidth = dm.widthPixels;
        // Multiplying before dividing limits integer truncation; for example, a width of 1080
        // gives 1080*520/540 = 1040, then 1040*235/520 = 470 pixels high.
        int actualWidth = screenWidth * 520 / 540;
        int actualHeight = actualWidth * 235 / 520;
        pager.getLayoutParams().height = actualHeight;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The returned flag is ignored here; the intent only matters for its `exit` extra.
        exit(intent);
    }

    /**
     * Returns true only when the `exit` extra is true and the activity has been finished; a null
     * intent or a missing extra returns false.
     */
    private boolean exit(Intent intent) {
        if (intent != null) {
            boolean isExit = intent.getBooleanExtra("exit", false);
            if (isExit) {
                finish();
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        pager.onResume();
        // Checked on every resume so the icon reflects a login or logout done on another screen.
        initLogin();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pager.onPause();
    }

    private void initLogin() {
        if (AppContext.isLogin) {
            user.setImageResource(R.drawable.btn_user_login_selector);
        } else {
            user.setImageResource(R.drawable.btn_user_nologin_selector);
        }
    }

    @OnClick(R.id.home_item_3)
    public void symptom() {
        Intent intent = new Intent(this, SymptomCheckManageActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.home_item_4)
    public void navigation() {
        Intent intent = new Intent(this, HospitalWebDetailActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.home_item_5)
    public void article() {
        Intent intent = new Intent(this, ArticleCategoryActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.home_item_6)
    public void healthPedia() {
        Intent intent = new Intent(this, HealthCategoryActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.home_item_1)
    public void department(View view) {
        Intent intent = new Intent(this, DepartmentListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.home_item_2)
    public void register() {
        startActivity(new Intent(this, RegisterNoteActivity.class));
    }

    @OnClick(R.id.home_item_7)
    public void report() {
        startActivity(new Intent(this, ReportSearchActivity.class));
    }

    @OnClick(R.id.home_more)
    public void more(View v) {
        Intent intent = new Intent(this, MoreMainActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.home_user)
    public void info() {
        // Opens the user screen, marking it with the `user` extra `"1"`.
        Intent intent = new Intent(this, NormalActivity.class).putExtra("user", "1");
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a press at 10000 ms shows the tip and stores 10000; a second press at
            // 11500 ms is 1500 ms later, under 3000, so the activity finishes.
            if ((System.currentTimeMillis() - currentTime) >= 3000) {
                currentTime = System.currentTimeMillis();
                Toaster.show(this, R.string.exit_tip);
                return true;
            } else {
                // After finishing, control falls through and returns false, as it does for every
                // key other than back.
                finish();
            }
        }
        return false;
    }
}
