/*
 * Saves and restores AddTreatCardActivity's isCounting flag in a Bundle, under a key prefixed with
 * this class's name. This lets the countdown's blocked state survive the activity being recreated.
 */
package com.lanrelor.changzheng.user;

import android.os.Bundle;

final class AddTreatCardActivity$$Icicle {
    private static final String BASE_KEY
            = "com.lanrelor.changzheng.user.AddTreatCardActivity$$Icicle.";

    private AddTreatCardActivity$$Icicle() {
    }

    public static void saveInstanceState(AddTreatCardActivity target, Bundle state) {
        state.putBoolean(BASE_KEY + "isRun", target.isCounting);

    }

    public static void restoreInstanceState(AddTreatCardActivity target, Bundle state) {
        // A null Bundle means a fresh start, so isCounting keeps its default of false.
        if (state == null) {
            return;
        }
        // A restored true blocks updateCodeButtonState from the watcher until a new timer finishes.
        target.isCounting
                = state.getBoolean(BASE_KEY + "isRun");
    }
}
