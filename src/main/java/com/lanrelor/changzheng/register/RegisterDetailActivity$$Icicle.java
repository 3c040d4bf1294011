/*
 * Saves RegisterDetailActivity's infos array into a Bundle and reads it back, under a key made of
 * BASE_KEY plus the field name. The private constructor means the class is used only through its
 * static methods.
 */
package com.lanrelor.changzheng.register;

import android.os.Bundle;

final class RegisterDetailActivity$$Icicle {
    private static final String BASE_KEY = "com.lanrelor.changzheng.register.RegisterDetailActivity$$Icicle.";

    private RegisterDetailActivity$$Icicle() {
    }

    public static void saveInstanceState(RegisterDetailActivity target, Bundle bundle) {
        bundle.putStringArray(BASE_KEY + "infos", target.infos);
    }

    public static void restoreInstanceState(RegisterDetailActivity target, Bundle bundle) {
        // A null bundle leaves infos untouched.
        if (bundle == null) {
            return;
        }
        target.infos = bundle.getStringArray(BASE_KEY + "infos");
    }
}
