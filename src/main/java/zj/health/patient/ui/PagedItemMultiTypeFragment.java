/*
 * Shows a paged list of typed rows. The item list is made once and kept in the fragment, a new
 * adapter wraps it each time the view is built, and a loader fetches the pages. The loader calls
 * show and dismiss around each request, and these set the loading flag that the scroll check
 * reads. onLoadFinish appends each page and redraws the list. The first page is requested only
 * when the kept list is empty.
 */
package zj.health.patient.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.adapter.MultiTypeFactoryAdapter;
import zj.health.patient.model.TypeModel;
import zj.health.patient.uitls.ViewUtils;

/**
 * PagedItemFragment for rows of several types (MultiTypeFactoryAdapter): the first page is loaded
 * when the list is empty, the next one when the list is scrolled to its end and the loader has more.
 */
public abstract class PagedItemMultiTypeFragment<T extends TypeModel> extends DialogFragment implements OnLoadingDialogListener<List<T>> {

    protected ListView listView;
    protected View progressBar;
    protected View emptyLayout;
    protected TextView emptyView;
    protected View loadMore;
    protected List<T> items;
    protected MultiTypeFactoryAdapter<T> adapter;
    /**
     * Created only in onActivityCreated when the list is empty; until then the scroll check sees
     * null and asks for nothing.
     */
    protected ListPagerRequestListener loader;
    /**
     * True from show until dismiss; it blocks further page requests while one is running.
     */
    protected boolean loading;

    protected abstract List<T> createListData();

    protected abstract ListPagerRequestListener createLoader();

    protected abstract MultiTypeFactoryAdapter<T> createAdapter(List<T> items);

    @Override
    public int getLoadingText() {
        return R.string.list_loading;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_paged_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = (ListView) view.findViewById(android.R.id.list);
        progressBar = view.findViewById(R.id.pb_loading);
        emptyLayout = view.findViewById(R.id.list_empty_layout);
        emptyView = (TextView) emptyLayout.findViewById(android.R.id.empty);
        loadMore = view.findViewById(R.id.list_load_more);
        ((TextView) loadMore.findViewById(R.id.list_load_more_text)).setText(getLoadingText());
        if (items == null) {
            // Kept across view recreation, so loaded pages survive.
            items = createListData();
        }
        adapter = createAdapter(items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick((ListView) parent, view, position, id);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, first row 15, 5 rows visible and 20 in all: 15 + 5 >= 20, so the
                // next page is asked for. The loading flag stops repeat requests, since onScroll
                // keeps firing.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && !loading && loader != null && loader.hasMore()) {
                    loader.requestNext();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Rows kept from an earlier view are shown at once; the loader made then is kept and is
        // not asked again.
        if (!items.isEmpty()) {
            showList();
        } else {
            loader = createLoader();
            loader.requestIndex();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listView = null;
        progressBar = null;
        emptyLayout = null;
        emptyView = null;
        loadMore = null;
    }

    public void onListItemClick(ListView l, View v, int position, long id) {
    }

    @Override
    public void show() {
        // The flag is set before the view check, so it follows the request even while no view
        // exists.
        loading = true;
        if (listView == null) {
            return;
        }
        // With no rows, the spinner takes the place of the list and the empty text; with rows, the
        // list stays and the bar under it is shown.
        if (items.isEmpty()) {
            ViewUtils.setGone(listView, true);
            ViewUtils.setGone(emptyLayout, true);
            ViewUtils.setGone(progressBar, false);
        } else {
            ViewUtils.setGone(loadMore, false);
        }
    }

    @Override
    public void dismiss(Message msg) {
        loading = false;
        if (listView == null) {
            return;
        }
        ViewUtils.setGone(loadMore, true);
        // With what 200, only the bar is hidden here, and any list update is left to onLoadFinish.
        if (msg.what != 200) {
            // A failed load: what is there stays, an empty list says so.
            showList();
        }
    }

    @Override
    public void onLoadFinish(List<T> datas) {
        // Appends to the kept list even when there is no view, so the page is there when the view
        // is rebuilt.
        items.addAll(datas);
        if (listView != null) {
            adapter.notifyDataSetChanged();
            showList();
        }
    }

    private void showList() {
        ViewUtils.setGone(progressBar, true);
        // Exactly one of the list and the empty layout is visible, chosen by whether items is
        // empty.
        ViewUtils.setGone(listView, items.isEmpty());
        ViewUtils.setGone(emptyLayout, !items.isEmpty());
    }

    protected void setEmptyText(int text) {
        if (emptyView != null) {
            emptyView.setText(text);
        }
    }
}
