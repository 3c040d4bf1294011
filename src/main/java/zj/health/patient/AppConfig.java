package zj.health.patient;

import android.content.Context;
import android.content.SharedPreferences;

import zj.health.patient.uitls.AesUtils;

/**
 * The app's stored settings and user data (SharedPreferences). Personal data is kept encrypted
 * (storeEncrypt / getDecrypt); an absent key reads as "".
 */
public class AppConfig {

    public static final boolean DEBUG = false;

    /** A demonstration build with a fixed user; this app is not one. */
    public static final boolean isDemo = false;

    private static AppConfig instance;

    private final SharedPreferences preferences;

    private AppConfig(Context context) {
        // The application context is used so that the process-wide instance holds no Activity.
        preferences = context.getApplicationContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static synchronized AppConfig getInstance(Context context) {
        // Only the first caller's context is used; later contexts are ignored.
        if (instance == null) instance = new AppConfig(context);
        return instance;
    }

    public String get(String key) {
        return preferences.getString(key, "");
    }

    public void set(String key, String value) {
        // commit writes to disk before returning, so the caller waits for the write.
        preferences.edit().putString(key, value).commit();
    }

    /**
     * An empty or null value is stored as plain "", and the same key goes to both encryptValue and
     * decryptValue.
     */
    public void storeEncrypt(String key, String value) {
        set(key, value == null || value.length() == 0 ? "" : AesUtils.encryptValue(key, value));
    }

    public String getDecrypt(String key) {
        String value = get(key);
        // A stored "" is returned without decrypting, which matches what storeEncrypt writes for
        // empty values.
        return value.length() == 0 ? "" : AesUtils.decryptValue(key, value);
    }

    public void setUserName(String name) {
        set("user_name", name);
    }

    public String getUserName() {
        return get("user_name");
    }

    /** The profile that booking needs is complete: name, ID card and patient number. */
    public boolean isFull() {
        return getDecrypt("real_name").length() > 0 && getDecrypt("id_card").length() > 0
                && getDecrypt("patient_id").length() > 0;
    }
}
