// Stand-in for Tencent XG push's XGPushRegisterResult: the device token a registration gave.
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    /**
     * This stub has no getToken(), which the SDK class has.
     */
    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
