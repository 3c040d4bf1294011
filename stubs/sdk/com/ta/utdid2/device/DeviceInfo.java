// Stand-in for the utdid SDK's DeviceInfo: a(Context) gives this install's device record, with an
// id made once at random and kept in the app's preferences.
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceInfo {

    private static final String PREFS = "utdid";
    private static final String KEY = "utdid";

    public static synchronized Device a(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            // 24 characters, like the SDK's ids and the all-f fallback in UTDevice.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
            prefs.edit().putString(KEY, id).commit();
        }
        Device device = new Device();
        device.d = id;
        return device;
    }
}
