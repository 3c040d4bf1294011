// Stand-in for Alipay's SDK PayTask: no Alipay here, so pay() answers "cancelled" (resultStatus 6001) in
// Alipay's result format; a test makes a payment succeed by setting nextResult first, e.g.
// PayTask.nextResult = "resultStatus={9000};memo={};result={success=\"true\"}". It is used once.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** Answer for the next pay() call only; null means the user cancelled. Set by tests. */
    public static volatile String nextResult;

    /** The order string of the last pay() call, for tests to look at. */
    public static volatile String lastOrderInfo;

    static final String CANCELLED = "resultStatus={6001};memo={用户中途取消};result={}";

    public PayTask(Activity activity) {
    }

    /**
     * Blocks in the real SDK while the user pays; here it answers at once.
     */
    public synchronized String pay(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        String result = nextResult;
        nextResult = null;
        return result != null ? result : CANCELLED;
    }
}
