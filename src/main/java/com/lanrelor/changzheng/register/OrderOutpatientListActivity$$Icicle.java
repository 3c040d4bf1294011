/*
 * Writes the department code, department name, order id and submit model of
 * OrderOutpatientListActivity into a Bundle. It reads them back under the same BASE_KEY-prefixed
 * keys, and a null bundle restores nothing.
 */
package com.lanrelor.changzheng.register;

import android.os.Bundle;

import com.lanrelor.changzheng.model.RegisterSubmitInfoModel;

@SuppressWarnings("unchecked")
final class OrderOutpatientListActivity$$Icicle {
    private OrderOutpatientListActivity$$Icicle() {
    }

    private static final String BASE_KEY = "com.lanrelor.changzheng.register.OrderOutpatientListActivity$$Icicle.";

    public static void saveInstanceState(OrderOutpatientListActivity target, Bundle state) {
        state.putString(BASE_KEY + "dept_code", target.deptCode);
        state.putString(BASE_KEY + "dept_name", target.deptName);
        state.putString(BASE_KEY + "id", target.orderId);
        // The submit model is stored as a Parcelable, so its type must implement Parcelable. A
        // null model is stored as null.
        state.putParcelable(BASE_KEY + "model", target.submitInfo);
    }

    public static void restoreInstanceState(OrderOutpatientListActivity target, Bundle state) {
        if (state == null) {
            return;
        }

        target.deptCode = state.getString(BASE_KEY + "dept_code");
        target.deptName = state.getString(BASE_KEY + "dept_name");
        target.orderId = state.getString(BASE_KEY + "id");
        // getParcelable returns null for a missing key, and the cast passes that null through.
        target.submitInfo = (RegisterSubmitInfoModel) state.getParcelable(BASE_KEY + "model");
    }
}
