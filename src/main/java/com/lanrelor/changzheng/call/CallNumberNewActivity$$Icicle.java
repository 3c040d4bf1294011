/*
 * Writes the activity's type and number fields into a Bundle under keys prefixed with this class's
 * name, and reads them back. Restore does nothing on a null bundle, and a missing key gives 0 for
 * type and null for number.
 */
package com.lanrelor.changzheng.call;

import android.os.Bundle;

final class CallNumberNewActivity$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changzheng.call.CallNumberNewActivity$$Icicle.";

  public static void saveInstanceState(CallNumberNewActivity target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
    state.putString(BASE_KEY + "number", target.number);
  }

  public static void restoreInstanceState(CallNumberNewActivity target, Bundle state) {
    if (state == null) {
      return;
    }
    target.type = state.getInt(BASE_KEY + "type");
    target.number = state.getString(BASE_KEY + "number");
  }

  private CallNumberNewActivity$$Icicle() { }
}
