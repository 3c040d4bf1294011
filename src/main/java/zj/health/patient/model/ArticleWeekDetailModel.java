package zj.health.patient.model;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.uitls.ParseUtil;

/**
 * A weekly article's body, with the sub-articles listed under it ("list"; empty when none).
 */
public class ArticleWeekDetailModel extends ArticleDetailModel {

    public ArrayList<ListItemActicleModel> datas;

    public ArticleWeekDetailModel(JSONObject json) {
        super(json);
        // Rows of "list" parse as ListItemActicleModel, the same rows as the article lists.
        datas = ParseUtil.parseList(null, json.optJSONArray("list"), ListItemActicleModel.class);
    }
}
