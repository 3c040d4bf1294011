/*
 * Saves the activity's from field into a Bundle under a key prefixed with the class name, and
 * reads it back after the activity is recreated.
 */
package com.lanrelor.changzheng.user;

import android.os.Bundle;

final class UpdateUserInfoActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changzheng.user.UpdateUserInfoActivity$$Icicle.";

  private UpdateUserInfoActivity$$Icicle() {
  }

  public static void saveInstanceState(UpdateUserInfoActivity target, Bundle state) {
    state.putInt(BASE_KEY + "from", target.from);
  }

  public static void restoreInstanceState(UpdateUserInfoActivity target, Bundle state) {
    // With no saved state there is nothing to restore, so from stays as it is.
    if (state == null) {
      return;
    }
    target.from = state.getInt(BASE_KEY + "from");
  }
}
