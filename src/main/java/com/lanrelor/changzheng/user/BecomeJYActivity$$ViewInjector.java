/*
 * Binds BecomeJYActivity's name, treatment card, ID card, submit and phone views from the source
 * by id, and throws IllegalStateException as soon as any one of them is missing. It also sets the
 * submit button's click handler. That handler checks the ID card field and, if it passes, sends a
 * BecomeJYTask request built from the four field values. reset clears the five view fields again.
 */
package com.lanrelor.changzheng.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.user.task.BecomeJYTask;

import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ValidUtils;

/**
 * Each lookup either assigns its field or throws, so after inject returns normally all five view
 * fields are non-null.
 */
public class BecomeJYActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final BecomeJYActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.name + "' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.nameEdit = (EditText) view;

    view = finder.findById(source, R.id.identifyNo);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.identifyNo + "' for field 'identifyNo' was not found. If this field binding is optional add '@Optional'.");
    }
    target.treatCardEdit = (EditText) view;

    view = finder.findById(source, R.id.idcard);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.idcard + "' for field 'idcard' was not found. If this field binding is optional add '@Optional'.");
    }
    target.idCardEdit = (EditText) view;

    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.submit + "' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    }
    target.submitButton = (Button) view;
      if (view == null) {
          throw new IllegalStateException("Required view with id '" + R.id.submit + "' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
      }
      // The listener reads target.phoneEdit only when a click happens. phoneEdit is assigned
      // further down in this same method, so it is set before any click can run.
      view.setOnClickListener(
              new View.OnClickListener() {
                  @Override public final void onClick(android.view.View v) {
                      CrashTrail.getInstance().onClickEventEnter(v, BecomeJYActivity.class);
                      // If the ID card fails ValidUtils.isValidIdCard, which receives the EditText
                      // itself, only the id_card_error toast is shown and nothing is sent. The
                      // name and phone fields are not checked here.
                      if (!ValidUtils.isValidIdCard(target.idCardEdit))
                          Toaster.show(target, R.string.id_card_error);
                      else {
                          // The activity is passed as both constructor arguments. Each valid click
                          // builds a new task, so two quick clicks send two requests.
                          BecomeJYTask task = new BecomeJYTask(target, target);
                          // The values are sent without trimming, so a name typed with a trailing
                          // space goes to the server with that space.
                          String name = target.nameEdit.getText().toString();
                          String idcard = target.idCardEdit.getText().toString();
                          String treatcard = target.treatCardEdit.getText().toString();
                          String phone = target.phoneEdit.getText().toString();
                          task.request.add("name", name);
                          task.request.add("id_card", idcard);
                          task.request.add("treate_card", treatcard);
                          task.request.add("phone", phone);
                          // request() must run after all four add calls, otherwise the missing
                          // keys are not part of the request.
                          task.request.request();
                      }
                  }
              }
      );

    view = finder.findById(source, R.id.phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.phone + "' for field 'phone' was not found. If this field binding is optional add '@Optional'.");
    }
    target.phoneEdit = (EditText) view;
  }

  /**
   * Nulls only the five view references. The click listener stays attached to the submit button
   * view.
   */
  public static void reset(BecomeJYActivity target) {
    target.nameEdit = null;
    target.treatCardEdit = null;
    target.idCardEdit = null;
    target.submitButton = null;
    target.phoneEdit = null;
  }
}
