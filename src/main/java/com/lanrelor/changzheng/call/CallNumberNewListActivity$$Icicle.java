/*
 * Writes CallNumberNewListActivity's patientId into a Bundle under a key prefixed with this
 * class's name and restores it; restore returns early on a null bundle, and a missing key yields
 * null.
 */
package com.lanrelor.changzheng.call;

import android.os.Bundle;

final class CallNumberNewListActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changzheng.call.CallNumberNewListActivity$$Icicle.";

  public static void saveInstanceState(CallNumberNewListActivity target, Bundle state) {
    state.putString(BASE_KEY + "patientId", target.patientId);
  }

  public static void restoreInstanceState(CallNumberNewListActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.patientId = state.getString(BASE_KEY + "patientId");
  }

  private CallNumberNewListActivity$$Icicle() { }
}
