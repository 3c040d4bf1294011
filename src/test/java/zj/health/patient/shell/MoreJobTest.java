/*
 * Drives the "more" screen, reached from HomeActivity, through three flows against the test server
 * that JobTest supplies: sending feedback, checking for and downloading an update, and opening the
 * disclaimer page. Each test starts with openMore() and then uses the inherited helpers to tap
 * views, type text and wait. The tests check toasts, dialogs, started intents and what the
 * server's store received. The update test publishes release 2.0 on the shared store, and the
 * @After method publishes release 1.0 after every test.
 */
package zj.health.patient.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import com.lanrelor.changzheng.R;
import com.pelvofen.updata.manager.service.UpdataService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import apiserver.ShellStore;
import zj.health.patient.JobTest;
import zj.health.patient.activitys.HomeActivity;
import zj.health.patient.activitys.WebClientActivity;
import zj.health.patient.activitys.more.FeedBackActivity;
import zj.health.patient.activitys.more.MoreMainActivity;

/**
 * Feedback, the update check and the terms, from the older home's "more".
 */
@RunWith(RobolectricTestRunner.class)
public class MoreJobTest extends JobTest {

    @After
    public void firstRelease() {
        // Runs after every test, including the update test that publishes 2.0, so the store always
        // ends a test with a 1.0 release published after anything else.
        server.store.shell.publishRelease("1.0", "changzheng-1.0.apk", "首个版本");
    }

    private MoreMainActivity openMore() {
        // Each test begins here: home is started, its "more" tile is tapped and the screen that
        // tap started is returned.
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.home_more);
        return next(home, MoreMainActivity.class);
    }

    @Test
    public void feedbackIsCheckedAndSent() throws Exception {
        MoreMainActivity more = openMore();
        click(more, R.id.more_feedback);
        final FeedBackActivity feedback = next(more, FeedBackActivity.class);
        // Submit stays disabled until both the content and the contact field hold text; it is
        // checked after each of the two fields is filled.
        assertFalse(feedback.findViewById(R.id.feedback_submit).isEnabled());
        type(feedback, R.id.feedback_content, "挂号页面希望增加夜间门诊");
        assertFalse(feedback.findViewById(R.id.feedback_submit).isEnabled());
        type(feedback, R.id.feedback_userinfo, "abc");
        assertTrue(feedback.findViewById(R.id.feedback_submit).isEnabled());
        // "abc" fills the contact field but is neither a phone number nor an e-mail address, so
        // the screen rejects it with a toast and the store's feedback list stays empty.
        click(feedback, R.id.feedback_submit);
        assertEquals("请填写正确的手机号码或电子邮箱", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.shell.feedbacks.isEmpty());

        // An 11-digit mobile number passes the same check.
        type(feedback, R.id.feedback_userinfo, "13800000000");
        click(feedback, R.id.feedback_submit);
        // The screen finishes only after the send completes, so the test polls for that instead of
        // checking at once.
        waitUntil("feedback sent", () -> feedback.isFinishing());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        ShellStore.Feedback sent = server.store.shell.feedbacks.get(0);
        // The client appends a suffix naming the Android client and its version to the text, so
        // only the fixed start of the sent content is compared.
        assertTrue(sent.content, sent.content.startsWith("挂号页面希望增加夜间门诊——来自Android客户端，版本"));
        assertEquals("13800000000", sent.contact);
    }

    @Test
    public void updateCheckOffersANewerVersionAndDownloadsIt() throws Exception {
        MoreMainActivity more = openMore();
        click(more, R.id.more_update);
        // The first check must find nothing newer than the installed app, before 2.0 is published.
        waitUntil("already the latest", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        server.store.shell.publishRelease("2.0", "changzheng-2.0.apk", "新增智能导诊");
        click(more, R.id.more_update);
        waitUntil("the offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 2.0", shadowOf(offer).getTitle().toString());
        // Accepting the offer starts the download service, and idle() lets the click's queued work
        // run.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        // Robolectric records a started service without running it, so the test takes the recorded
        // intent and runs UpdataService itself.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdataService.class.getName(), download.getComponent().getClassName());
        // The service is told to fetch the file from the server's URL for the 2.0 package.
        assertEquals(server.fileUrl("changzheng-2.0.apk"), download.getStringExtra("url"));
        Robolectric.buildService(UpdataService.class, download).create().startCommand(0, 1);
        // The service starts the install screen only once the download is done, so the test waits
        // for that started activity.
        waitUntil("the downloaded package", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        java.io.File apk = new java.io.File(install.getData().getPath());
        // The saved package must be exactly as long as the file the store holds.
        assertEquals(server.store.shell.file("changzheng-2.0.apk").length, apk.length());
        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A notification with a real icon, not 0, must have been posted during the download.
        assertNotEquals(0, shadowOf(notices).getAllNotifications().get(0).icon);
    }

    @Test
    public void termsOpenTheDisclaimerPage() {
        MoreMainActivity more = openMore();
        // The service-terms entry opens the shared web screen, titled "免责声明", on a fixed
        // disclaimer URL.
        click(more, R.id.more_service_role);
        WebClientActivity web = next(more, WebClientActivity.class);
        assertEquals("免责声明", text(web, R.id.header_title));
        WebView page = (WebView) web.findViewById(R.id.webview);
        assertEquals("http://wap.health.example/hospital.htm?action=peopleDisclaimer", shadowOf(page).getLastLoadedUrl());
    }
}
