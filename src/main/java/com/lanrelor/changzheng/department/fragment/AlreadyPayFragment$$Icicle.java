/*
 * Keeps the fragment's type field across recreation: save writes it to a Bundle under a
 * class-prefixed key, and restore reads back that same key.
 */
package com.lanrelor.changzheng.department.fragment;

import android.os.Bundle;

final class AlreadyPayFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changzheng.department.fragment.AlreadyPayFragment$$Icicle.";

  private AlreadyPayFragment$$Icicle() {
  }

  public static void saveInstanceState(AlreadyPayFragment target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(AlreadyPayFragment target, Bundle state) {
    // A null bundle leaves type as it was.
    if (state == null) {
      return;
    }
    target.type = state.getInt(BASE_KEY + "type");
  }
}
