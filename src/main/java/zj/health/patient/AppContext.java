package zj.health.patient;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.bonreeeventhelper.BonreeHelper;
import zj.health.patient.model.ListItemPossibleSymptomModel;

/**
 * The application: login state and session of this run, and the symptoms picked in the self-check.
 */
public class AppContext extends Application {

    /**
     * This is set in onCreate, and appContext() returns null until then.
     */
    private static AppContext instance;

    /** Logged in during this run. */
    public static boolean isLogin;
    /** The server session of the logged-in user, sent with every request. */
    public static String session;
    /** A request was started and its answer is awaited. */
    public static boolean requestPending;
    /** The home tab has been built once. */
    public static boolean homeCreated;
    /** A push click opens the message list rather than the main screen. */
    public static boolean showMessageQueue;
    /** This app's version name. */
    public static String mVersion = "";

    /**
     * This list lives only as long as the process, and nothing here saves it.
     */
    private final List<ListItemPossibleSymptomModel> symptoms = new ArrayList<ListItemPossibleSymptomModel>();

    public static AppContext appContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // It is set before any other setup so that code run from there can already use
        // appContext().
        instance = this;
        BonreeHelper.loadEvents(this);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the lookup fails, mVersion stays "".
            mVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public List<ListItemPossibleSymptomModel> getSymptomList() {
        // The live list is returned, so the caller's changes show up here.
        return symptoms;
    }

    public void cleanSymptom() {
        symptoms.clear();
    }

    public void addSymptom(List<ListItemPossibleSymptomModel> list) {
        // New items are appended and duplicates are kept; call cleanSymptom first to replace the
        // list.
        symptoms.addAll(list);
    }
}
