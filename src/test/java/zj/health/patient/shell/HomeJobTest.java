/*
 * Covers the main screen's home tab and some code near it. The launcher is found through the
 * package manager, finishes, and opens NormalActivity, whose banner, notice strip and report
 * summary are filled from the server store. When logged out, each gated tile leads to login.
 * Further tests drive the cashier web screen's back button through a history that ends at the
 * Alipay gateway, and check that SPUtils returns saved values in the type of the default passed
 * in.
 */
package zj.health.patient.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.user.LoginActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ShellStore;
import zj.health.patient.JobTest;
import zj.health.patient.activitys.LauncherActivity;
import zj.health.patient.activitys.NormalActivity;
import zj.health.patient.activitys.utils.SPUtils;
import zj.health.patient.activitys.waplinkpay.WapLinkConfig;
import zj.health.patient.activitys.waplinkpay.WapLinkMainActivity1;
import zj.health.patient.fragment.HomeFragment;

/**
 * The launcher opens the main screen on the home tab, which shows the stand-in's banner,
 * notices and, logged in, the report summary. Logged out, the gated tiles ask for a login.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobTest extends JobTest {

    /**
     * Runs before every test. The field is private and static, so it is set through reflection
     * with a null target.
     */
    @Before
    public void noticeOpen() throws Exception {
        // Closing the notice turns it off for the rest of the process (a static of HomeFragment).
        Field autoPlay = HomeFragment.class.getDeclaredField("autoPlay");
        autoPlay.setAccessible(true);
        autoPlay.setBoolean(null, true);
    }

    @Test
    public void launcherOpensHomeWithBannerNoticesAndReports() throws Exception {
        login("13900000002");
        // The report is added for this user before the home screen loads, so the summary should
        // end up with exactly one row.
        server.store.shell.reportsOf("13900000002").add(new ShellStore.Report("R1001", "血常规", "2024-05-01"));
        // The launcher as Android finds it in the manifest, and the screen it opens.
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcherInfo = app.getPackageManager().resolveActivity(main, 0);
        assertEquals(LauncherActivity.class.getName(), launcherInfo.activityInfo.name);
        Activity launcher = start(LauncherActivity.class, main);
        // The launcher finishes once it has started the main screen with the "first" extra.
        assertTrue(launcher.isFinishing());
        NormalActivity home = next(launcher, NormalActivity.class);
        assertEquals("first", home.getIntent().getStringExtra("first"));
        final HomeFragment fragment = (HomeFragment) home.getFragmentManager().findFragmentById(R.id.content);

        final ViewPager banner = (ViewPager) home.findViewById(R.id.banner_pager);
        // For each title in the store, the wait steps through every banner page, idling after
        // each, until one page shows that title.
        for (final ShellStore.Banner item : server.store.shell.banners) {
            waitUntil("banner " + item.title, () -> {
                for (int i = 0; i < banner.getAdapter().getCount(); i++) {
                    banner.setCurrentItem(i, false);
                    idle();
                    if (texts(banner).contains(item.title)) return true;
                }
                return false;
            });
        }
        assertEquals(3, banner.getAdapter().getCount());

        final View notice = home.findViewById(R.id.header_layout);
        waitUntil("notices", () -> notice.getVisibility() == View.VISIBLE);
        // The notice texts are each followed by four spaces.
        assertEquals("五一劳动节门诊安排    本周六专家义诊    ", texts(home.findViewById(R.id.header_text)));
        click(home, R.id.header_close);
        // Closing the strip hides it at once, so no wait is needed.
        assertEquals(View.GONE, notice.getVisibility());

        waitUntil("reports", () -> fragment.reportAdapter != null && fragment.reportAdapter.getCount() == 1);
        String row = texts(fragment.reportAdapter.getView(0, null, null));
        assertTrue(row, row.contains("血常规") && row.contains("2024-05-01"));
        // The report row shows the logged-in user's name, NAME.
        assertEquals(NAME, text(fragment.reportAdapter.getView(0, null, null), R.id.adapter_report_child_parentname));
    }

    @Test
    public void gatedTilesAskForLoginWhenLoggedOut() throws Exception {
        NormalActivity home = start(NormalActivity.class);
        int[] gated = {R.id.entry_register, R.id.entry_register_same_day, R.id.entry_register_same_day_for_i,
                R.id.entry_report_search, R.id.entry_fee_card, R.id.entry_medical_card_manager,
                R.id.entry_evaluation, R.id.message_queue_entry};
        // Each gated tile is clicked while logged out, and the next intent is then checked for
        // LoginActivity.
        for (int id : gated) {
            click(home, id);
            nextIntent(home, LoginActivity.class);
        }
    }

    @Test
    public void cashierBackSkipsTheGatewayAndThePageThatLedThere() {
        String cashierUrl = "http://wap.hospital-portal.example/cashier.htm";
        WapLinkMainActivity1 cashier = start(WapLinkMainActivity1.class, new Intent().putExtra("url", cashierUrl));
        WebView page = (WebView) cashier.findViewById(R.id.approve_wv);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // The cashier, a pay page, and the Alipay gateway the pay page redirected to.
        for (String url : new String[] {cashierUrl, "http://wap.hospital-portal.example/pay.htm", WapLinkConfig.alipayGateway + "?service=pay"}) {
            shadowOf(page).pushEntryToHistory(url);
            client.onPageStarted(page, url, null);
            client.onPageFinished(page, url);
        }
        click(cashier, R.id.top_view_back);
        // Back from the gateway lands on the cashier, skipping both the gateway and the pay page.
        assertEquals(cashierUrl, page.getUrl());
    }

    @Test
    public void savedValuesReadBackInTheirTypes() {
        Context app = RuntimeEnvironment.getApplication();
        SPUtils.saveData(app, "patientId", "20150001");
        SPUtils.saveData(app, "count", 3);
        SPUtils.saveData(app, "paid", true);
        assertEquals("20150001", SPUtils.getData(app, "patientId", ""));
        // The default's type selects how the value is read, so an int saved as 3 comes back as an
        // int.
        assertEquals(3, SPUtils.getData(app, "count", 0));
        assertEquals(true, SPUtils.getData(app, "paid", false));
        // A key that was never saved returns its default, here the long 0.
        assertEquals(0L, SPUtils.getData(app, "since", 0L));
    }
}
