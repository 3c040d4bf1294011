/*
 * Shows a booking voucher built from a string array and a card number passed in the intent. From
 * either the header back button or the confirm button, it returns to NormalActivity with
 * FLAG_ACTIVITY_CLEAR_TOP. Views are looked up after setContentView and filled once during
 * onCreate.
 */
package com.lanrelor.changzheng.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.NormalActivity;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class RegisterSuccessActivity extends BaseActivity {

  TextView titleView;
  private TextView nameView;
  private TextView doctorView;
  private TextView feeView;
  private TextView dateView;
  private TextView timeView;
  private TextView cardView;
  private TextView deptView;
  private TextView noticeView;
  private LinearLayout noticeLayout;
  private Button confirmButton;
  ImageButton backButton;
  String[] infos;
  String patientCard;

  @Override protected void onCreate(Bundle savedInstanceState) {
    ActivityInfo.startTraceActivity(getClass().getName());
    super.onCreate(savedInstanceState);
    setContentView(R.layout.register_success);
    // infos needs at least eight entries: indexes 0 to 4, 6 and 7 are read below, and a shorter
    // array throws ArrayIndexOutOfBoundsException during onCreate.
    infos = getIntent().getStringArrayExtra("infos");
    patientCard = getIntent().getStringExtra("patientCard");

    new HeaderView(this).setTitle("预约凭证");

    backButton = (ImageButton) findViewById(R.id.button_back);
    backButton.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View view) {
        CrashTrail.getInstance().onClickEventEnter(view, RegisterSuccessActivity.class);
        Intent intent = new Intent(RegisterSuccessActivity.this, NormalActivity.class);
        // With CLEAR_TOP, an existing NormalActivity instance in the task is brought forward and
        // the screens above it are finished instead of being stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
      }
    });

    titleView = (TextView) findViewById(R.id.text1);
    nameView = (TextView) findViewById(R.id.name_);
    doctorView = (TextView) findViewById(R.id.doctor);
    feeView = (TextView) findViewById(R.id.fee);
    dateView = (TextView) findViewById(R.id.date);
    timeView = (TextView) findViewById(R.id.time);
    cardView = (TextView) findViewById(R.id2.card_view);
    deptView = (TextView) findViewById(R.id.department);
    noticeView = (TextView) findViewById(R.id.notice);
    noticeLayout = (LinearLayout) findViewById(R.id.l1);
    confirmButton = (Button) findViewById(R.id.button_click);

    titleView.setText("预约成功!");
    nameView.setText(infos[0]);
    doctorView.setText(infos[1]);
    // The fee text gets the currency suffix appended; for example, "12" is shown as "12元".
    feeView.setText(infos[2] + "元");
    dateView.setText(infos[3]);
    timeView.setText(infos[4]);
    // The card shown is the text the submit screen's card input held at the moment the result
    // arrived, not a value from infos.
    cardView.setText(patientCard);
    deptView.setText(infos[6]);
    // The notice row is shown only for a non-empty infos[7]; a null or empty value leaves the
    // layout at its default visibility.
    if (!TextUtils.isEmpty(infos[7])) {
      noticeLayout.setVisibility(View.VISIBLE);
      noticeView.setText(infos[7]);
    }

    confirmButton.setOnClickListener(new View.OnClickListener() {

      @Override public void onClick(View view) {
        CrashTrail.getInstance().onClickEventEnter(view, RegisterSuccessActivity.class);
        Intent intent = new Intent(RegisterSuccessActivity.this, NormalActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
      }
    });

    ActivityInfo.endTraceActivity(getClass().getName());
  }
}
