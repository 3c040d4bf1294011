/*
 * Lists, page by page, the places of one kind near a given point, and when a place is tapped posts
 * its coordinates as a LocationEvent. newInstance stores the kind and the point as arguments.
 * onCreate reads them back into fields on every create, and createLoader passes them to
 * HospitalPeriheryListTask.
 */
package zj.health.patient.activitys.hospital.navigation;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.activitys.hospital.navigation.task.HospitalPeriheryListTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.ListItemHospitalPeriheryAdapter;
import zj.health.patient.event.LocationEvent;
import zj.health.patient.model.ListItemHospitalPeriheryModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;
import zj.health.patient.uitls.NumberUtils;

/**
 * The places of one kind around the hospital (flag 1 medicine stores, 2 hotels, 3 banks,
 * 4 stations); a tapped place centres the map on it.
 */
public class HospitalperiheryFragment extends PagedItemFragment<ListItemHospitalPeriheryModel> {

    /**
     * Takes longitude before latitude, the reverse of the order used for the LocationEvent posted
     * on a tap.
     */
    public static HospitalperiheryFragment newInstance(int flag, double longitude, double latitude) {
        HospitalperiheryFragment f = new HospitalperiheryFragment();
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        args.putDouble("longitude", longitude);
        args.putDouble("latitude", latitude);
        f.setArguments(args);
        return f;
    }

    private int flag;
    private double longitude;
    private double latitude;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read on every create, recreation included, because a fragment keeps
        // its arguments across recreation.
        Bundle args = getArguments();
        flag = args.getInt("flag");
        longitude = args.getDouble("longitude");
        latitude = args.getDouble("latitude");
    }

    /**
     * Only affects a loader built after this call, because createLoader reads flag when it runs.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    protected List<ListItemHospitalPeriheryModel> createListData() {
        return new ArrayList<ListItemHospitalPeriheryModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new HospitalPeriheryListTask(getActivity(), this).setParams(flag, longitude, latitude);
    }

    @Override
    protected FactoryAdapter<ListItemHospitalPeriheryModel> createAdapter(List<ListItemHospitalPeriheryModel> items) {
        return new ListItemHospitalPeriheryAdapter(getActivity(), items);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        ListItemHospitalPeriheryModel model = (ListItemHospitalPeriheryModel) l.getItemAtPosition(position);
        BusProvider.getInstance().post(new LocationEvent(NumberUtils.toDouble(model.latitude), NumberUtils.toDouble(model.longitude)));
    }
}
