/*
 * Shows the self-assessment tools as a list built from two array resources and opens the activity
 * of the tapped tool. The tapped row's position is used directly as an index into TOOLS, so the
 * array resources and TOOLS must list the tools in the same order and with the same count.
 */
package zj.health.patient.activitys.healthpedia.tools;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.ListIemCategoryAdapter;
import zj.health.patient.uitls.ArrayResLoadUitls;

/**
 * 健康自测: the self-assessment tools; each row opens its tool.
 */
public class ToolListActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /** The tools in the order of the tool_category arrays. */
    private static final Class<?>[] TOOLS = {
            ToolBMIActivity.class,
            ToolChildbrithActivity.class,
            ToolHeptitesbActivity.class,
            ToolSmokeActivity.class,
            ToolWHRActivity.class,
            ToolFattyLiverActivity.class,
            ToolHypertensionActivity.class,
            ToolProstatitisActivity.class,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_listview);
        new HeaderView(this).setTitle(R.string.tool_list_title);
        ListView listView = (ListView) findViewById(R.id.list_view);
        ListIemCategoryAdapter adapter = new ListIemCategoryAdapter(this, R.layout.list_item_image_category);
        // Row types and row texts come from parallel array resources. Each row's position is the
        // index that onItemClick later uses to pick the tool.
        adapter.setItems(ArrayResLoadUitls.loadCategoryRes(this, R.array.tool_category_type,
                R.array.tool_category_text, 0));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The class is picked by index. If the list has more rows than TOOLS has entries, this
        // throws ArrayIndexOutOfBoundsException. If an array resource is reordered, the wrong tool
        // opens.
        startActivity(new Intent(this, TOOLS[position]));
    }
}
