package zj.health.patient.model;

import org.json.JSONObject;

/**
 * An article's body: its big photo, HTML content and source.
 */
public class ArticleDetailModel {

    public String big_photo;
    public String content;
    public String source;

    public ArticleDetailModel(JSONObject json) {
        // A missing key gives an empty string, not null.
        big_photo = json.optString("big_photo");
        content = json.optString("content");
        source = json.optString("source");
    }
}
