package com.lanrelor.changzheng.prices.model;

import org.json.JSONObject;

/**
 * One priced item (drug, test or service) from the hospital's price list.
 */
public class PriceModel {

    public String name;
    public String spec;
    public String unit;
    public String price;

    public PriceModel(JSONObject json) {
        // A missing key gives an empty string, so no field is left null.
        name = json.optString("name");
        spec = json.optString("spec");
        unit = json.optString("unit");
        price = json.optString("price");
    }
}
