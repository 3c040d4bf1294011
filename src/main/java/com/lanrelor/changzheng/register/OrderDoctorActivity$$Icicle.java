/*
 * Copies the activity's department code and name into a Bundle and back. Both directions use
 * BASE_KEY plus the same short suffix, so the keys always match.
 */
package com.lanrelor.changzheng.register;

import android.os.Bundle;

@SuppressWarnings("unchecked")
final class OrderDoctorActivity$$Icicle {
    private OrderDoctorActivity$$Icicle() {
    }

    private static final String BASE_KEY = "com.lanrelor.changzheng.register.OrderDoctorActivity$$Icicle.";

    public static void saveInstanceState(OrderDoctorActivity target, Bundle state) {
        state.putString(BASE_KEY + "dept_code", target.deptCode);
        state.putString(BASE_KEY + "dept_name", target.deptName);
    }

    public static void restoreInstanceState(OrderDoctorActivity target, Bundle state) {
        // A null bundle leaves both fields unchanged.
        if (state == null) {
            return;
        }

        target.deptCode = state.getString(BASE_KEY + "dept_code");
        target.deptName = state.getString(BASE_KEY + "dept_name");
    }
}
