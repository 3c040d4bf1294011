/*
 * Menu screen that shows the app version and routes three taps: one opens a web page, one starts
 * an update check and one opens the feedback form. Views.inject must run after setContentView so
 * that version is bound before its text is written.
 */
package zj.health.patient.activitys.more;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import zj.health.patient.AppContext;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.UpdateUitl;
import zj.health.patient.activitys.WebClientActivity;
import zj.health.patient.activitys.base.BaseActivity;

public class MoreMainActivity extends BaseActivity {
    @InjectView(R.id.more_version_name)
    TextView version;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_more);
        Views.inject(this);
        new HeaderView(this).setHome().setTitle(R.string.more_title);
        // getString fills the format placeholder of the version resource with AppContext.mVersion.
        version.setText(getString(R.string.version, AppContext.mVersion));
    }

    @OnClick(R.id.more_service_role)
    public void service() {
        startActivity(new Intent(this, WebClientActivity.class));
    }

    @OnClick(R.id.more_update)
    public void update() {
        // The true argument is passed to UpdateUitl.checkUpdate; its meaning is decided there.
        UpdateUitl.checkUpdate(this, true);
    }

    @OnClick(R.id.more_feedback)
    public void feedback() {
        startActivity(new Intent(this, FeedBackActivity.class));
    }
}
