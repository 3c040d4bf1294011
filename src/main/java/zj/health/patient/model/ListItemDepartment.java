package zj.health.patient.model;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.uitls.ParseUtil;

/**
 * A department of the hospital with its doctors; its list text is its name.
 */
public class ListItemDepartment implements FactoryAdapter.AdapterSingleKeyListener {
    public long id;
    public String name;
    public ArrayList<ListItemDoctor> doctors;

    public ListItemDepartment(JSONObject json) {
        id = json.optLong("id");
        name = json.optString("name");
        // doctors is still null at this point, so parseList gets null as its list, as in
        // ArticleWeekDetailModel.
        doctors = ParseUtil.parseList(doctors, json.optJSONArray("doctors"), ListItemDoctor.class);
    }

    @Override
    public String getKey() {
        return name;
    }
}
