/*
 * Stores and reads single values in one private SharedPreferences file. saveData picks the typed
 * setter from the runtime class of the value and writes through SharedPreferencesCompat, which
 * prefers apply and falls back to commit. getData reads back with the getter chosen by the
 * default's type, so a caller must pass a default of the type that was saved.
 */
package zj.health.patient.activitys.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class SPUtils {

	/**
	 * 保存在手机里面的文件名
	 */
	private static final String FILE_NAME = "share_data";

	/**
	 * 保存数据的方法，我们需要拿到保存数据的具体类型，然后根据类型调用不同的保存方法
	 * 
	 * @param context
	 * @param key
	 * @param object
	 */
	public static void saveData(Context context, String key, Object object) {

		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

		if (object instanceof String) {
			editor.putString(key, (String) object);
		} else if (object instanceof Integer) {
			editor.putInt(key, ((Integer) object).intValue());
		} else if (object instanceof Boolean) {
			editor.putBoolean(key, ((Boolean) object).booleanValue());
		} else if (object instanceof Float) {
			editor.putFloat(key, ((Float) object).floatValue());
		} else if (object instanceof Long) {
			editor.putLong(key, ((Long) object).longValue());
		} else {
			editor.putString(key, object.toString());
		}

		SharedPreferencesCompat.applyOrCommit(editor);
	}

	/**
	 * 
	 * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相应的方法获取值
	 * 
	 * @param context
	 * @param key
	 * @param defaultValue
	 * @return 
	 */
	public static Object getData(Context context, String key,
			Object defaultValue) {

		SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE);

		// The default's type picks the getter, as saveData picks the putter by the value's type.
		if (defaultValue instanceof Integer) {
			return sp.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Float) {
			return sp.getFloat(key, (Float) defaultValue);
		} else if (defaultValue instanceof Long) {
			return sp.getLong(key, (Long) defaultValue);
		}
		// A String or null default ends here; if the key holds a non-String value,
		// SharedPreferences throws ClassCastException.
		return sp.getString(key, (String) defaultValue);
	}

	/**
	 * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
	 */
	private static class SharedPreferencesCompat {
		/**
		 * Looked up once when the nested class is first loaded, then reused by every write.
		 */
		private static final Method applyMethod = findApplyMethod();

		/**
		 * 反射查找apply的方法
		 * 
		 * @return
		 */
		private static Method findApplyMethod() {

			try {
				Class clz = SharedPreferences.Editor.class;
				return clz.getMethod("apply");
			} catch (NoSuchMethodException e) {
			}
			return null;
		}

		/**
		 * 如果找到则使用apply执行，否则使用commit
		 * 
		 * @param editor
		 */
		public static void applyOrCommit(SharedPreferences.Editor editor) {
			try {
				if (applyMethod != null) {
					applyMethod.invoke(editor);
					return;
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
			// Reached when apply was not found or its reflective call failed; commit writes
			// synchronously.
			editor.commit();
		}
	}
}
