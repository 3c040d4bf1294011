/*
 * Shows a dialog with two date pickers for choosing a start and an end date. Callers set title and
 * listener before showing it, and the pickers are built in onCreateView. The OK button formats
 * both picks as year-month-day strings and hands them to the listener, which is left to dismiss
 * the dialog; the cancel button dismisses it directly. Both buttons do nothing when no listener is
 * set.
 */
package com.lanrelor.changzheng.department.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.user.task.GetValidTask;

@Instrumented
public class DatePickerDialogFragment extends DialogFragment {

    DatePicker startPicker;
    DatePicker endPicker;

    DatePickerDialogClickListener listener;
    String startDate;
    String endDate;
    String title;
    private String cancelText;
    private String okText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        // Starts a GetValidTask request with this dialog each time it is created.
        new GetValidTask(getActivity(), this).httpRequest.request();
        setStyle(STYLE_NO_TITLE, 0);
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    public void onStart() {
        ActivityInfo.onStartTrace(getClass().getName());
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is 85 percent of the screen, e.g. 918 pixels on a 1080-pixel-wide display,
            // and the height wraps the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        ActivityInfo.endStartTrace(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivityInfo.startTraceFragment(getClass().getName());
        // A transparent window background means only the inflated layout's own background shows.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View v = inflater.inflate(R.layout.dialog_date_picker, container);
        TextView titleView = (TextView) v.findViewById(R.id2.dialog_title);
        startPicker = (DatePicker) v.findViewById(R.id2.start_picker);
        endPicker = (DatePicker) v.findViewById(R.id2.end_picker);
        // Start date defaults to three months back, plus one day
        startPicker.updateDate(startPicker.getYear(), startPicker.getMonth() - 3, startPicker.getDayOfMonth() + 1);
        // A null title hides the title view entirely.
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
        // The view with id positive_button carries the cancel text and the one with id
        // negative_button carries the OK text; the click listener matches on these same ids.
        Button cancelButton = (Button) v.findViewById(R.id2.positive_button);
        if (cancelText == null) {
            cancelText = getString(R.string.str_cancel);
        }
        cancelButton.setText(cancelText);
        cancelButton.setOnClickListener(clickListener);

        Button okButton = (Button) v.findViewById(R.id2.negative_button);
        if (okText == null) {
            okText = getString(R.string.str_ok);
        }
        okButton.setText(okText);
        okButton.setOnClickListener(clickListener);
        // setCancelable(true) is called here only when there is no listener; AlreadyPayFragment
        // sets it itself before showing.
        if (listener == null)
            setCancelable(true);
        ActivityInfo.endTraceFragment(getClass().getName());
        return v;
    }


    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CrashTrail.getInstance().onClickEventEnter(v, DatePickerDialogFragment.class);
            if (listener != null) {
                if (v.getId() == R.id2.positive_button) {
                    dismiss();
                } else if (v.getId() == R.id2.negative_button) {
                    // DatePicker months are zero-based, hence the plus one. The parts are not
                    // zero-padded, so month 3, day 5 gives year-3-5.
                    int startMonth = startPicker.getMonth() + 1;
                    int endMonth = endPicker.getMonth() + 1;
                    endDate = endPicker.getYear() + "-" + (endMonth) + "-" + endPicker.getDayOfMonth();
                    startDate = startPicker.getYear() + "-" + (startMonth) + "-" + startPicker.getDayOfMonth();
                    // The dialog stays open after reporting, and the listener decides whether to
                    // dismiss it.
                    listener.onDateSet(DatePickerDialogFragment.this, startDate, endDate);
                }
            }
        }

    };

    /**
     * An IllegalStateException from showing, such as after the host's state is saved, is printed
     * and -1 is returned instead of a back-stack id.
     */
    public int show(FragmentTransaction transaction, String tag) {
        int id = -1;
        try {
            id = super.show(transaction, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Routes the manager form through the catching show above, so callers that pass a
     * FragmentManager get the same handling.
     */
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction ft = manager.beginTransaction();
        show(ft, tag);
    }

    @Override
    public void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        ActivityInfo.stopActivity();
    }

}
