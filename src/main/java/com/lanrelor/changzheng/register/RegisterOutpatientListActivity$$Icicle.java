/*
 * Copies RegisterOutpatientListActivity's four state fields into a Bundle and back, each under
 * BASE_KEY followed by the field name so the keys do not collide with other entries in the same
 * Bundle. restoreInstanceState returns without touching the target when the Bundle is null, and
 * any key absent from a non-null Bundle reads back as null.
 */
package com.lanrelor.changzheng.register;

import android.os.Bundle;

import com.lanrelor.changzheng.model.RegisterInfoModel;

// Generated code from Icepick. Do not modify!
final class RegisterOutpatientListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changzheng.register.RegisterOutpatientListActivity$$Icicle.";

  private RegisterOutpatientListActivity$$Icicle() {
  }

  public static void saveInstanceState(RegisterOutpatientListActivity target, Bundle state) {
    state.putString(BASE_KEY + "dept_code", target.dept_code);
    state.putString(BASE_KEY + "id", target.id);
    state.putParcelable(BASE_KEY + "model", target.model);
    state.putString(BASE_KEY + "dept_name", target.dept_name);
  }

  public static void restoreInstanceState(RegisterOutpatientListActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.dept_code = state.getString(BASE_KEY + "dept_code");
    target.id = state.getString(BASE_KEY + "id");
    target.model = (RegisterInfoModel) state.getParcelable(BASE_KEY + "model");
    target.dept_name = state.getString(BASE_KEY + "dept_name");
  }
}
