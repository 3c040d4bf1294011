// Stand-in for WeChat's SDK WXAPIFactory: WeChat is not installed here, so no payment can start
// (nothing is paid).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean isWXAppInstalled() {
                // This stub always gives false; the SDK checks for WeChat.
                return false;
            }

            @Override
            public boolean registerApp(String id) {
                return false;
            }

            /**
             * Without WeChat the request goes nowhere.
             */
            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
