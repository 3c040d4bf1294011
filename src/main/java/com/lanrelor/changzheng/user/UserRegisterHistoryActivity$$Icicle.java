/*
 * Saves and restores the type field of UserRegisterHistoryActivity in a Bundle, under BASE_KEY
 * plus "type".
 */
package com.lanrelor.changzheng.user;

import android.os.Bundle;

final class UserRegisterHistoryActivity$$Icicle {
  private UserRegisterHistoryActivity$$Icicle() {
  }

  private static final java.lang.String BASE_KEY = "com.lanrelor.changzheng.user.UserRegisterHistoryActivity$$Icicle.";

  public static void saveInstanceState(com.lanrelor.changzheng.user.UserRegisterHistoryActivity target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(com.lanrelor.changzheng.user.UserRegisterHistoryActivity target, Bundle state) {
    // A null Bundle leaves type unchanged, and a Bundle without the key yields 0.
    if (state == null) {
      return;
    }
    target.type = state.getInt(BASE_KEY + "type");
  }
}
