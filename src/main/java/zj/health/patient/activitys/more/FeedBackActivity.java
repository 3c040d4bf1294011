/*
 * Shows the feedback form, with a content box and a contact box; the submit button is enabled only
 * while both boxes are non-empty. On submit, the contact text must be a valid phone number or
 * e-mail address. If it is, a FeedBackTask is sent with both texts; otherwise a toast is shown.
 * Views.inject fills the view fields in onCreate, after setContentView and before init attaches
 * the watchers. Icepick bundle state is saved in onSaveInstanceState and restored in init.
 */
package zj.health.patient.activitys.more;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.more.task.FeedBackTask;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ValidUtils;

public class FeedBackActivity extends BaseLoadingActivity<String> {
    @InjectView(R.id.feedback_submit)
    Button feedback_submit;
    @InjectView(R.id.feedback_content)
    EditText feedback_content;
    @InjectView(R.id.feedback_userinfo)
    EditText feedback_userinfo;

    /**
     * These hold the form text as captured at the most recent submit.
     */
    String str_feedback_content;
    String str_feedback_userinfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.layout_feedback);
        // This must follow setContentView so the ids exist in the window; otherwise the injector
        // throws IllegalStateException.
        Views.inject(this);
        new HeaderView(this).setTitle(R.string.more_feedback);

        getContent();
        init(savedInstanceState);

    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        // One shared watcher on both fields re-evaluates the button after every edit to either
        // box.
        feedback_content.addTextChangedListener(feed);
        feedback_userinfo.addTextChangedListener(feed);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @OnClick(R.id.feedback_submit)
    public void feedback() {
        str_feedback_content = feedback_content.getText().toString();
        str_feedback_userinfo = feedback_userinfo.getText().toString();
        // Either format is accepted: an e-mail address fails the phone check but passes the second
        // one.
        if (ValidUtils.isValidPhoneNumber(str_feedback_userinfo)
                || ValidUtils.isValidEmail(str_feedback_userinfo)) {
            new FeedBackTask(this, this)
                    .setClass(str_feedback_content,
                            str_feedback_userinfo)
                    .requestIndex();
        } else {
            Toaster.show(this, R.string.more_feedback_2);
        }
    }

    private TextWatcher feed = new TextWatcherAdapter() {
        public void afterTextChanged(Editable s) {
            feedback_submit.setEnabled(submitEnabled());
        }
    };

    /**
     * TextUtils.isEmpty treats null and zero-length text alike, so whitespace-only text still
     * counts as filled and enables the button.
     */
    private boolean submitEnabled() {
        return !TextUtils.isEmpty(feedback_content.getText()) && !TextUtils.isEmpty(feedback_userinfo.getText());
    }

    private void getContent() {
    }
    @Override
    public void onLoadFinish(String result) {
    }
}
