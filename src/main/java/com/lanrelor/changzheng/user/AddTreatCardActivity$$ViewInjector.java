/*
 * Binds AddTreatCardActivity's views and click handlers. inject finds each required view through
 * the Finder, casts it into its activity field, and throws IllegalStateException naming the field
 * if the view is absent. reset clears the same fields. The send-code button starts a
 * GetPhoneValidTask with the phone, the fixed type "2", captchaId and the captcha text. The submit
 * button checks the card type and ID card, maps the type label to a code, and sends an
 * AddTreadCardTask with six form values.
 */
package com.lanrelor.changzheng.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.user.task.AddTreadCardTask;
import com.lanrelor.changzheng.user.task.GetPhoneValidTask;

import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ValidUtils;

public class AddTreatCardActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can read its fields when a click happens rather
   * than when inject runs.
   */
  public static void inject(Views.Finder finder, final com.lanrelor.changzheng.user.AddTreatCardActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131427399);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427399' for field 'btnVailid' was not found. If this field binding is optional add '@Optional'.");
    }
    target.sendCodeButton = (Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427399' for method 'getNum' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(
            View v) {
          CrashTrail.getInstance().onClickEventEnter(v, AddTreatCardActivity.class);
          // The fields are read at click time. captchaEdit is not bound here but assigned in
          // onCreate after Views.inject, and captchaId is whatever the activity holds at that
          // moment. The phone text goes unchanged; the captcha text is trimmed.
          new GetPhoneValidTask(target, target).setParams(target.phoneEdit.getText().toString(), "2", target.captchaId, target.captchaEdit.getText().toString().trim()).httpRequest.request();
        }
      });
    view = finder.findById(source, 2131427391);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427391' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.nameEdit = (EditText) view;
    view = finder.findById(source, 2131427395);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427395' for field 'card' was not found. If this field binding is optional add '@Optional'.");
    }
    target.cardEdit = (EditText) view;
    view = finder.findById(source, 2131427396);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427396' for field 'id_Card' was not found. If this field binding is optional add '@Optional'.");
    }
    target.idCardEdit = (EditText) view;
    view = finder.findById(source, 2131427397);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427397' for field 'phone' was not found. If this field binding is optional add '@Optional'.");
    }
    target.phoneEdit = (EditText) view;
    view = finder.findById(source, 2131427398);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427398' for field 'vailid' was not found. If this field binding is optional add '@Optional'.");
    }
    target.codeEdit = (EditText) view;
    view = finder.findById(source, 2131427392);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427392' for field 'type' was not found. If this field binding is optional add '@Optional'.");
    }
    target.cardTypeView = (TextView) view;
    view = finder.findById(source, 2131427393);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427393' for field 'imgtype' was not found. If this field binding is optional add '@Optional'.");
    }
    target.cardTypeImage = (ImageView) view;
    view = finder.findById(source, 2131427400);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427400' for field 'btnAdd' was not found. If this field binding is optional add '@Optional'.");
    }
    target.submitButton = (Button) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427400' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public final void onClick(
            View v) {
          CrashTrail.getInstance().onClickEventEnter(v, AddTreatCardActivity.class);
          // An empty type label stops submission with a toast before any other check runs.
          if ( TextUtils.isEmpty( target.cardTypeView.getText().toString())) {
            Toaster.show(target, "请选择卡类型");
            return;
          }
          String cardType = null;
          // Maps the label to the request code: 就诊卡 gives "1" and 医保卡 gives "3". Any other label
          // leaves cardType null.
          if("就诊卡".equals(target.cardTypeView.getText().toString())){
            cardType = "1";
          }else if ("医保卡".equals(target.cardTypeView.getText().toString())){
            cardType = "3";
          }
          // Only the ID card goes through ValidUtils here. A failing number shows
          // verify_idcard_hint and stops before a task is created.
          if (!ValidUtils.isValidIdCard(target.idCardEdit)) {
            Toaster.show(target, R.string.verify_idcard_hint);
            return;
          }
          // The task is built first because the parameters are added to its httpRequest. Every
          // value except cardType is trimmed.
          AddTreadCardTask task = new AddTreadCardTask(target, target);
          String cardId = target.cardEdit.getText().toString().trim();
          String name = target.nameEdit.getText().toString().trim();
          String phone = target.phoneEdit.getText().toString().trim();
          String IDCard = target.idCardEdit.getText().toString().trim();
          String vercode = target.codeEdit.getText().toString().trim();
          task.httpRequest.add("cardtype", cardType);
          task.httpRequest.add("cardNo", cardId);
          task.httpRequest.add("patName", name);
          task.httpRequest.add("phone", phone);
          task.httpRequest.add("IDCard", IDCard);
          task.httpRequest.add("vercode", vercode);
          task.httpRequest.request();
        }
      });
  }

  /**
   * Clears the references inject stored. captchaEdit and captchaImage are not touched because
   * inject never set them.
   */
  public static void reset(com.lanrelor.changzheng.user.AddTreatCardActivity target) {
    target.sendCodeButton = null;
    target.nameEdit = null;
    target.cardEdit = null;
    target.idCardEdit = null;
    target.phoneEdit = null;
    target.codeEdit = null;
    target.cardTypeView = null;
    target.cardTypeImage = null;
    target.submitButton = null;
  }
}
