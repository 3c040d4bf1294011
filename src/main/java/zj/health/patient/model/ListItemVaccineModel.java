/*
 * Parses a named, dated list entry from JSON; getKey gives the name as the row text of single-key
 * adapters and getValue returns the date.
 */
package zj.health.patient.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemVaccineModel implements FactoryAdapter.AdapterSingleKeyListener {
    public long id;
    public String name;
    public String date;

    public ListItemVaccineModel(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
        date = json.optString("date");

    }

    @Override
    public String getKey() {
        return name;
    }

    public String getValue() {
        return date;
    }
}
