/*
 * Process-wide mutable settings read by the web payment code: the resource host mapped to
 * localPath, the user agent suffix, the home-page URL marker, the Alipay gateway prefix and result
 * codes. url holds whatever setUrl last stored, which WeiXinUtils sets to the app id.
 */
package zj.health.patient.activitys.waplinkpay;

public class WapLinkConfig
{
    public static String localPath;
    public static String resourceHost = "http://resources.webapp.example";
    public static String userAgentSuffix = "  termtype/rubikui";
    public static String goHomeAction = "action=gohome";
    public static String assetsDir = "assets";
    public static String barcodeDir = "barcode";

    public static int resultSuccess = 0;
    public static int resultCancel = 1;
    public static int resultUnknown = 0;

    public static String alipayGateway = "https://mapi.alipay.com/gateway.do";
    public static String url = "";
    public static void setUrl(String url)
    {
        WapLinkConfig.url = url;
    }
    public static String getUrl()
    {
        return url;
    }
}
