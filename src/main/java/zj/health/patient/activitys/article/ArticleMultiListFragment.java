/*
 * A paged, multi-type list of articles for one category id, which picks both its loader and its
 * detail screen from that id. newInstance stores the id in the arguments; onCreate reads it back
 * or restores it. createLoader and onListItemClick both branch on whether the id is below 10.
 * createAdapter and createListData supply the adapter and the backing list that
 * PagedItemMultiTypeFragment works with, and a tapped item is passed on as the "list_item" extra.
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

import zj.health.patient.activitys.article.task.ArticleListTask;
import zj.health.patient.activitys.article.task.WeekArticleListTask;
import zj.health.patient.adapter.ListItemMutilActicleAdapter;
import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.model.ListItemActicleModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemMultiTypeFragment;

public class ArticleMultiListFragment extends PagedItemMultiTypeFragment<ListItemActicleModel> {

    int id;

    private static final String CLASS_ID = "class_id";

    /**
     * The platform uses this empty public constructor to recreate the fragment, which is why the
     * id travels through the arguments rather than through a constructor parameter.
     */
    public ArticleMultiListFragment() {
    }

    public static ArticleMultiListFragment newInstance(int classId) {
        Bundle args = new Bundle();
        args.putInt(CLASS_ID, classId);
        ArticleMultiListFragment f = new ArticleMultiListFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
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
        // Ids below 10 use WeekArticleListTask and all others use ArticleListTask; for example, id
        // 3 loads through WeekArticleListTask and id 12 through ArticleListTask.
        return id < 10 ? new WeekArticleListTask(getActivity(),this).setClass(id) : new ArticleListTask(getActivity(),this).setClass(id);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long listid) {
        super.onListItemClick(l, v, position, listid);
        if (isUsable()) {
            ListItemActicleModel model = (ListItemActicleModel) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
            // Uses the same threshold as createLoader, so an item from a week list opens
            // WeekArticleDetailActivity and any other item opens ArticleDetailActivity.
            if (id < 10){
                intent.setClass(getActivity(), WeekArticleDetailActivity.class);
            }
            intent.putExtra("list_item",model);
            startActivity(intent);
        }
    }

    @Override
    protected MultiTypeFactoryAdapter<ListItemActicleModel> createAdapter(List<ListItemActicleModel> items) {
        return new ListItemMutilActicleAdapter(getActivity(),items);
    }

    @Override
    protected List<ListItemActicleModel> createListData() {
        return new ArrayList<>();
    }
}
