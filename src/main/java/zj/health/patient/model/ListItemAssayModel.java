package zj.health.patient.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * A lab-test class, or a test in a class with its normal range and what its result means.
 */
public class ListItemAssayModel implements FactoryAdapter.AdapterSingleKeyListener {

    public long id;
    public String name;
    public String range;
    public String explain;

    /**
     * Classes and tests share this model. Keys that a row lacks read as empty strings.
     */
    public ListItemAssayModel(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
        range = json.optString("range");
        explain = json.optString("explain");
    }

    @Override
    public String getKey() {
        return name;
    }
}
