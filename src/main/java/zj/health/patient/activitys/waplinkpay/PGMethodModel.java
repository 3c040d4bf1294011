/*
 * Parses one bridge call from the page. Missing strings come back as empty text and a missing
 * params object as an empty JSONObject, so callers can read params without a null check.
 */
package zj.health.patient.activitys.waplinkpay;

import org.json.JSONObject;

public class PGMethodModel
{
    public String method;
    public String plugin;
    public String callback;
    public JSONObject params;

    public PGMethodModel(JSONObject json)
    {
        this.method = json.optString("method");
        this.plugin = json.optString("plugin");
        this.callback = json.optString("callback");
        this.params = json.optJSONObject("params");

        if (this.params == null)
        {
            this.params = new JSONObject();
        }
    }
}
