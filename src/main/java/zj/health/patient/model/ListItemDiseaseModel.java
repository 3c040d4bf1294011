/*
 * Parses a list entry from JSON and exposes its display name through getKey for single-key
 * adapters.
 */
package zj.health.patient.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemDiseaseModel implements FactoryAdapter.AdapterSingleKeyListener {
    public long id;
    public String name;
    public String key;
    public static String partmentName;
    public String classPath;
    public String is_hurry;

    public ListItemDiseaseModel(JSONObject item) {
        id = item.optLong("id");
        name = item.optString("name");
        // Missing optional keys leave the field null.
        if (item.has("key")) {
            key = item.optString("key");
        }
        // class_name wins over name: for {name: A, class_name: B}, getKey returns B.
        if (item.has("class_name")) {
            name = item.optString("class_name");
        }
        if (item.has("class_path")) {
            classPath = item.optString("class_path");
        }
        if (item.has("is_hurry")) {
            is_hurry = item.optString("is_hurry");
        }
    }

    @Override
    public String getKey() {
        return name;
    }

    public boolean isHurry() {
        // True only for the exact string "0"; a null or any other value gives false.
        return "0".equals(is_hurry);
    }
}
