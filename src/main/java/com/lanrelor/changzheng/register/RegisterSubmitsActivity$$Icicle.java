/*
 * Copies five RegisterSubmitsActivity fields into a Bundle and reads them back, each stored under
 * BASE_KEY plus the field name, so a recreated screen regains its booking model, isRun flag and
 * doctor and department strings.
 */
package com.lanrelor.changzheng.register;

import android.os.Bundle;

import com.lanrelor.changzheng.model.RegisterSubmitInfoModel;

final class RegisterSubmitsActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changzheng.register.RegisterSubmitsActivity$$Icicle.";

  private RegisterSubmitsActivity$$Icicle() {
  }

  public static void saveInstanceState(RegisterSubmitsActivity target, Bundle state) {
    state.putParcelable(BASE_KEY + "model", target.model);
    state.putBoolean(BASE_KEY + "isRun", target.isRun);
    state.putString(BASE_KEY + "doctor", target.doctor);
    state.putString(BASE_KEY + "deptName", target.deptName);
    state.putString(BASE_KEY + "doctorId", target.doctorId);
  }

  /**
   * A null bundle leaves every field untouched; otherwise all five are overwritten, and any absent
   * key gives null for the model and strings and false for isRun.
   */
  public static void restoreInstanceState(RegisterSubmitsActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.model = (RegisterSubmitInfoModel) state.getParcelable(BASE_KEY + "model");
    target.isRun = state.getBoolean(BASE_KEY + "isRun");
    target.doctor = state.getString(BASE_KEY + "doctor");
    target.deptName = state.getString(BASE_KEY + "deptName");
    target.doctorId = state.getString(BASE_KEY + "doctorId");
  }
}
