/*
 * Binds the views of the confirmation layout to RegisterSubmitsActivity fields, throwing
 * IllegalStateException when a required id is absent, and attaches two click handlers. The submit
 * handler validates the ID-card input, copies the four inputs into the activity's model, and then,
 * depending on the activity's order value, fills either an OrderSubmitsTask or a
 * RegisterSubmitsTask request and sends it. The history handler opens SelectMedicalCardActivity
 * with request code 200, and the activity handles that reply in onActivityResult. inject must run
 * after the content view exists, because every lookup goes through the finder against source;
 * reset later clears the bound view fields.
 */
package com.lanrelor.changzheng.register;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.RegisterSubmitInfoModel;
import com.lanrelor.changzheng.register.task.OrderSubmitsTask;
import com.lanrelor.changzheng.register.task.RegisterSubmitsTask;
import com.lanrelor.changzheng.user.SelectMedicalCardActivity;

import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ValidUtils;

public class RegisterSubmitsActivity$$ViewInjector {
  /**
   * Each lookup has the same shape: find the id in source, throw with the field name if it is
   * missing, otherwise cast and assign. A view of the wrong type surfaces as a ClassCastException
   * rather than the descriptive message.
   */
  public static void inject(Views.Finder finder, final RegisterSubmitsActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.tv_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427391"
          + "' for field 'tvName' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.tvName = (TextView) view;
    }

    view = finder.findById(source, R.id.tv_doctorname);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427664"
          + "' for field 'tvDoctorname' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.tvDoctorName = (TextView) view;
    }

    view = finder.findById(source, R.id.tv_date);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427411"
          + "' for field 'tvDate' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.tvDate = (TextView) view;
    }

    view = finder.findById(source, R.id.tv_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427465"
          + "' for field 'tvTime' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.tvTime = (TextView) view;
    }

    view = finder.findById(source, R.id.tv_fee);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427413"
          + "' for field 'tvFee' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.tvFee = (TextView) view;
    }

    view = finder.findById(source, R.id.patient_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427350"
          + "' for field 'patientName' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.patientNameInput = (EditText) view;
    }

    view = finder.findById(source, R.id.patient_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427352"
          + "' for field 'patientPhone' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.patientPhoneInput = (EditText) view;
    }

    view = finder.findById(source, R.id.idcard);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427349"
          + "' for field 'idCard' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.idCardInput = (EditText) view;
    }

    view = finder.findById(source, R.id.patient_card);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427348"
          + "' for field 'patientCard' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.patientCardInput = (EditText) view;
    }

    view = finder.findById(source, R.id.text1);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427667"
          + "' for field 'text1' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.text1 = (TextView) view;
    }

    view = finder.findById(source, R.id.text2);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427616"
          + "' for field 'text2' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.text2 = (TextView) view;
    }

    view = finder.findById(source, R.id.text3);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427668"
          + "' for field 'text3' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.text3 = (TextView) view;
    }

    view = finder.findById(source, R.id.text4);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427669"
          + "' for field 'text4' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.text4 = (TextView) view;
    }

    // The submit view found here is reused twice: it is stored as submitButton and it also
    // receives the submit click handler.
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427670"
          + "' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.submitButton = (Button) view;
    }
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427670" + "' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(
          new View.OnClickListener() {
            @Override public final void onClick(View v) {
              // Both handlers report the click to the crash-trail agent before doing their own
              // work.
              CrashTrail.getInstance().onClickEventEnter(v, RegisterSubmitsActivity.class);
              // An invalid ID card stops here with a toast. Nothing is copied into the model and
              // no request goes out, so the model keeps whatever values it already had.
              if (!ValidUtils.isValidIdCard(target.idCardInput)) {
                Toaster.show(target, R.string.register_input_vaild_idcard);
              } else {
                // The inputs are read as text at click time, so any edits made after a card was
                // picked on the history screen are what get sent.
                target.model.idCard = target.idCardInput.getText().toString();// 身份证
                target.model.patientName = target.patientNameInput.getText().toString();// 就诊人
                target.model.phone = target.patientPhoneInput.getText().toString();// 联系方式
                target.model.cardId = target.patientCardInput.getText().toString();// 就诊卡id
                // patientId and cardId both take the text of the card input.
                target.model.patientId = target.patientCardInput.getText().toString();// 就诊卡号

                // Only the exact string "100" selects the order task. Calling equals on the
                // literal keeps a null order from throwing and routes it to the register task. The
                // register request adds schedulingId first, and the order request has no
                // schedulingId.
                if ("100".equals(target.order)) {
                  OrderSubmitsTask task = new OrderSubmitsTask(target, target);
                  // The local model is an alias of target.model, so the values read below are the
                  // ones just copied from the inputs.
                  RegisterSubmitInfoModel model = target.model;
                  task.request.add("phone", model.phone);
                  task.request.add("idCard", model.idCard);
                  task.request.add("clinicLabel", model.clinicLabel);
                  task.request.add("checkDT", model.checkDate);
                  task.request.add("amOrPm", model.amOrPm);
                  task.request.add("patientId", model.patientId);
                  task.request.add("patName", model.patientName);
                  // All parameters are added to the request before request() is called to send it.
                  task.request.request();
                } else {
                  RegisterSubmitsTask task = new RegisterSubmitsTask(target, target);
                  RegisterSubmitInfoModel model = target.model;
                  task.request.add("schedulingId", model.schedulingId);
                  task.request.add("idCard", model.idCard);
                  task.request.add("patName", model.patientName);
                  task.request.add("phone", model.phone);
                  task.request.add("clinicLabel", model.clinicLabel);
                  task.request.add("checkDT", model.checkDate);
                  task.request.add("amOrPm", model.amOrPm);
                  task.request.add("patientId", model.patientId);
                  task.request.request();
                }
              }
            }
          });
    }

    view = finder.findById(source, R.id.tv_no);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131427412"
          + "' for field 'tv_no' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.tvNo = (TextView) view;
    }

    // The history view is not kept in a field; only its listener holds a reference, so reset has
    // nothing to clear for it.
    view = finder.findById(source, R.id.history);
    if (view == null) {
      throw new IllegalStateException("Required view with id '"
          + "2131427666" + "' for method 'history' was not found. If this method binding is optional add '@Optional'.");
    } else {
      view.setOnClickListener(
          new View.OnClickListener() {
            @Override public final void onClick(View v) {
              CrashTrail.getInstance().onClickEventEnter(v, RegisterSubmitsActivity.class);
              // Request code 200 is the value onActivityResult checks before it fills the inputs
              // from the chosen card. The extras carry the current order and "from" set to "1" to
              // the picker.
              target.startActivityForResult(
                  new Intent().setComponent(new ComponentName(target, SelectMedicalCardActivity.class))
                      .putExtra("order", target.order)
                      .putExtra("from", "1"), 200);
            }
          });
    }
  }

  /**
   * Nulls each of the fifteen view fields assigned in inject, but leaves model, order and the
   * listeners already attached to the views.
   */
  public static void reset(RegisterSubmitsActivity target) {
    target.tvName = null;
    target.tvDoctorName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvFee = null;
    target.patientNameInput = null;
    target.patientPhoneInput = null;
    target.idCardInput = null;
    target.patientCardInput = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.submitButton = null;
    target.tvNo = null;
  }
}
