/*
 * Saves the activity's isRun countdown flag into a Bundle under a key specific to this class, and
 * reads it back when state is restored.
 */
package com.lanrelor.changzheng.user;

import android.os.Bundle;

final class UserRegisterActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changzheng.user.UserRegisterActivity$$Icicle.";

  private UserRegisterActivity$$Icicle() {
  }

  public static void saveInstanceState(UserRegisterActivity target, Bundle state) {
    state.putBoolean(BASE_KEY + "isRun", target.isRun);
  }

  public static void restoreInstanceState(UserRegisterActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    // A missing key yields false.
    target.isRun = state.getBoolean(BASE_KEY + "isRun");
  }
}
