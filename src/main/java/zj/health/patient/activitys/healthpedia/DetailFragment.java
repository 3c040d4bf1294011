package zj.health.patient.activitys.healthpedia;

import android.os.Bundle;

import com.lanrelor.changzheng.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.activitys.healthpedia.disease.task.DiseaseDetailTask;
import zj.health.patient.activitys.healthpedia.fristaid.task.FristAidDetailTask;
import zj.health.patient.activitys.healthpedia.medicine.task.MedicineDetailTask;
import zj.health.patient.activitys.healthpedia.vaccine.task.VaccineDetailTask;
import zj.health.patient.adapter.DetailAdapter;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.DetailModel;
import zj.health.patient.ui.ItemListFragment;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * One encyclopaedia entry as label/value rows; the type says which kind of entry the id names.
 */
public class DetailFragment extends ItemListFragment<ArrayList<DetailModel>, DetailModel> {

    public static final int TYPE_DISEASE = 1;
    public static final int TYPE_MEDICINE = 2;
    public static final int TYPE_FRISTAID = 3;

    private static final String ID = "id";
    private static final String TYPE = "type";

    long id;
    int type;

    public static DetailFragment newInstance(long id, int type) {
        Bundle args = new Bundle();
        args.putLong(ID, id);
        args.putInt(TYPE, type);
        DetailFragment f = new DetailFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getLong(ID);
        type = getArguments().getInt(TYPE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.pedia_detail_no_data);
    }

    @Override
    public int getLoadingText() {
        return R.string.pedia_detail_loading;
    }

    @Override
    protected FactoryAdapter<DetailModel> createAdapter(List<DetailModel> items) {
        return new DetailAdapter(getActivity(), items);
    }

    @Override
    protected ArrayList<DetailModel> createListData() {
        return new ArrayList<DetailModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        switch (type) {
            case TYPE_DISEASE:
                return new DiseaseDetailTask(getActivity(), this).setClass(id);
            case TYPE_MEDICINE:
                return new MedicineDetailTask(getActivity(), this).setClass(id);
            case TYPE_FRISTAID:
                return new FristAidDetailTask(getActivity(), this).setClass(id);
            default:
                return new VaccineDetailTask(getActivity(), this).setClass(id);
        }
    }
}
