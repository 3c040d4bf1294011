/*
 * Reads the class id extra (0 when absent) and picks the title and one of two adapters from it. At
 * the top level a ListItemAssayAdapter over items lists the classes and takes clicks. Inside a
 * class a DetailAdapter over details shows the tests. Both levels load through the same
 * PediaListTask on "api.assay" with the class id. onLoadFinish always fills both lists, so
 * whichever adapter is attached has its rows. Tapping a class starts a new instance of this
 * activity carrying that class's id and name.
 */
package zj.health.patient.activitys.healthpedia.assay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.lanrelor.changzheng.R;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.healthpedia.task.PediaListTask;
import zj.health.patient.adapter.DetailAdapter;
import zj.health.patient.adapter.ListItemAssayAdapter;
import zj.health.patient.model.DetailModel;
import zj.health.patient.model.ListItemAssayModel;

/**
 * 化验单解读: without a class it lists the lab-test classes, and a class opens this screen again with
 * its tests, each as a label row (name and normal range) over what its result means.
 */
public class AssayCategoryActivity extends BaseLoadingActivity<ArrayList<ListItemAssayModel>>
        implements AdapterView.OnItemClickListener {

    private static final String CLASS_ID = "class_id";
    private static final String CLASS_NAME = "class_name";

    /**
     * 0 means the top level, which lists classes; any other value is the class whose tests are
     * shown.
     */
    long classId;
    private final ArrayList<ListItemAssayModel> items = new ArrayList<ListItemAssayModel>();
    private final ArrayList<DetailModel> details = new ArrayList<DetailModel>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);
        classId = getIntent().getLongExtra(CLASS_ID, 0);
        new HeaderView(this).setTitle(classId == 0 ? getString(R.string.assay_category_title) : getIntent().getStringExtra(CLASS_NAME));
        listView = (ListView) findViewById(R.id.list_view);
        // The empty text sits in list_empty_view, which the list shows when it has no rows.
        findViewById(R.id.emptyview).setVisibility(View.VISIBLE);
        listView.setEmptyView(findViewById(R.id.list_empty_view));
        if (classId == 0) {
            listView.setAdapter(new ListItemAssayAdapter(this, items));
            listView.setOnItemClickListener(this);
        } else {
            listView.setAdapter(new DetailAdapter(this, details));
        }
        // The class id alone tells the server which level to answer, so both levels use the same
        // task and model class.
        new PediaListTask<ListItemAssayModel>(this, this, "api.assay", ListItemAssayModel.class)
                .setClass(classId).requestIndex();
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemAssayModel> datas) {
        items.clear();
        items.addAll(datas);
        // Each test yields two rows, a label built from assay_item_label with its name and range
        // and a type 1 row with its explanation, so 3 tests give 6 rows.
        details.clear();
        for (ListItemAssayModel item : datas) {
            DetailModel label = new DetailModel();
            label.text = getString(R.string.assay_item_label, item.name, item.range);
            details.add(label);
            DetailModel value = new DetailModel();
            value.type = 1;
            value.text = item.explain;
            details.add(value);
        }
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are registered only at the top level, where the list rows are items one for one,
        // so position indexes items directly.
        ListItemAssayModel item = items.get(position);
        Intent intent = new Intent(this, AssayCategoryActivity.class);
        intent.putExtra(CLASS_ID, item.id);
        intent.putExtra(CLASS_NAME, item.name);
        startActivity(intent);
    }
}
