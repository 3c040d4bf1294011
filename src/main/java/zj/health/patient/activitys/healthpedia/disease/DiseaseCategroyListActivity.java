/*
 * Reads the class id extra (0 when absent), titles the screen and loads rows through a
 * PediaListTask on "api.disease" with that id into one DiseaseListAdapter. onItemClick picks the
 * next screen from classId. At the top level a tap reopens this activity for the tapped class.
 * Inside a class it opens DiseaseDetailActivity. Both are given the row's id and name under
 * "class_id" and "class_name", the same literal keys DiseaseDetailActivity reads.
 */
package zj.health.patient.activitys.healthpedia.disease;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.changzheng.R;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.healthpedia.task.PediaListTask;
import zj.health.patient.adapter.DiseaseListAdapter;
import zj.health.patient.model.ListItemDiseaseModel;

/**
 * 疾病百科: without a class it lists the disease classes, and a class opens this screen again for
 * the diseases of that class; a disease opens DiseaseDetailActivity.
 */
public class DiseaseCategroyListActivity extends BaseLoadingActivity<ArrayList<ListItemDiseaseModel>>
        implements AdapterView.OnItemClickListener {

    private static final String CLASS_ID = "class_id";
    private static final String CLASS_NAME = "class_name";

    /**
     * 0 means the top level, which lists the disease classes.
     */
    long classId;
    private final ArrayList<ListItemDiseaseModel> items = new ArrayList<ListItemDiseaseModel>();
    private DiseaseListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);
        classId = getIntent().getLongExtra(CLASS_ID, 0);
        String name = getIntent().getStringExtra(CLASS_NAME);
        new HeaderView(this).setTitle(classId == 0 ? getString(R.string.disease_category_title) : name);
        ListView listView = (ListView) findViewById(R.id.list_view);
        // The empty text sits in list_empty_view, which the list shows when it has no rows.
        findViewById(R.id.emptyview).setVisibility(View.VISIBLE);
        listView.setEmptyView(findViewById(R.id.list_empty_view));
        // The adapter reads items itself, so onLoadFinish refills that same list and notifies the
        // adapter instead of replacing the list object.
        adapter = new DiseaseListAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        new PediaListTask<ListItemDiseaseModel>(this, this, "api.disease", ListItemDiseaseModel.class)
                .setClass(classId).requestIndex();
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemDiseaseModel> datas) {
        items.clear();
        items.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListItemDiseaseModel item = items.get(position);
        // For example, tapping class id 4 at the top level opens this screen with class_id 4,
        // where tapping disease id 31 opens DiseaseDetailActivity with class_id 31.
        Intent intent = new Intent(this, classId == 0 ? DiseaseCategroyListActivity.class : DiseaseDetailActivity.class);
        intent.putExtra(CLASS_ID, item.id);
        intent.putExtra(CLASS_NAME, item.name);
        startActivity(intent);
    }
}
