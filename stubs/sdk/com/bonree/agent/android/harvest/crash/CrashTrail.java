// Stand-in for Bonree's APM agent: click trail kept for crash reports; monitoring is off here, so nothing is kept.
package com.bonree.agent.android.harvest.crash;

import android.view.View;

public final class CrashTrail {

    private static final CrashTrail INSTANCE = new CrashTrail();

    private CrashTrail() {
    }

    public static CrashTrail getInstance() {
        return INSTANCE;
    }

    /**
     * Callers pass either the class they sit in or the listener object itself.
     */
    public void onClickEventEnter(View view, Object source) {
    }

    public void onItemClickEnter(View view, int position, Object source) {
    }
}
