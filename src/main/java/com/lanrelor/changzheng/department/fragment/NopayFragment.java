/*
 * Shows the patient's unpaid bills and a submit button for going on to pay. NoPayListTask fetches
 * the list for the stored patient id and returns it through onLoadFinish. That method fills the
 * list and keeps the payment status and message that decide what the submit button does. A request
 * is made when the view is built and again by loadData whenever BaseFragment sees the tab become
 * visible; the fragment is on the event bus only while resumed.
 */
package com.lanrelor.changzheng.department.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Views;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.department.Adapters.NoPayAdapter;
import com.lanrelor.changzheng.department.PenddingPayActivity;
import com.lanrelor.changzheng.department.model.PayListsModel;
import com.lanrelor.changzheng.department.task.NoPayListTask;
import com.pelvofen.analytics.Analytics;

import zj.health.patient.AppConfig;
import zj.health.patient.BusProvider;
import zj.health.patient.activitys.utils.SPUtils;
import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ViewUtils;

public class NopayFragment extends BaseFragment {
    int type;
    public ListView listView;
    public Button submitButton;
    public View emptyView;
    public NoPayAdapter adapter;
    String patientId;
    String outPatientId;
    String name;
    public String status;
    public String message;
    private AppConfig appConfig;

    public static NopayFragment newInstance(int type) {
        NopayFragment fragment = new NopayFragment();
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
            // Without arguments the method returns before appConfig is set and before
            // Analytics.track is called.
            if (args == null) return;
            type = args.getInt("type");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        appConfig = AppConfig.getInstance(getActivity());
        Analytics.track(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_nopay, container, false);
        listView = (ListView) v.findViewById(R.id2.list_view);
        emptyView = v.findViewById(R.id2.empty_view);
        submitButton = (Button) v.findViewById(R.id2.submit_button);
        // Stored values default to an empty string. The list request uses patientId, while the
        // screens opened from here get outPatientId.
        patientId = (String) SPUtils.getData(getActivity(), "patientId", "");
        outPatientId = (String) SPUtils.getData(getActivity(), "outPatientId", "");
        name = (String) SPUtils.getData(getActivity(), "name", "");
        // listView and emptyView are assigned above before this first request starts.
        new NoPayListTask(getActivity(), this).withPatientId(patientId).request.request();
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The submit listener is attached after injection; submitButton was already found in
        // onCreateView.
        Views.inject(this, view);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CrashTrail.getInstance().onClickEventEnter(v, NopayFragment.class);
                // Status "2" blocks payment and shows the server's message. Any other value,
                // including null before the first load finishes, opens PenddingPayActivity.
                if ("2".equals(status)) {
                    Toaster.show(getActivity(), message);
                } else {
                    Intent intent = new Intent(getActivity(), PenddingPayActivity.class);
                    intent.putExtra("patientId", outPatientId);
                    intent.putExtra("name", name);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with unregister in onPause, so the bus holds the fragment only
        // while it is resumed.
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * The unpaid bills came: they are listed (a row opens its details), and the payment status
     * and message of the submit button are kept.
     */
    public void onLoadFinish(PayListsModel model) {
        // These fields are overwritten by each load, so the button follows the most recent
        // response.
        status = model.isPay;
        message = model.notPayMsg;
        adapter = new NoPayAdapter(getActivity(), model.list);
        listView.setAdapter(adapter);
        // The row listener gets the whole model, so it reads rows from the same list the adapter
        // shows.
        listView.setOnItemClickListener(new NopayItemClickListener(this, model));
        // Exactly one of the list and the empty view is shown.
        ViewUtils.setGone(listView, model.list.isEmpty());
        ViewUtils.setGone(emptyView, !model.list.isEmpty());
    }

    @Override
    protected final void loadData() {
        new NoPayListTask(getActivity(), this).withPatientId(patientId).request.request();
    }
}
