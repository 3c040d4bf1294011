/*
 * A paged list of medicine news items for one category id. newInstance stores the id in the
 * arguments, and onCreate reads it back or restores it. createLoader starts a ListMedicineTask for
 * that id, and MedicineNewsAdapter shows the items. A tapped item is passed as the "list_item"
 * extra to MedinineNewsDetailActivity; ArticleListActivity is its host here.
 */
package zj.health.patient.activitys.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.activitys.article.task.ListMedicineTask;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.adapter.MedicineNewsAdapter;
import zj.health.patient.model.ListItemActicleModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class MedicineListFragment extends PagedItemFragment<ListItemActicleModel> {

    int id;

    private static final String CLASS_ID = "class_id";

    /**
     * Kept empty and public so the platform can rebuild the fragment; the id survives through the
     * arguments bundle set in newInstance.
     */
    public MedicineListFragment() {
    }

    public static MedicineListFragment newInstance(int classId) {
        Bundle args = new Bundle();
        args.putInt(CLASS_ID, classId);
        MedicineListFragment f = new MedicineListFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // The arguments hold the value from newInstance on first creation; after recreation
            // the saved state is restored instead, so both paths must leave id set.
            id = getArguments().getInt(CLASS_ID);
        } else {
            Bundles.restoreInstanceState(this,savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.article_no_data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this,outState);
    }

    @Override
    public int getLoadingText() {
        return R.string.acticle_load_more;
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        return new ListMedicineTask(getActivity(),this).setClass(id);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long listid) {
        super.onListItemClick(l, v, position, listid);
        if (isUsable()) {
            ListItemActicleModel model = (ListItemActicleModel) l.getItemAtPosition(position);
            // The intent is first built for ArticleDetailActivity, but setClass replaces that
            // target, so every tap opens MedinineNewsDetailActivity.
            Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
            intent.setClass(getActivity(), MedinineNewsDetailActivity.class);
            intent.putExtra("list_item",model);
            startActivity(intent);
        }
    }

    @Override
    protected List<ListItemActicleModel> createListData() {
        return new ArrayList<>();
    }

    @Override
    protected FactoryAdapter<ListItemActicleModel> createAdapter(List<ListItemActicleModel> items) {
        return new MedicineNewsAdapter(getActivity(),items);
    }
}
