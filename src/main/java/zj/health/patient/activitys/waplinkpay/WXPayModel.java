/*
 * Copies the WeChat pay fields out of the page's params JSON. The keys are lower-case ("prepayid",
 * "noncestr", "package" and so on), and any missing key yields an empty string. WeiXinUtils copies
 * these fields into its pay request.
 */
package zj.health.patient.activitys.waplinkpay;

import org.json.JSONObject;

public class WXPayModel
{
    public String prepayId;
    public String nonceStr;
    public String appId;
    public String packageValue;
    public String partnerId;
    public String sign;
    public String timestamp;

    public WXPayModel(JSONObject jsonObject)
    {
        this.prepayId = jsonObject.optString("prepayid");
        this.nonceStr = jsonObject.optString("noncestr");
        this.appId = jsonObject.optString("appid");
        this.packageValue = jsonObject.optString("package");
        this.partnerId = jsonObject.optString("partnerid");
        this.timestamp = jsonObject.optString("timestamp");
        this.sign = jsonObject.optString("sign");
    }
}
