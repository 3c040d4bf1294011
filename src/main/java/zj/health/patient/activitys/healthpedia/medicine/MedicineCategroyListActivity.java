/*
 * One activity serves three levels, chosen by the extras. With neither a class nor a drug it lists
 * the medicine classes. With "class_id" it lists that class's medicines. With "drug_id" it hides
 * the list and shows the medicine's DetailFragment in list_container, starting no list task. Lists
 * load through a PediaListTask on "api.drug", and the header's progress, not a dialog, shows
 * during the load because show and dismiss drive it.
 */
package zj.health.patient.activitys.healthpedia.medicine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.changzheng.R;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.activitys.healthpedia.DetailFragment;
import zj.health.patient.activitys.healthpedia.task.PediaListTask;
import zj.health.patient.adapter.MedicineListAdapter;
import zj.health.patient.model.ListItemMedicineModel;
import zj.health.patient.uitls.ViewUtils;

/**
 * 药品百科: without a class it lists the medicine classes; a class opens this screen again for its
 * medicines, and a medicine opens it once more with the medicine's DetailFragment in place of the
 * list. The header's progress shows while a list loads.
 */
public class MedicineCategroyListActivity extends BaseFragmentActivity implements
        OnLoadingDialogListener<ArrayList<ListItemMedicineModel>>, AdapterView.OnItemClickListener {

    private static final String CLASS_ID = "class_id";
    private static final String CLASS_NAME = "class_name";
    private static final String DRUG_ID = "drug_id";

    /**
     * 0 at the top level and on the medicine detail level, where only drug_id is set.
     */
    long classId;
    private HeaderView header;
    private final ArrayList<ListItemMedicineModel> items = new ArrayList<ListItemMedicineModel>();
    private MedicineListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_medicine_category);
        classId = getIntent().getLongExtra(CLASS_ID, 0);
        long drugId = getIntent().getLongExtra(DRUG_ID, 0);
        String name = getIntent().getStringExtra(CLASS_NAME);
        // The default title appears only when both ids are 0; the class and medicine levels use
        // the passed name.
        header = new HeaderView(this).setTitle(classId == 0 && drugId == 0 ? getString(R.string.medicine_category_title) : name);
        ListView listView = (ListView) findViewById(R.id.list_view);
        // Returns early, so at this level adapter stays null, no click listener is set and no list
        // task starts.
        if (drugId != 0) {
            ViewUtils.setGone(listView, true);
            // On recreation the fragment manager restores the fragment it already held, so it is
            // added only on first creation.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.list_container, DetailFragment.newInstance(drugId, DetailFragment.TYPE_MEDICINE))
                        .commit();
            }
            return;
        }
        listView.setEmptyView(findViewById(R.id.emptyview));
        adapter = new MedicineListAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        new PediaListTask<ListItemMedicineModel>(this, this, "api.drug", ListItemMedicineModel.class)
                .setClass(classId).requestIndex();
    }

    @Override
    public int getLoadingText() {
        return R.string.list_loading;
    }

    @Override
    public void show() {
        // header is set in onCreate before the task starts, so it exists whenever the task calls
        // show or dismiss.
        header.setLoad(true);
    }

    @Override
    public void dismiss(Message msg) {
        header.setLoad(false);
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemMedicineModel> datas) {
        items.clear();
        items.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListItemMedicineModel item = items.get(position);
        Intent intent = new Intent(this, MedicineCategroyListActivity.class);
        // For example, tapping class id 5 at the top level opens a screen with class_id 5. There,
        // tapping medicine id 9 opens one with only drug_id 9, whose classId is 0 but whose drugId
        // is not, so it shows the detail titled with the medicine's name.
        intent.putExtra(classId == 0 ? CLASS_ID : DRUG_ID, item.id);
        intent.putExtra(CLASS_NAME, item.name);
        startActivity(intent);
    }
}
