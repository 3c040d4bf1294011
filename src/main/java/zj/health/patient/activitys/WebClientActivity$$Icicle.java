/*
 * Saves and restores WebClientActivity's `url` and `type` in a Bundle, under keys formed by
 * prefixing each field name with `BASE_KEY`; restoring from a null Bundle leaves both fields
 * unchanged.
 */
package zj.health.patient.activitys;

import android.os.Bundle;

final class WebClientActivity$$Icicle {

    private static final String BASE_KEY =
            "zj.health.patient.activitys.WebClientActivity$$Icicle.";

    private WebClientActivity$$Icicle() {
    }

    public static void saveInstanceState(WebClientActivity target, Bundle outState) {
        outState.putString(BASE_KEY + "url", target.url);
        outState.putInt(BASE_KEY + "type", target.type);
    }

    public static void restoreInstanceState(WebClientActivity target, Bundle state) {
        if (state == null) {
            return;
        }
        target.url = state.getString(BASE_KEY + "url");
        // `getInt` returns 0 when the key is absent, which is the type that `load` treats
        // specially.
        target.type = state.getInt(BASE_KEY + "type");
    }
}
