// Stand-in for WeChat's SDK WXAPIFactory: WeChat is not installed here, so no payment can start
// (nothing is paid); a test may set wxAppInstalled to let sendReq hand the request over (kept in lastReq).
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

public final class WXAPIFactory {

    /** Whether the WeChat app counts as installed. Set by tests. */
    public static volatile boolean wxAppInstalled;

    /** The last request handed to WeChat, for tests to look at. */
    public static volatile PayReq lastReq;

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private String registeredAppId;

            @Override
            public boolean isWXAppInstalled() {
                return wxAppInstalled;
            }

            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return wxAppInstalled;
            }

            /**
             * Only hands the request over; the payment result would come back from WeChat later,
             * and without WeChat none comes.
             */
            @Override
            public boolean sendReq(PayReq req) {
                if (!wxAppInstalled || registeredAppId == null) {
                    return false;
                }
                lastReq = req;
                return true;
            }
        };
    }
}
