/*
 * Keeps the unpaid fragment's type field across recreation: save writes it under a key prefixed
 * with this class's name, and restore reads that key back.
 */
package com.lanrelor.changzheng.department.fragment;

import android.os.Bundle;

final class NopayFragment$$Icicle {
  private static final String BASE_KEY = "com.lanrelor.changzheng.department.fragment.NopayFragment$$Icicle.";

  private NopayFragment$$Icicle() {
  }

  public static void saveInstanceState(NopayFragment target, Bundle state) {
    state.putInt(BASE_KEY + "type", target.type);
  }

  public static void restoreInstanceState(NopayFragment target, Bundle state) {
    if (state == null) {
      return;
    }
    target.type = state.getInt(BASE_KEY + "type");
  }
}
