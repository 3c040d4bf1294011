/*
 * Checks that a logged-in user's evaluation tile opens the web screen on the evaluation page, with
 * the current session id in its query string.
 */
package zj.health.patient.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lanrelor.changzheng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import zj.health.patient.AppContext;
import zj.health.patient.JobTest;
import zj.health.patient.activitys.NormalActivity;
import zj.health.patient.activitys.WebClientActivity;

/**
 * A logged-in user's evaluation tile opens the evaluation page with the session's id.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluationJobTest extends JobTest {

    @Test
    public void evaluationPageCarriesTheSession() {
        login("13900000003");
        NormalActivity home = start(NormalActivity.class);
        click(home, R.id.entry_evaluation);
        WebClientActivity web = next(home, WebClientActivity.class);
        WebView page = (WebView) web.findViewById(R.id.webview);
        // AppContext.session is read after login, so the expected URL carries whatever session
        // that login produced.
        assertEquals("http://test.hospital.example/rubikx/myddc.htm?action=evaluate&sessionId=" + AppContext.session,
                shadowOf(page).getLastLoadedUrl());
    }
}
