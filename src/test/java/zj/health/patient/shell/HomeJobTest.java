package zj.health.patient.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.register.RegisterNoteActivity;
import com.lanrelor.changzheng.user.LoginActivity;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ShellStore;
import zj.health.patient.activitys.LauncherActivity;
import zj.health.patient.activitys.NormalActivity;
import zj.health.patient.activitys.hospital.doctor.DepartmentListActivity;
import zj.health.patient.activitys.hospital.navigation.HospitalWebDetailActivity;
import zj.health.patient.activitys.symptom.SymptomCheckManageActivity;
import zj.health.patient.fragment.HomeFragment;

/**
 * J0: the launcher opens the main screen on the home tab, which shows the stand-in's banner,
 * notices and (logged in) reports; its tiles open their screens, the gated ones login when
 * logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest extends ShellJobTest {

    @Before
    public void noticeOpen() throws Exception {
        // Closing the notice turns it off for the rest of the process (a static of HomeFragment).
        Field autoPlay = HomeFragment.class.getDeclaredField("autoPlay");
        autoPlay.setAccessible(true);
        autoPlay.setBoolean(null, true);
    }

    /** The launcher as Android finds it in the manifest, and the screen it opens. */
    static NormalActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcherInfo = app.getPackageManager().resolveActivity(main, 0);
        assertEquals(LauncherActivity.class.getName(), launcherInfo.activityInfo.name);
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, main).setup().get();
        assertTrue(launcher.isFinishing());
        Intent intent = nextIntent(launcher, NormalActivity.class);
        assertEquals("first", intent.getStringExtra("first"));
        return Robolectric.buildActivity(NormalActivity.class, intent).setup().get();
    }

    @Test
    public void launcherOpensHomeWithBannerAndNotices() throws Exception {
        final NormalActivity home = launch();
        assertTrue(home.getFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);

        final ViewPager banner = (ViewPager) home.findViewById(R.id.banner_pager);
        for (final ShellStore.Banner item : server.store.shell.banners) {
            waitUntil("banner " + item.title, new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    for (int i = 0; i < banner.getAdapter().getCount(); i++) {
                        banner.setCurrentItem(i, false);
                        idle();
                        if (texts(banner).contains(item.title)) return true;
                    }
                    return false;
                }
            });
        }
        assertEquals(3, banner.getAdapter().getCount());

        final View notice = home.findViewById(R.id.header_layout);
        waitUntil("notices", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return notice.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("五一劳动节门诊安排    本周六专家义诊    ", texts(home.findViewById(R.id.header_text)));

        click(home, R.id.header_close);
        assertEquals(View.GONE, notice.getVisibility());
    }

    @Test
    public void tilesOpenTheirScreensAndGatedOnesAskForLogin() throws Exception {
        NormalActivity home = launch();
        int[] open = {R.id.entry_symptom, R.id.entry_department, R.id.entry_hospital_nav};
        Class<?>[] screens = {SymptomCheckManageActivity.class, DepartmentListActivity.class, HospitalWebDetailActivity.class};
        for (int i = 0; i < open.length; i++) {
            click(home, open[i]);
            nextIntent(home, screens[i].asSubclass(Activity.class));
        }
        int[] gated = {R.id.entry_register, R.id.entry_register_same_day, R.id.entry_register_same_day_for_i,
                R.id.entry_report_search, R.id.entry_fee_card, R.id.entry_medical_card_manager,
                R.id.entry_evaluation, R.id.message_queue_entry};
        for (int id : gated) {
            click(home, id);
            nextIntent(home, LoginActivity.class);
        }

        login("13900000001");
        click(home, R.id.entry_register);
        assertEquals("预约须知", nextIntent(home, RegisterNoteActivity.class).getStringExtra("type"));
    }

    @Test
    public void loggedInHomeLoadsTheReportSummary() throws Exception {
        login("13900000002");
        server.store.shell.reportsOf("13900000002").add(new ShellStore.Report("R1001", "血常规", "2024-05-01"));
        NormalActivity home = launch();
        final HomeFragment fragment = (HomeFragment) home.getFragmentManager().findFragmentById(R.id.content);
        waitUntil("reports", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.reportAdapter != null && fragment.reportAdapter.getCount() == 1;
            }
        });
        String row = texts(fragment.reportAdapter.getView(0, null, null));
        assertTrue(row, row.contains("血常规") && row.contains("2024-05-01"));
    }
}
