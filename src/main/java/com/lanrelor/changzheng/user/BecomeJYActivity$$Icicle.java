/*
 * Saves BecomeJYActivity's fromSource int into a Bundle under a key prefixed with this class's
 * name, and restores it from there; restore returns early on a null Bundle and leaves the field
 * unchanged.
 */
package com.lanrelor.changzheng.user;

import android.os.Bundle;

final class BecomeJYActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changzheng.user.BecomeJYActivity$$Icicle.";

  private BecomeJYActivity$$Icicle() {
  }

  public static void saveInstanceState(BecomeJYActivity target, Bundle state) {
    // Save and restore must use the same key, "from" appended to BASE_KEY.
    state.putInt(BASE_KEY + "from", target.fromSource);
  }

  public static void restoreInstanceState(BecomeJYActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.fromSource = state.getInt(BASE_KEY + "from");
  }
}
