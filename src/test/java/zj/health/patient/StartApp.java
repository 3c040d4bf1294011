package zj.health.patient;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.pelvofen.httpclient.client.HttpConstants;
import com.pelvofen.updata.manager.Updataconfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import apiserver.ApiServer;

/**
 * The app's start (README: mvn -B test -Dtest=StartApp): the server stand-in on 127.0.0.1, then
 * the launcher Android finds in the manifest and the screen it opens; once the answers have come
 * it prints the screen's texts and writes target/start-screen.png. A plain "mvn test" leaves it
 * out (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Prints and saves rather than asserts. It fails only if a step throws.
     */
    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer();
        HttpConstants.SERVER = server.start(0);
        Updataconfig.URL = HttpConstants.getApiUrl();
        System.out.println("server stand-in: " + HttpConstants.SERVER);
        try {
            Context app = RuntimeEnvironment.getApplication();
            // The MAIN/LAUNCHER intent limited to this package, so the screen comes from the
            // manifest and not from a fixed class name.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
            Class<? extends Activity> launcherClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            Activity first = Robolectric.buildActivity(launcherClass, main).setup().get();
            // If the launcher asks for another screen at once, that screen is the one shown.
            // Otherwise the launcher itself is shown.
            Intent next = shadowOf(first).getNextStartedActivity();
            Activity screen = next == null ? first
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();

            // Let the app settle: the answers (banner, notices, pictures) come on other threads.
            long end = System.currentTimeMillis() + 5000;
            // Always runs the full 5 seconds, unlike waitUntil, because there is no single
            // condition that means settled.
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }

            View decor = screen.getWindow().getDecorView();
            System.out.println("screen: " + screen.getClass().getName());
            System.out.println("texts: " + JobTest.texts(decor));
            // Needs a laid-out decor view. NATIVE graphics mode makes draw paint real pixels into
            // the bitmap.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File("target/start-screen.png");
            OutputStream out = new FileOutputStream(png);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            // Stopped even when a step throws, so the port is released.
            server.stop();
        }
    }
}
