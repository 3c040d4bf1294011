/*
 * Shows a booking confirmation screen: it fills read-only labels from the model and strings passed
 * in the intent, collects patient details in four inputs, and leaves sending them to the injected
 * submit handler. The order extra, read on every creation, switches the title, button text and
 * back behaviour between two modes. With "100" the screen closes at once; any other value asks
 * first through an exit dialog, whose button press comes back to onClick. The model and doctor
 * strings come from the intent on first creation and from the saved bundle after recreation. A
 * card chosen on the history screen returns through onActivityResult, and jumpToResult takes a
 * result array and opens either the pay page or RegisterSuccessActivity.
 */
package com.lanrelor.changzheng.register;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.Statistics;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.medicalcard.model.TreateCardModel;
import com.lanrelor.changzheng.model.RegisterSubmitInfoModel;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.waplinkpay.WapLinkMainActivity1;
import zj.health.patient.uitls.TextWatcherFactory;
import zj.health.patient.uitls.UIHelper;

@Instrumented
public class RegisterSubmitsActivity extends BaseLoadingActivity<String[]>
    implements DialogInterface.OnClickListener {

  TextView tvName;
  TextView tvDoctorName;
  TextView tvDate;
  TextView tvTime;
  TextView tvFee;
  EditText patientNameInput;
  EditText patientPhoneInput;
  EditText idCardInput;
  EditText patientCardInput;
  TextView text1;
  TextView text2;
  TextView text3;
  TextView text4;
  Button submitButton;

  TextView tvNo;

  /**
   * onCreate reads model fields directly, so a first launch without a "model" extra throws a
   * NullPointerException there.
   */
  RegisterSubmitInfoModel model;
  /**
   * doctor, deptName and doctorId are saved with model and isRun in the instance state, so a
   * recreated screen shows them again; order is read from the intent on every creation.
   */
  String order, doctor, deptName, doctorId;
  private TextWatcherFactory textWatcherFactory;

  boolean isRun = false;

  @Override protected void onCreate(Bundle savedInstanceState) {
    ActivityInfo.startTraceActivity(getClass().getName());
    super.onCreate(savedInstanceState);
    setContentView(R.layout.register_submits);
    order = getIntent().getStringExtra("order");
    // Injection must come after setContentView and before the mode branch below, which calls
    // submitButton.setText and would otherwise hit a null field.
    Views.inject(this);

    if ("100".equals(order)) {
      new HeaderView(this).setTitle("挂号信息确认");
      submitButton.setText("确认挂号");
      findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View v) {
          CrashTrail.getInstance().onClickEventEnter(v, RegisterSubmitsActivity.class);
          finish();
        }
      });
    } else {
      new HeaderView(this).setTitle("预约信息确认");
      submitButton.setText("确认预约");

      findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {

        @Override public void onClick(View v) {
          CrashTrail.getInstance().onClickEventEnter(v, RegisterSubmitsActivity.class);
          UIHelper.createExitDialog(RegisterSubmitsActivity.this, RegisterSubmitsActivity.this).show();
        }
      });
    }

    // Intent extras are read only on first creation; a recreated activity takes them from the
    // saved bundle instead.
    if (savedInstanceState == null) {
      model = getIntent().getParcelableExtra("model");
      doctor = getIntent().getStringExtra("doctor");
      deptName = getIntent().getStringExtra("dept_name");
      doctorId = getIntent().getStringExtra("doctor_id");
    } else {
      // Restores model, isRun, doctor, deptName and doctorId from the keys that
      // onSaveInstanceState wrote.
      Bundles.restoreInstanceState(this, savedInstanceState);
    }
    textWatcherFactory = new TextWatcherFactory();
    tvName.setText(deptName);
    tvDoctorName.setText(doctor);
    tvDate.setText(model.checkDate);
    // The two model strings are joined with no separator; for example, registerTime "08:30" with
    // amOrPm "AM" shows "08:30AM".
    tvTime.setText(model.registerTime + model.amOrPm);
    tvNo.setText(model.clinicLabel);
    tvFee.setText(model.registerFee + "元");

    textWatcherFactory.addEdit(patientNameInput);
    // addEdit returns the factory, which is what allows these calls to be chained.
    textWatcherFactory.addEdit(patientPhoneInput).addEdit(patientCardInput).addEdit(idCardInput);
    // The factory gets the button after the inputs are added; onResume runs valid() against this
    // button.
    textWatcherFactory.setSubmit(submitButton);
    Analytics.init(this ,this);
    ActivityInfo.endTraceActivity(getClass().getName());
  }

  @Override protected void onResume() {
    ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
    super.onResume();
    // The check runs again on every resume. onActivityResult runs before onResume, so inputs
    // filled from a picked card are included in that check.
    textWatcherFactory.valid();
    ActivityInfo.endResumeTrace(getClass().getName());
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Runs after super, so outState holds both the framework's view state and the five fields
    // handled by the bundle helper.
    Bundles.saveInstanceState(this, outState);
  }

  public final void jumpToResult(String[] result) {
    // The pay page gets result[1] as its url and result[0] as its id. The other branch passes the
    // whole array together with the card input's current text.
    if ("100".equals(order)) {
      //自助挂号渠道化统计
      Statistics.onEvent("130101", "Payment");
      startActivity(new Intent(this, WapLinkMainActivity1.class)
          .putExtra("url", result[1])
          .putExtra("id", result[0])
          .putExtra("order", order)
          .putExtra("payFrom", 0));
    } else {
      Intent resultIntent = new Intent(this, RegisterSuccessActivity.class);
      resultIntent.putExtra("infos", result);
      resultIntent.putExtra("patientCard", patientCardInput.getText().toString());
      startActivity(resultIntent);
    }
  }

  /**
   * The back key follows the same mode split as the header back button. Returning true consumes
   * it, while any other key goes to super.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (!"100".equals(order)) {
        UIHelper.createExitDialog(this, this).show();
      } else {
        finish();
      }
    } else {
      return super.onKeyDown(keyCode, event);
    }
    return true;
  }

  /**
   * Only the positive button of the exit dialog closes the screen; the other just dismisses it.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    if (which == DialogInterface.BUTTON_POSITIVE) {
      finish();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful reply to request 200 changes the screen. A cancelled pick leaves the
    // labels and inputs as they were.
    if (requestCode == 200 && resultCode == RESULT_OK) {
      TreateCardModel treatCard = data.getParcelableExtra("data");
      text1.setTextColor(Color.parseColor("#2a87e6"));
      text2.setTextColor(Color.parseColor("#2a87e6"));
      text3.setTextColor(Color.parseColor("#2a87e6"));
      text4.setTextColor(Color.parseColor("#2a87e6"));

      patientNameInput.setText(treatCard.name);
      patientPhoneInput.setText(treatCard.phone);
      idCardInput.setText(treatCard.idCard);
      patientCardInput.setText(treatCard.cardNo);
    }
  }
}
