/*
 * Base fragment showing a list inside a pull-to-refresh view with a progress bar and an empty text
 * view. Subclasses supply the backing list, row adapter and ListPagerRequestListener;
 * onActivityCreated requests the first page unless items exist, and a pull requests it again. Each
 * finished load replaces the list contents and then attaches the empty view. dismiss ends the pull
 * indicator and handles non-200 results, which also clears pullRefresh so another pull can start.
 */
package zj.health.patient.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.uitls.ViewUtils;

public abstract class ItemListRefreshFragment<E extends List<V>, V> extends DialogFragment implements OnLoadingDialogListener<E> {

    private static final String FORCE_REFRESH = "forceRefresh";

    protected static boolean isForceRefresh(final Bundle args) {
        // True only when a bundle carries the forceRefresh flag; null means a plain next-page
        // refresh.
        return args != null && args.getBoolean(FORCE_REFRESH, false);
    }

    protected ProgressBar progressBar;
    /**
     * The pull-to-refresh wrapper; the inner ListView from getRefreshableView holds the adapter
     * and long-click listener.
     */
    protected PullToRefreshListView listView;
    protected TextView emptyView;
    protected E items;
    protected boolean listShown;
    protected ListPagerRequestListener loader;
    /**
     * Set when a pull starts and cleared in loadComplete, so repeated pulls send one requestIndex
     * until the load is dismissed.
     */
    protected boolean pullRefresh;


    private void configData() {
        if (items == null) {
            items = createListData();
        }
    }

    public ListPagerRequestListener getLoader() {
        return loader;
    }

    protected boolean isEmpty() {
        return items == null || items.isEmpty();
    }

    protected abstract FactoryAdapter<V> createAdapter(List<V> items);

    protected abstract E createListData();

    protected abstract ListPagerRequestListener createLoader();

    @Override
    public abstract int getLoadingText();


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Items kept from an earlier view are shown at once without fading; otherwise the loader
        // is created and the first page requested.
        if (!isEmpty()) {
            setListShown(true, false);
        } else {
            loader = createLoader();
            loader.requestIndex();
        }
    }


    @Override
    public void show() {
        setListShown(false);
    }

    @Override
    public void dismiss(Message msg) {
        // Ends the pull indicator before the status check, so it stops on success and failure
        // alike.
        loadComplete();
        if (msg.what != 200) {
            // 200 is left to onLoadFinish; otherwise a non-empty list is redrawn or the progress
            // bar swapped for the list. items must exist, which onViewCreated ensures.
            if (!items.isEmpty()) {
                notifyDataSetChanged();
            } else {
                setListShown(true);
            }
        }
    }

    protected void loadComplete() {
        if (null != listView) {
            pullRefresh = false;
            listView.onRefreshComplete();
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_refresh, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listShown = false;
        // Only view references are dropped; items and loader stay for a recreated view.
        emptyView = null;
        progressBar = null;
        listView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must hold pull_refresh_list, pull_loading and android.R.id.empty; a missing
        // list throws on the next call.
        listView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick((ListView) parent, view, position, id);
            }
        });
        listView.getRefreshableView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return onListItemLongClick((ListView) parent, view, position, id);
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull during a running pull is ignored; the first page it requests replaces the
                // list in onLoadFinish.
                if (!pullRefresh) {
                    pullRefresh = true;
                    loader.requestIndex();
                }

            }
        });
        progressBar = (ProgressBar) view.findViewById(R.id.pull_loading);
        emptyView = (TextView) view.findViewById(android.R.id.empty);
        // getListView gives the inner ListView, so the adapter is set there, after listView is
        // found.
        configureList(getActivity(), getListView());
    }

    protected void configureList(final Activity activity, final ListView listView) {
        configData();
        listView.setAdapter(createAdapter());
    }

    public void forceRefresh() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(FORCE_REFRESH, true);
        refresh(bundle);
    }

    public void refresh() {
        refresh(null);
    }

    private void refresh(final Bundle args) {
        if (isUsable()) {
            // Forced: empty the list, show the progress bar, request the first page; otherwise
            // request the next page, whose result still replaces the list.
            if (isForceRefresh(args)) {
                items.clear();
                notifyDataSetChanged();
                setListShown(false);
                loader.requestIndex();
            } else {
                loader.requestNext();
            }
        }

    }

    @Override
    public void onLoadFinish(E datas) {
        if (items != null) {
            // Clearing first means every result replaces the list: 10 rows then a next page of 5
            // leaves 5, not 15.
            items.clear();
            items.addAll(datas);
        }
        showList();
        notifyDataSetChanged();
        // The empty view is handed to the list only after a load finishes.
        setEmpty();
    }

    private void setEmpty() {
        listView.setEmptyView(emptyView);
    }

    /**
     * The row adapter is set as is, with no HeaderFooterListAdapter wrapper as in
     * ItemListFragment.
     */
    protected FactoryAdapter<V> createAdapter() {
        return createAdapter(items);
    }


    protected void showList() {
        setListShown(true, isResumed());
    }

    /**
     * Get ListView
     *
     * @return ListView
     */
    public ListView getListView() {
        // Needs the view: listView is null before onViewCreated and after onDestroyView.
        return listView.getRefreshableView();
    }

    protected FactoryAdapter<V> getListAdapter() {
        FactoryAdapter<V> root = null;
        if (listView != null) {
            final ListAdapter adapter = listView.getRefreshableView().getAdapter();
            // The cast expects the inner ListView to report a HeaderViewListAdapter around the row
            // adapter, and unwraps it.
            root = (FactoryAdapter<V>) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return root;
    }

    public ItemListRefreshFragment<E, V> notifyDataSetChanged() {
        final FactoryAdapter<V> root = getListAdapter();
        if (root != null) {
            root.notifyDataSetChanged();
        }
        return this;
    }

    protected ItemListRefreshFragment<E, V> setListAdapter(ListAdapter adapter) {
        if (listView != null) {
            listView.setAdapter(adapter);
        }
        return this;
    }

    public void onListItemClick(ListView l, View v, int position, long id) {

    }

    public boolean onListItemLongClick(ListView l, View v, int position, long id) {
        return false;
    }

    private ItemListRefreshFragment<E, V> fadeIn(final View view, final boolean animate) {
        if (view != null) {
            if (animate) {
                view.startAnimation(AnimationUtils
                        .loadAnimation(getActivity(), android.R.anim.fade_in));
            } else {
                view.clearAnimation();
            }
        }
        return this;
    }

    private ItemListRefreshFragment<E, V> show(final View view) {
        ViewUtils.setGone(view, false);
        return this;
    }

    private ItemListRefreshFragment<E, V> hide(final View view) {
        ViewUtils.setGone(view, true);
        return this;
    }

    public ItemListRefreshFragment<E, V> setListShown(boolean shown) {
        return setListShown(shown, true);
    }


    public ItemListRefreshFragment<E, V> setListShown(boolean shown, boolean animate) {
        // Unlike ItemListFragment, a call with the same state as last time does nothing.
        if (isUsable() && shown != listShown) {
            listShown = shown;

            // Shown: progress bar hidden and list faded in whether or not items exist, the empty
            // text being left to setEmpty; hidden: list and empty text hidden, progress bar faded
            // in.
            if (shown) {
                if (!items.isEmpty()) {
                    hide(progressBar).fadeIn(listView, animate)
                            .show(listView);
                } else {
                    hide(progressBar).fadeIn(listView, animate)
                            .show(listView);
                }
            } else {
                hide(listView).hide(emptyView).fadeIn(progressBar, animate)
                        .show(progressBar);
            }
        }
        return this;

    }

    protected ItemListRefreshFragment<E, V> setEmptyText(String text) {
        if (emptyView != null) {
            emptyView.setText(text);
        }
        return this;
    }

    /**
     * Takes a string resource id; does nothing until onViewCreated has found the empty view.
     */
    protected ItemListRefreshFragment<E, V> setEmptyText(int text) {
        if (emptyView != null) {
            emptyView.setText(text);
        }
        return this;
    }
}
