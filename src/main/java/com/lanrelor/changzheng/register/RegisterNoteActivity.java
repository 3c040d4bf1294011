/*
 * Shows the registration notice and leads the user on from it. onCreate reads the "type" extra and
 * starts a RegisterNoticeTask on this activity, but only when that extra is present. The first
 * submit button passes a login and profile check, then opens one of three department lists chosen
 * by the type. The second button opens CallNumberNewActivity, and the open button expands or
 * collapses an extra section.
 */
package com.lanrelor.changzheng.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.call.CallNumberNewActivity;
import com.lanrelor.changzheng.register.task.RegisterNoticeTask;
import com.lanrelor.changzheng.user.LoginActivity;
import com.lanrelor.changzheng.user.UpdateUserInfoActivity;

import zj.health.patient.AppConfig;
import zj.health.patient.AppContext;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.ViewUtils;

public class RegisterNoteActivity extends BaseActivity {

    @InjectView(R.id.register_note_more)
    View more;
    @InjectView(R.id.register_note_open)
    ImageView open;
    /**
     * What the home screen opened this for: "预约须知" (appointment) or "当日挂号" (same-day
     * registration); null when opened from the older home screen.
     */
    public String noticeType;
    public String firstContent;
    public String secondContent;
    public TextView firstContentView;
    public TextView secondContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_register_note);
        Views.inject(this);
        new HeaderView(this).setHome().setTitle(R.string.register_note_title);
        noticeType = getIntent().getStringExtra("type");
        // These two views are found directly rather than injected, so setContentView must have run
        // first.
        firstContentView = (TextView) findViewById(R.id.register_note_content_1);
        secondContentView = (TextView) findViewById(R.id.register_note_content_2);
        if (noticeType != null) {
            new RegisterNoticeTask(this, this).requestIndex();
        }
    }

    @OnClick(R.id.register_note_submit_1)
    public void submit() {
        // Only moves on to department selection when the user is logged in and the profile is
        // complete: same-day registration, appointment, or the older appointment screens.
        if (isLogin()) {
            if ("当日挂号".equals(noticeType)) {
                startActivity(new Intent(this, OrderDepartListsActivity.class));
            } else if ("预约须知".equals(noticeType)) {
                startActivity(new Intent(this, RegisterDepartListsActivity.class));
            } else {
                startActivity(new Intent(this, RegisterDepartListActivity.class));
            }
        }
    }

    @OnClick(R.id.register_note_submit_2)
    public void call() {
        startActivity(new Intent(this, CallNumberNewActivity.class));
    }

    @OnClick(R.id.register_note_open)
    public void open() {
        // Each tap flips the state. A visible more section is passed to setGone with true and gets
        // the open icon; otherwise it gets false and the close icon.
        if (more.getVisibility() == View.VISIBLE) {
            ViewUtils.setGone(more, true);
            open.setImageResource(R.drawable.btn_register_note_open_selector);
        } else {
            ViewUtils.setGone(more, false);
            open.setImageResource(R.drawable.btn_register_note_close_selector);
        }
    }

    /**
     * Returns true only when the user is logged in and the profile is full. Otherwise it starts
     * LoginActivity (not logged in) or UpdateUserInfoActivity (profile incomplete), both with
     * extra from=1, and returns false so submit opens nothing.
     */
    private boolean isLogin() {
        boolean isLogin = false;
        if (AppContext.isLogin) {
            AppConfig appConfig = AppConfig.getInstance(this);
            // isFull is checked only after login; a logged-in user whose profile is incomplete is
            // sent to complete it instead.
            if (!appConfig.isFull()) {
                Intent intent = new Intent(this, UpdateUserInfoActivity.class);
                intent.putExtra("from", 1);
                startActivity(intent);
            } else {
                isLogin = true;
            }
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("from", 1);
            startActivity(intent);
        }
        return isLogin;
    }

}
