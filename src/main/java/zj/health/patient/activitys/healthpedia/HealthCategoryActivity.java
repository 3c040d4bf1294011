/*
 * Shows a menu of health-reference categories and opens the matching section when one is tapped.
 * onCreate fills the layout, binds the list and sets up the header with a home action. initDate
 * then builds the rows from three resource arrays (type, text and image). onItemClick turns the
 * tapped row position into the activity it starts.
 */
package zj.health.patient.activitys.healthpedia;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.article.ArticleTabCategroryActivity;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.activitys.healthpedia.assay.AssayCategoryActivity;
import zj.health.patient.activitys.healthpedia.disease.DiseaseCategroyListActivity;
import zj.health.patient.activitys.healthpedia.fristaid.FristAidFristListActivity;
import zj.health.patient.activitys.healthpedia.medicine.MedicineCategroyListActivity;
import zj.health.patient.activitys.healthpedia.tools.ToolListActivity;
import zj.health.patient.activitys.healthpedia.vaccine.VaccineActivity;
import zj.health.patient.adapter.ListIemCategoryAdapter;
import zj.health.patient.model.ListItemIcoCategoryModel;
import zj.health.patient.uitls.ArrayResLoadUitls;

public class HealthCategoryActivity  extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Created in initDate, which runs from onCreate after the views are bound, so listview is not
     * null here.
     */
    private ListIemCategoryAdapter adapter;
    @InjectView(R.id.list_view) ListView listview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);
        Views.inject(this);
        new HeaderView(this).setHome().setTitle(R.string.health_padia_title_text);
        initDate();
    }

    private void initDate() {
        adapter = new ListIemCategoryAdapter(this, R.layout.list_item_image_category);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        // The three arrays are read together to build one model per category, so they describe the
        // same categories in the same order.
        ArrayList<ListItemIcoCategoryModel> datas = ArrayResLoadUitls.loadCategoryRes(getApplicationContext(), R.array.health_padia_category_type, R.array.health_padia_category_text, R.array.health_padia_category_image);
        adapter.setItems(datas);
        datas.clear();
    }

    /**
     * Dispatch goes by row position, so the order of the category resource arrays must match these
     * cases. For example, position 2 starts MedicineCategroyListActivity.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent =null;
        switch (position){
            case 0:
                intent = new Intent(this, ArticleTabCategroryActivity.class);
                break;
            case 1:
                intent = new Intent(this, DiseaseCategroyListActivity.class);
                break;
            case 2:
                intent = new Intent(this, MedicineCategroyListActivity.class);
                break;
            case 3:
                intent = new Intent(this, FristAidFristListActivity.class);
                break;
            case 4:
                intent = new Intent(this, AssayCategoryActivity.class);
                break;
            case 5:
                intent = new Intent(this, ToolListActivity.class);
                break;
            case 6:
                intent = new Intent(this, VaccineActivity.class);
                break;
        }
        // A position outside 0 to 6 leaves intent null, so the tap does nothing.
        if(intent != null){
            startActivity(intent);
        }
   }
}
