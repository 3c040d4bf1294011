/*
 * Saves and restores CallNumberQueryListActivity's state: the RegisterInfoModel as a Parcelable
 * plus dept_code, dept_name and id as strings, each under a key prefixed with this class's name.
 * Restore returns early on a null bundle, leaving the fields as they were, and missing keys give
 * null.
 */
package com.lanrelor.changzheng.call;

import android.os.Bundle;

import com.lanrelor.changzheng.model.RegisterInfoModel;

final class CallNumberQueryListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changzheng.call.CallNumberQueryListActivity$$Icicle.";

  public static void saveInstanceState(CallNumberQueryListActivity target, Bundle state) {
    state.putParcelable(BASE_KEY + "model", target.model);
    state.putString(BASE_KEY + "dept_code", target.dept_code);
    state.putString(BASE_KEY + "dept_name", target.dept_name);
    state.putString(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(CallNumberQueryListActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.model = (RegisterInfoModel) state.getParcelable(BASE_KEY + "model");
    target.dept_code = state.getString(BASE_KEY + "dept_code");
    target.dept_name = state.getString(BASE_KEY + "dept_name");
    target.id = state.getString(BASE_KEY + "id");
  }

  private CallNumberQueryListActivity$$Icicle() { }
}
