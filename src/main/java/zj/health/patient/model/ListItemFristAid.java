/*
 * Holds a first-aid topic parsed from JSON; optLong gives 0 for a missing id and optString gives
 * an empty name.
 */
package zj.health.patient.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * A first-aid topic: its id and name.
 */
public class ListItemFristAid implements FactoryAdapter.AdapterSingleKeyListener {

    public long id;
    public String name;

    public ListItemFristAid(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
    }

    @Override
    public String getKey() {
        return name;
    }
}
