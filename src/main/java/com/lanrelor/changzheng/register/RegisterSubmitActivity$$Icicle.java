/*
 * Saves and restores RegisterSubmitActivity's isRun flag and model under keys prefixed with
 * BASE_KEY. A null Bundle leaves the target untouched, and a missing isRun key reads back as
 * false.
 */
package com.lanrelor.changzheng.register;

import android.os.Bundle;

import com.lanrelor.changzheng.model.RegisterInfoModel;

// Generated code from Icepick. Do not modify!
final class RegisterSubmitActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changzheng.register.RegisterSubmitActivity$$Icicle.";

  private RegisterSubmitActivity$$Icicle() {
  }

  public static void saveInstanceState(RegisterSubmitActivity target, Bundle state) {
    state.putBoolean(BASE_KEY + "isRun", target.isRun);
    state.putParcelable(BASE_KEY + "model", target.model);
  }

  public static void restoreInstanceState(RegisterSubmitActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.isRun = state.getBoolean(BASE_KEY + "isRun");
    target.model = (RegisterInfoModel) state.getParcelable(BASE_KEY + "model");
  }
}
