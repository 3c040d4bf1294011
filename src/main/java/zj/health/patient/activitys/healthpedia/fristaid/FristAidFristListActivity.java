/*
 * Sets up the header, the search box and the topic list in onCreate, then starts a
 * FristAidListTask. The task delivers every topic at once to onLoadFinish, which refills items for
 * the adapter. A tapped topic opens FristAidDetailActivity with its id and name under "class_id"
 * and "class_name". A search opens FirstAidSearchActivity with the text under "keyword".
 */
package zj.health.patient.activitys.healthpedia.fristaid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lanrelor.changzheng.R;

import java.util.ArrayList;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.activitys.healthpedia.fristaid.task.FristAidListTask;
import zj.health.patient.adapter.ListItemFristAidAdapter;
import zj.health.patient.model.ListItemFristAid;

/**
 * 急救常识: the first-aid topics, and a search box that opens FirstAidSearchActivity with the keyword;
 * a topic opens FristAidDetailActivity.
 */
public class FristAidFristListActivity extends BaseLoadingActivity<ArrayList<ListItemFristAid>>
        implements AdapterView.OnItemClickListener, CustomSearchView.OnSearchListener {

    private final ArrayList<ListItemFristAid> items = new ArrayList<ListItemFristAid>();
    private ListItemFristAidAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_firstaid_list);
        new HeaderView(this).setTitle(R.string.firstaid_title);
        new CustomSearchView(this).setHint(R.string.firstaid_search_hint)
                .setEmpty(R.string.firstaid_search_hint).setOnSearchListener(this);
        ListView listView = (ListView) findViewById(R.id.list_view);
        // The empty view shows whenever the adapter has no rows, which also covers the time before
        // the first load ends.
        listView.setEmptyView(findViewById(R.id.emptyview));
        adapter = new ListItemFristAidAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The task casts its target to this activity and calls onLoadFinish with the result.
        new FristAidListTask(this, this).requestIndex();
    }

    @Override
    public void onLoadFinish(ArrayList<ListItemFristAid> datas) {
        // The adapter holds this same list, so it is cleared and refilled in place before the
        // adapter is notified.
        items.clear();
        items.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListItemFristAid item = items.get(position);
        Intent intent = new Intent(this, FristAidDetailActivity.class);
        intent.putExtra("class_id", item.id);
        intent.putExtra("class_name", item.name);
        startActivity(intent);
    }

    @Override
    public boolean verify(String text) {
        // Any text, the empty string included, passes the check.
        return true;
    }

    @Override
    public void search(String text) {
        Intent intent = new Intent(this, FirstAidSearchActivity.class);
        intent.putExtra("keyword", text);
        startActivity(intent);
    }
}
