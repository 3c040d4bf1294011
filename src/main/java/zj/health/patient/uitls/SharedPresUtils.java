package zj.health.patient.uitls;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The sex and age last chosen on the symptom body map, kept in private preferences.
 */
public class SharedPresUtils {
	/**
	 * Renaming the file or the keys loses the choices already saved.
	 */
	private static final String SYMPTOM_CONFIG = "symptom_config";
	private static final String SYMPTOM_SEX = "symptom_sex";
	private static final String SYMPTOM_AGE = "symptom_age";

	private static SharedPreferences symptom(Context context) {
		return context.getSharedPreferences(SYMPTOM_CONFIG, Context.MODE_PRIVATE);
	}

	/**
	 * True for man, the default.
	 */
	public static boolean getSymptomSex(Context context) {
		return symptom(context).getBoolean(SYMPTOM_SEX, true);
	}

	public static void saveSymptomSex(Context context, boolean isMan) {
		// commit() writes before returning, on the calling thread, and its result is ignored.
		symptom(context).edit().putBoolean(SYMPTOM_SEX, isMan).commit();
	}

	/**
	 * Age in years as text; "20", the first choice of the age list, until one is saved.
	 */
	public static String getSymptomAge(Context context) {
		return symptom(context).getString(SYMPTOM_AGE, "20");
	}

	public static void saveSymptomAge(Context context, String age) {
		symptom(context).edit().putString(SYMPTOM_AGE, age).commit();
	}
}
