package zj.health.patient.model;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * A medicine class or a medicine in a class: its id and name.
 */
public class ListItemMedicineModel implements FactoryAdapter.AdapterSingleKeyListener {

    public long id;
    public String name;

    /**
     * Classes and medicines share this model. A missing id reads as 0.
     */
    public ListItemMedicineModel(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
    }

    @Override
    public String getKey() {
        return name;
    }
}
