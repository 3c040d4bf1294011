// Stand-in for Bonree's APM agent: screen trace calls; monitoring is off here, so each call does nothing.
package com.bonree.agent.android.harvest;

public final class ActivityInfo {

    private ActivityInfo() {
    }

    public static void startTraceActivity(String name) {
    }

    public static void endTraceActivity(String name) {
    }

    public static void startTraceFragment(String name) {
    }

    public static void endTraceFragment(String name) {
    }

    public static void resumeActivity(String name, String tag) {
    }

    public static void endResumeTrace(String name) {
    }

    public static void pauseActivity(String name) {
    }

    public static void onStartTrace(String name) {
    }

    public static void endStartTrace(String name) {
    }

    public static void stopActivity() {
    }

    public static void finishActivity(String name) {
    }
}
