/*
 * Saves and restores RegisterDoctorActivity's deptCode and deptName in a Bundle, so the chosen
 * department survives the activity being recreated.
 */
package com.lanrelor.changzheng.register;

import android.os.Bundle;

final class RegisterDoctorActivity$$Icicle {
  /**
   * Prefix for both keys, keeping these entries apart from other keys in the same Bundle.
   */
  private static final String BASE_KEY = "com.lanrelor.changzheng.register.RegisterDoctorActivity$$Icicle.";

  private RegisterDoctorActivity$$Icicle() { }

  public static void saveInstanceState(RegisterDoctorActivity target, Bundle state) {
    state.putString(BASE_KEY + "dept_code", target.deptCode);
    state.putString(BASE_KEY + "dept_name", target.deptName);
  }

  public static void restoreInstanceState(RegisterDoctorActivity target, Bundle state) {
    // A null Bundle leaves both fields unchanged.
    if (state == null) {
      return;
    }
    target.deptCode = state.getString(BASE_KEY + "dept_code");
    target.deptName = state.getString(BASE_KEY + "dept_name");
  }
}
