// Stand-in for WeChat's SDK IWXAPI: the calls the app makes to start a WeChat payment.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface IWXAPI {

    boolean isWXAppInstalled();

    boolean registerApp(String appId);

    boolean sendReq(PayReq req);
}
