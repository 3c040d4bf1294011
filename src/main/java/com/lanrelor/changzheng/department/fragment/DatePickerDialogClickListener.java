/*
 * Receives the start and end dates chosen in DatePickerDialogFragment, as unpadded year-month-day
 * strings.
 */
package com.lanrelor.changzheng.department.fragment;

public interface DatePickerDialogClickListener {

    void onDateSet(DatePickerDialogFragment dialog,String startDate,String endDate);
}
