package zj.health.patient.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The app's start: opens the main screen as a first start (which runs the update check) and
 * closes.
 */
public class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "first" extra marks a start from the launcher, which is what triggers the update
        // check.
        startActivity(new Intent(this, NormalActivity.class).putExtra("first", "first"));
        // Finishing here keeps the launcher off the back stack.
        finish();
    }
}
