/*
 * Reads the entry's id and kind from the fragment arguments in onCreate, and createLoader picks
 * the task from the kind. Disease and first-aid entries, and every unknown kind as a vaccine
 * entry, go through PediaDetailTask with a kind name and a label array and key array. Medicine
 * entries go through MedicineDetailTask. The rows that come back are shown by a DetailAdapter
 * inside ItemListFragment's list, with the empty text set once the activity exists.
 */
package zj.health.patient.activitys.healthpedia;

import android.os.Bundle;

import com.lanrelor.changzheng.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.activitys.healthpedia.medicine.task.MedicineDetailTask;
import zj.health.patient.activitys.healthpedia.task.PediaDetailTask;
import zj.health.patient.adapter.DetailAdapter;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.DetailModel;
import zj.health.patient.ui.ItemListFragment;
import zj.health.patient.ui.ListPagerRequestListener;

/**
 * One encyclopaedia entry as label/value rows; the type says which kind of entry the id names.
 */
public class DetailFragment extends ItemListFragment<ArrayList<DetailModel>, DetailModel> {

    /**
     * Kinds passed to newInstance; a value other than these three, 0 included, is loaded as a
     * vaccine entry by createLoader.
     */
    public static final int TYPE_DISEASE = 1;
    public static final int TYPE_MEDICINE = 2;
    public static final int TYPE_FRISTAID = 3;

    private static final String ID = "id";
    private static final String TYPE = "type";

    // The rows of each kind: a label, and the key of its value in the entry.
    private static final int[] DISEASE_LABELS = {R.string.disease_detail_name, R.string.disease_detail_department,
            R.string.disease_detail_symptom, R.string.disease_detail_cause, R.string.disease_detail_check,
            R.string.disease_detail_treatment, R.string.disease_detail_prevention};
    /**
     * PediaDetailTask pairs labels and keys by index, so each key array must match its label array
     * in length and order: here 7 labels and 7 keys give 14 rows, and index 2 puts the symptom
     * label over the value under "symptom".
     */
    private static final String[] DISEASE_KEYS = {"name", "department", "symptom", "cause", "check", "treatment",
            "prevention"};
    private static final int[] FRISTAID_LABELS = {R.string.firstaid_detail_name, R.string.firstaid_detail_summary,
            R.string.firstaid_detail_steps, R.string.firstaid_detail_attention};
    private static final String[] FRISTAID_KEYS = {"name", "summary", "steps", "attention"};
    private static final int[] VACCINE_LABELS = {R.string.vaccine_detail_name, R.string.vaccine_detail_time,
            R.string.vaccine_detail_disease, R.string.vaccine_detail_method, R.string.vaccine_detail_reaction,
            R.string.vaccine_detail_attention};
    private static final String[] VACCINE_KEYS = {"name", "time", "disease", "method", "reaction", "attention"};

    long id;
    int type;

    /**
     * Id and kind go into the arguments bundle rather than fields, so they are kept when the
     * system recreates the fragment and onCreate can read them back.
     */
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
        // getArguments is null for a fragment not made through newInstance, so these reads need
        // newInstance; a missing id reads as 0.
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
        // For example, type 3 with id 12 builds a PediaDetailTask calling "api.firstaid.detail"
        // with id 12 and the four first-aid label/key pairs.
        switch (type) {
            case TYPE_DISEASE:
                return new PediaDetailTask(getActivity(), this, "disease", DISEASE_LABELS, DISEASE_KEYS).setClass(id);
            case TYPE_MEDICINE:
                return new MedicineDetailTask(getActivity(), this).setClass(id);
            case TYPE_FRISTAID:
                return new PediaDetailTask(getActivity(), this, "firstaid", FRISTAID_LABELS, FRISTAID_KEYS).setClass(id);
            default:
                return new PediaDetailTask(getActivity(), this, "vaccine", VACCINE_LABELS, VACCINE_KEYS).setClass(id);
        }
    }
}
