/*
 * Binds OnlineAddCardActivity's code button, name, ID card, phone, code, address and add button
 * from the source by id, and throws IllegalStateException when any of them is missing. It also
 * wires two click handlers. The code button requests a phone verification code through
 * GetPhoneValidTask. The add button checks the ID card and then sends an AddOnLineCardTask with
 * the trimmed field values. Both handlers also read captchaEdit, captchaId and the radio buttons,
 * which the activity sets up itself after inject.
 */
package com.lanrelor.changzheng.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.user.task.AddOnLineCardTask;
import com.lanrelor.changzheng.user.task.GetPhoneValidTask;

import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ValidUtils;

/**
 * inject is reached through Views.inject in the activity's onCreate. At that point captchaEdit is
 * still null, but it has been assigned by the time any click arrives.
 */
public class OnlineAddCardActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final OnlineAddCardActivity target, Object source) {
    View view;
    // The code button's listener is set right after the button is bound, before any of the edit
    // fields are assigned. This works because the handler reads those fields only when a click
    // happens.
    view = finder.findById(source, R.id.btnVailid);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btnVailid + "' for field 'btnVailid' was not found. If this field binding is optional add '@Optional'.");
    }
    target.getCodeButton = (Button) view;

      if (view == null) {
          throw new IllegalStateException("Required view with id '" + R.id.btnVailid + "' for method 'getNum' was not found. If this method binding is optional add '@Optional'.");
      }
      view.setOnClickListener(
              new View.OnClickListener() {
                  @Override public final void onClick(android.view.View v) {
                      CrashTrail.getInstance().onClickEventEnter(v, OnlineAddCardActivity.class);
                      // The third parameter is the captcha id, as onInputConfirmed also passes it;
                      // the captcha text is trimmed.
                      new GetPhoneValidTask(target, target).setParams(target.phoneEdit.getText().toString(), "1", target.captchaId, target.captchaEdit.getText().toString().trim()).httpRequest.request();
                  }
              }
      );

    // This lookup uses a literal numeric id instead of an R field, and the error message embeds
    // the same literal.
    view = finder.findById(source, 2131427574);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427574' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.nameEdit = (EditText) view;

    view = finder.findById(source, R.id.id_Card);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.id_Card + "' for field 'id_Card' was not found. If this field binding is optional add '@Optional'.");
    }
    target.idCardEdit = (EditText) view;

    // Also looked up by a literal numeric id. This phone field is what both click handlers read
    // the number from.
    view = finder.findById(source, 2131427577);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131427577' for field 'phone' was not found. If this field binding is optional add '@Optional'.");
    }
    target.phoneEdit = (EditText) view;

    view = finder.findById(source, R.id.vailid);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.vailid + "' for field 'vailid' was not found. If this field binding is optional add '@Optional'.");
    }
    target.codeEdit = (EditText) view;

    view = finder.findById(source, R.id.addr);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.addr + "' for field 'addr' was not found. If this field binding is optional add '@Optional'.");
    }
    target.addressEdit = (EditText) view;

    view = finder.findById(source, R.id.btnAdd);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btnAdd + "' for field 'btnAdd' was not found. If this field binding is optional add '@Optional'.");
    }
    // The add button is bound here and then given the submit handler below.
    target.submitButton = (Button) view;
      if (view == null) {
          throw new IllegalStateException("Required view with id '" + R.id.btnAdd + "' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
      }
      view.setOnClickListener(
              new View.OnClickListener() {
                  @Override public final void onClick(android.view.View v) {
                      CrashTrail.getInstance().onClickEventEnter(v, OnlineAddCardActivity.class);
                      if (!target.radioOne.isChecked())
                          target.radioTwo.isChecked();
                      // An invalid ID card only shows the id_card_error toast. The other fields
                      // are not validated before the request is sent.
                      if (!ValidUtils.isValidIdCard(target.idCardEdit))
                          Toaster.show(target, R.string.id_card_error);

                      else {
                          // All five values are trimmed, so " 13800 " is sent as "13800". The
                          // captcha input is not part of this request.
                          String idCard = target.idCardEdit.getText().toString().trim();
                          String patName = target.nameEdit.getText().toString().trim();
                          String address = target.addressEdit.getText().toString().trim();
                          String phone = target.phoneEdit.getText().toString().trim();
                          String code = target.codeEdit.getText().toString().trim();

                          // The request keys are patName, phone, IDCard, vercode and patAddress. A
                          // new task is created on every valid click.
                          AddOnLineCardTask task = new AddOnLineCardTask(target, target);
                          task.request.add("patName", patName);
                          task.request.add("phone", phone);
                          task.request.add("IDCard", idCard);
                          task.request.add("vercode", code);
                          task.request.add("patAddress", address);
                          task.request.request();
                      }

                  }
              }
      );
  }

  /**
   * Clears only the seven views bound above; radioOne, radioTwo and captchaEdit are not cleared.
   * The click listeners remain attached to their views.
   */
  public static void reset(OnlineAddCardActivity target) {
    target.getCodeButton = null;
    target.nameEdit = null;
    target.idCardEdit = null;
    target.phoneEdit = null;
    target.codeEdit = null;
    target.addressEdit = null;
    target.submitButton = null;
  }
}
