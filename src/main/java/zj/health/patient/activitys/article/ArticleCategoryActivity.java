/*
 * Shows a fixed list of article categories loaded from two array resources, and opens
 * ArticleListActivity for the one that is tapped. onCreate sets the layout, binds views through
 * Views.inject, builds the header and then calls initDate, which needs listview to be bound
 * already. The adapter holds the category items, and clicks read the tapped item back from it by
 * position to pass its id and text on as extras.
 */
package zj.health.patient.activitys.article;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import java.util.ArrayList;

import zj.health.patient.AppConfig;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.ListIemCategoryAdapter;
import zj.health.patient.model.ListItemIcoCategoryModel;
import zj.health.patient.uitls.ArrayResLoadUitls;

public class ArticleCategoryActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @InjectView(R.id.list_view)
    ListView listview;

    private ListIemCategoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);
        // Must run before initDate, because initDate calls methods on listview, which stays null
        // until injection fills it.
        Views.inject(this);
        new HeaderView(this).setHome().setTitle(R.string.acticle_category_title);
        initDate();

    }


    private void initDate() {
        adapter = new ListIemCategoryAdapter(this, R.layout.list_item_image_category);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        ArrayList<ListItemIcoCategoryModel> datas = ArrayResLoadUitls.loadCategoryRes(
                getApplicationContext(),
                R.array.article_category_type,
                R.array.article_category_text,
                0
        );
        adapter.setItems(datas);
        datas.clear();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this,ArticleListActivity.class);
        ListItemIcoCategoryModel item = adapter.getItem(position);
        // The keys "class_id" and "class_name" must match the CLASS_ID and CLASS_NAME keys that
        // ArticleListActivity reads in init.
        intent.putExtra("class_id",item.id);
        intent.putExtra("class_name",item.text);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AppConfig.DEBUG) Log.d("Changzheng","onDestroy");
    }
}
