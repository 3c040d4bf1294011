// Stand-in for Bonree's APM agent: custom event reports; monitoring is off here, so nothing is sent.
package com.bonree.agent.android.harvest;

public final class Statistics {

    private Statistics() {
    }

    public static void onEvent(String eventId, String eventName) {
    }
}
