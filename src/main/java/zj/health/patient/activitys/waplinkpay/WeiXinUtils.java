/*
 * Starts a WeChat payment from a WXPayModel. It builds the API client for the model's app id and
 * reports failure through JSUtils when the WeChat app is absent. Otherwise it registers the app
 * and sends a PayReq copied field by field from the model.
 */
package zj.health.patient.activitys.waplinkpay;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import zj.health.patient.uitls.Toaster;

public class WeiXinUtils
{

    private static IWXAPI api;

    public static void pay(WapLinkMainActivity1 activity, WXPayModel payModel)
    {
        api = WXAPIFactory.createWXAPI(activity, payModel.appId);
        if (!api.isWXAppInstalled())
        {
            Toaster.show(activity, "请先安装微信客户端");
            WapLinkMainActivity1.getJsUtils().onPayResult(1);
            return;
        }
        // Also stores the app id in WapLinkConfig.url, readable through getUrl.
        WapLinkConfig.setUrl(payModel.appId);
        api.registerApp(payModel.appId);
        PayReq payReq = new PayReq();
        payReq.appId = payModel.appId;
        payReq.partnerId = payModel.partnerId;
        payReq.prepayId = payModel.prepayId;
        payReq.nonceStr = payModel.nonceStr;
        payReq.timeStamp = payModel.timestamp;
        payReq.packageValue = payModel.packageValue;
        payReq.sign = payModel.sign;
        payReq.extData = "app data";
        api.sendReq(payReq);
    }

}
