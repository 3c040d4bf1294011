/*
 * Saves and restores the type and id fields of UserRegisterDetailActivity in a Bundle. Each entry
 * is stored under BASE_KEY plus the field name, which keeps these entries apart from other keys in
 * the same Bundle.
 */
package com.lanrelor.changzheng.user;

import android.os.Bundle;

final class UserRegisterDetailActivity$$Icicle {
  private UserRegisterDetailActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.changzheng.user.UserRegisterDetailActivity$$Icicle.";

  public static void saveInstanceState(com.lanrelor.changzheng.user.UserRegisterDetailActivity target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
    state.putString(BASE_KEY + "id", target.id);
  }

  public static void restoreInstanceState(com.lanrelor.changzheng.user.UserRegisterDetailActivity target, Bundle state) {
    // A null Bundle leaves both fields as they already are.
    if (state == null) {
      return;
    }
    // A Bundle that lacks these keys gives type 0 and id null, because that is what Bundle's
    // getters return for an absent key.
    target.type = state.getInt(BASE_KEY + "type");
    target.id = state.getString(BASE_KEY + "id");
  }
}
