package zj.health.patient.uitls;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds models from JSON arrays through the models' JSONObject constructors.
 */
public class ParseUtil {

	/**
	 * Appends one T per entry of the array to the list and returns the list; a null list is
	 * created first, a null array adds nothing.
	 */
	public static <T> ArrayList<T> parseList(ArrayList<T> list, JSONArray array, Class<T> clazz) {
		if (list == null) {
			list = new ArrayList<T>();
		}
		if (array == null) {
			return list;
		}
		try {
			Constructor<T> constructor = clazz.getConstructor(JSONObject.class);
			for (int i = 0; i < array.length(); i++) {
				// optJSONObject gives null for an entry that is not an object, so T's constructor
				// is called with null.
				list.add(constructor.newInstance(array.optJSONObject(i)));
			}
		} catch (InvocationTargetException e) {
			// This is unwrapped so callers see the constructor's own failure, and it must stay
			// before the catch of its superclass. Entries added before a failure stay in the list.
			throw new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(clazz.getName() + " needs a public (JSONObject) constructor", e);
		}
		return list;
	}
}
