package com.lanrelor.changzheng.elite.model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One health talk (健康之声): shown in the list, and passed whole to its detail screen.
 */
public class ListItemHealthModel implements Serializable {

    /**
     * Every field must stay serializable, since the whole model is passed to the detail screen.
     */
    public String title;
    public String name;
    public String source;
    public String description;
    public String imageUrl;
    /** "1" marks a new talk. */
    public String flag;
    /** "1": url is a web page; otherwise url is an image. */
    public String type;
    public String url;

    public ListItemHealthModel(JSONObject json) {
        // optString turns a missing key into "", so none of these is null.
        title = json.optString("title");
        name = json.optString("name");
        source = json.optString("source");
        description = json.optString("description");
        imageUrl = json.optString("image_url");
        flag = json.optString("flag");
        type = json.optString("type");
        url = json.optString("url");
    }
}
