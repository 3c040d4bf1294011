// Stand-in for Bonree's APM agent: its timed JSON parse; here it only parses, as the real one does underneath.
package com.bonree.agent.android.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public final class JSONObjectInstrumentation {

    private JSONObjectInstrumentation() {
    }

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }
}
