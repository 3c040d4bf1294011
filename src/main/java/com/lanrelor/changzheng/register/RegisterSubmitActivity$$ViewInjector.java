/*
 * Connects RegisterSubmitActivity to its layout: twelve fields are looked up by id and cast, and
 * five views get click listeners that call submit, valid, history, help and back. Every lookup is
 * required: a missing id throws IllegalStateException naming the field or method, so the layout
 * must contain all of them. The submit and register_submit_v views are each looked up twice, once
 * to assign the field and once to attach the listener. reset sets the twelve fields to null but
 * leaves the listeners attached to the views.
 */
package com.lanrelor.changzheng.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Views;

import com.lanrelor.changzheng.R;

// Generated code from Butter Knife. Do not modify!
public class RegisterSubmitActivity$$ViewInjector {
  /**
   * The lookups are independent of one another; the first missing id throws and stops the rest,
   * and fields assigned before that point keep their values.
   */
  public static void inject(Views.Finder finder, final RegisterSubmitActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.register_submit_doctor_type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296395" + "' for field 'registerType' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast is unchecked, so a view of another type under this id throws ClassCastException
    // rather than the message above.
    target.registerType = (TextView) view;
    view = finder.findById(source, R.id.register_submit_valid);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296290" + "' for field 'patientVf' was not found. If this field binding is optional add '@Optional'.");
    }
    // patientVf holds the code the user types after valid() requests one; submit copies it into
    // model.valid.
    target.patientVf = (EditText) view;
    view = finder.findById(source, R.id.register_submit_idcard);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296286" + "' for field 'idCard' was not found. If this field binding is optional add '@Optional'.");
    }
    target.idCard = (EditText) view;
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296277" + "' for field 'submit' was not found. If this field binding is optional add '@Optional'.");
    }
    // The submit field is handed to TextWatcherFactory in the activity, which drives its state
    // from the watched inputs.
    target.submit = (Button) view;
    view = finder.findById(source, R.id.register_submit_phone);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296287" + "' for field 'patientPhone' was not found. If this field binding is optional add '@Optional'.");
    }
    target.patientPhone = (EditText) view;
    view = finder.findById(source, R.id.register_submit_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296284" + "' for field 'patientName' was not found. If this field binding is optional add '@Optional'.");
    }
    // patientName, patientPhone, idCard and patientId are the inputs that submit copies into the
    // model and onActivityResult can overwrite.
    target.patientName = (EditText) view;
    view = finder.findById(source, R.id.register_submit_doctor_depart);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296392" + "' for field 'registerinfo' was not found. If this field binding is optional add '@Optional'.");
    }
    target.registerinfo = (TextView) view;
    view = finder.findById(source, R.id.register_submit_doctor_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296391" + "' for field 'registerName' was not found. If this field binding is optional add '@Optional'.");
    }
    // registerName is bound here, but the activity shown never sets its text.
    target.registerName = (TextView) view;
    view = finder.findById(source, R.id.register_submit_v);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296289" + "' for field 'vfButton' was not found. If this field binding is optional add '@Optional'.");
    }
    // vfButton is the same view that gets the valid listener below; TimeCount disables it and
    // rewrites its text during the countdown.
    target.vfButton = (Button) view;
    view = finder.findById(source, R.id.register_submit_patient_id);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296285" + "' for field 'patientId' was not found. If this field binding is optional add '@Optional'.");
    }
    target.patientId = (EditText) view;
    view = finder.findById(source, R.id.register_submit_doctor_time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296393" + "' for field 'registerdate' was not found. If this field binding is optional add '@Optional'.");
    }
    // registerinfo, registerdate, registerTimeDesc and registerType show the chosen slot and are
    // filled once in initData.
    target.registerdate = (TextView) view;
    view = finder.findById(source, R.id.register_submit_doctor_time_desc);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296394" + "' for field 'registerTimeDesc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.registerTimeDesc = (TextView) view;
    // Second lookup of submit, this time for the method binding, so a missing id reports the
    // method rather than the field.
    view = finder.findById(source, R.id.submit);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296277" + "' for method 'submit' was not found. If this method binding is optional add '@Optional'.");
    }
    // target is final so the anonymous listener can capture it; the listener keeps a reference to
    // the activity for as long as the view holds the listener.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.submit();
        }
      }
    );
    // Clicking this button calls valid, which checks the phone number before requesting a code.
    view = finder.findById(source, R.id.register_submit_v);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296289" + "' for method 'valid' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.valid();
        }
      }
    );
    // register_people_history has no field binding, only this listener; history starts
    // PeopleListActivity for a result.
    view = finder.findById(source, R.id.register_people_history);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296288" + "' for method 'history' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.history();
        }
      }
    );
    // user_treate_help is also bound only for its click, which opens the help screen.
    view = finder.findById(source, R.id.user_treate_help);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296316" + "' for method 'help' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.help();
        }
      }
    );
    // The header's left button calls back, which shows the same exit dialog as the hardware Back
    // key.
    view = finder.findById(source, R.id.header_left_small);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + "2131296262" + "' for method 'back' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.back();
        }
      }
    );
  }

  /**
   * Only the twelve field references are cleared; the five click listeners stay on the views and
   * still refer to target.
   */
  public static void reset(RegisterSubmitActivity target) {
    target.registerType = null;
    target.patientVf = null;
    target.idCard = null;
    target.submit = null;
    target.patientPhone = null;
    target.patientName = null;
    target.registerinfo = null;
    target.registerName = null;
    target.vfButton = null;
    target.patientId = null;
    target.registerdate = null;
    target.registerTimeDesc = null;
  }
}
