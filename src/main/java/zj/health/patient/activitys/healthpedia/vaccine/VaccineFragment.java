/*
 * Lists a child's vaccines one page at a time, using the birth date and scope the fragment is
 * built with, and posts the tapped vaccine on the event bus. newInstance stores the four values as
 * arguments. On a fresh start onCreate copies them into fields; on recreation it restores the
 * fields from saved state. createLoader then hands the fields to VaccineListTask, which returns
 * each page through onLoadFinish. The fields must be set before the loader is built, because the
 * task takes them as request parameters at that moment.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.BusProvider;
import zj.health.patient.activitys.healthpedia.vaccine.task.VaccineListTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.ListItemVaccineAdapter;
import zj.health.patient.event.VaccineEvent;
import zj.health.patient.model.ListItemVaccineModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * The vaccines of a child born on year-month-day, each with its due date: the whole schedule (scope
 * 216 months) or those due soon (scope 3). A picked vaccine is posted as a VaccineEvent.
 */
public class VaccineFragment extends PagedItemFragment<ListItemVaccineModel> {

    /**
     * These fields are written to the instance state in onSaveInstanceState, so a recreated
     * fragment builds the same request.
     */
    long scope;
    long year;
    long month;
    long day;

    public static VaccineFragment newInstance(long scope, long year, long month, long day) {
        Bundle args = new Bundle();
        args.putLong("scope", scope);
        args.putLong("year", year);
        args.putLong("month", month);
        args.putLong("day", day);
        VaccineFragment f = new VaccineFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start reads the arguments; after recreation the saved field values are used
        // instead.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            scope = args.getLong("scope");
            year = args.getLong("year");
            month = args.getLong("month");
            day = args.getLong("day");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.vaccine_list_nodata);
    }

    @Override
    public int getLoadingText() {
        return R.string.vaccine_load_more;
    }

    @Override
    protected List<ListItemVaccineModel> createListData() {
        return new ArrayList<ListItemVaccineModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // Reads the four fields when the loader is built, so onCreate must already have filled
        // them.
        return new VaccineListTask(getActivity(), this).setParams(scope, year, month, day);
    }

    @Override
    protected FactoryAdapter<ListItemVaccineModel> createAdapter(List<ListItemVaccineModel> items) {
        return new ListItemVaccineAdapter(getActivity(), items);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The click does nothing unless isUsable() returns true. Otherwise the id and name of the
        // tapped row are posted as a VaccineEvent for whatever subscriber shows the details.
        if (isUsable()) {
            ListItemVaccineModel model = (ListItemVaccineModel) l.getItemAtPosition(position);
            BusProvider.getInstance().post(new VaccineEvent(model.id, model.name));
        }
    }
}
