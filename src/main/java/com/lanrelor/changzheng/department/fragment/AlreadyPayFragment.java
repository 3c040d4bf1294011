/*
 * Lists the patient's paid bills and lets the user narrow them to a date range. Each request goes
 * through PayListTask, which is built with this fragment and the list and empty views, and its
 * results come back through onLoadFinish. Requests come from loadData, which BaseFragment calls
 * when the tab turns visible, and from onDateSet once the date dialog reports a valid range. The
 * fragment is on the event bus only between onResume and onPause.
 */
package com.lanrelor.changzheng.department.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.department.Adapters.AlreadyPayAdapter;
import com.lanrelor.changzheng.department.model.PayListModel;
import com.lanrelor.changzheng.department.task.PayListTask;
import com.pelvofen.analytics.Analytics;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import zj.health.patient.BusProvider;
import zj.health.patient.activitys.utils.SPUtils;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ViewUtils;

public class AlreadyPayFragment extends BaseFragment implements DatePickerDialogClickListener {
    public ListView listView;
    int type;
    public View emptyView;
    private TextView dateText;
    public AlreadyPayAdapter adapter;
    private Button button;
    String outPatientId;
    String patientId;
    String name;

    /**
     * Stores type in the arguments, which onCreate reads back on first creation.
     */
    public static AlreadyPayFragment newInstance(int type) {
        AlreadyPayFragment fragment = new AlreadyPayFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            // Without arguments the method returns here, so type stays 0 and Analytics.track is
            // not called.
            if (args == null) return;
            type = args.getInt("type");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        Analytics.track(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_already_pay, container, false);
        listView = (ListView) v.findViewById(R.id2.list_view);
        dateText = (TextView) v.findViewById(R.id2.date_text);
        emptyView = v.findViewById(R.id2.empty_view);
        button = (Button) v.findViewById(R.id2.submit_button);
        button.setVisibility(View.GONE);
        // Each value is an empty string when nothing is stored. BaseFragment calls loadData only
        // once the view exists, so these are set before any request.
        outPatientId = (String) SPUtils.getData(getActivity(), "outPatientId", "");
        patientId = (String) SPUtils.getData(getActivity(), "patientId", "");
        name = (String) SPUtils.getData(getActivity(), "name", "");
        // Tapping the date text opens the range dialog with this fragment as its listener, so the
        // chosen dates come back to onDateSet.
        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, AlreadyPayFragment.class);
                DatePickerDialogFragment dialog = new DatePickerDialogFragment();
                dialog.title = "选择时间";
                dialog.listener = AlreadyPayFragment.this;
                dialog.setCancelable(true);
                dialog.show(getFragmentManager(), "DatePickerDialogFragment");
            }
        });
        return v;
    }

    @Override
    protected final void loadData() {
        // Requests the whole list with no start or end bounds.
        new PayListTask(getActivity(), this, emptyView, listView).withPatientId(outPatientId).request.request();
    }

    /**
     * The paid bills came: they are listed, and a row opens the bill's details.
     */
    public void onLoadFinish(ArrayList<PayListModel> list) {
        adapter = new AlreadyPayAdapter(getActivity(), list);
        listView.setAdapter(adapter);
        // The click listener gets the same list as the adapter, so a row position maps to the same
        // bill.
        listView.setOnItemClickListener(new AlreadyPayItemClickListener(this, list));
        // Exactly one of the list and the empty view stays visible.
        ViewUtils.setGone(listView, list.isEmpty());
        ViewUtils.setGone(emptyView, !list.isEmpty());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Views.inject(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Override
    public final void onDateSet(DatePickerDialogFragment dialog, String startDate, String endDate) {
        // Equal dates pass and only a start after the end is refused. In that case the dialog
        // stays open so the user can change the range.
        if (-1 == compareDates(startDate, endDate)) {
            Toaster.show(getActivity(), "开始时间不能大于结束时间");
        } else {
            dateText.setText(startDate + "至" + endDate);
            PayListTask task = new PayListTask(getActivity(), this, emptyView, listView).withPatientId(outPatientId);
            // The time is appended after the label is set, so the text shows only dates, and the
            // server gets both bounds at midnight of their day.
            startDate += " 00:00:00";
            endDate += " 00:00:00";
            task.request.add("start", startDate);
            task.request.add("end", endDate);
            task.request.request();
            dialog.dismiss();
        }
    }

    /**
     * Returns -1 only when start is later than end, else 0; for example, start 3-10 and end 3-2 of
     * the same year gives -1. If either string fails to parse, the trace is printed and 0 is
     * returned, so the range is accepted.
     */
    private static int compareDates(String startDate, String endDate) {
        int result = 0;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date start = df.parse(startDate);
            Date end = df.parse(endDate);
            if (start.getTime() > end.getTime()) {
                result = -1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
