/*
 * Base fragment showing a paged list with a progress bar and an empty-state layout. Subclasses
 * supply the backing list, the row adapter and a ListPagerRequestListener; onActivityCreated asks
 * for the first page unless items already exist. The OnLoadingDialogListener callbacks drive the
 * views: show switches to the progress bar, onLoadFinish appends a page and shows the list, and
 * dismiss handles non-200 results. The row adapter is wrapped in a HeaderFooterListAdapter, and
 * notifyDataSetChanged unwraps it to redraw.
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
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.uitls.ViewUtils;

public abstract class ItemListFragment<E extends List<V>, V> extends DialogFragment implements OnLoadingDialogListener<E> {

    /**
     * Bundle key marking a forced refresh; with no bundle or no key, refresh asks for the next
     * page instead.
     */
    private static final String FORCE_REFRESH = "forceRefresh";

    protected static boolean isForceRefresh(final Bundle args) {
        return args != null && args.getBoolean(FORCE_REFRESH, false);
    }

    protected ProgressBar progressBar;
    protected ImageView emptyImg;
    protected ListView listView;
    protected TextView emptyView;
    protected View emptyLayout;
    /**
     * Shared with the row adapter built in createAdapter, so it is only changed in place:
     * onLoadFinish appends, a forced refresh clears.
     */
    protected E items;
    /**
     * Which state setListShown last applied: true for list or empty layout, false for progress
     * bar.
     */
    protected boolean listShown;
    /**
     * Set only in onActivityCreated when items were empty; refresh needs it to be set.
     */
    protected ListPagerRequestListener loader;

    /**
     * Creates the list only once, so items loaded before a view was destroyed are kept for the
     * next view.
     */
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
        // Items kept from an earlier view are shown at once without fading; otherwise the first
        // page is requested.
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
        // 200 is left to onLoadFinish; any other code redraws a non-empty list or swaps the
        // progress bar for the empty layout. items must already exist, which onViewCreated
        // ensures.
        if (msg.what != 200) {
            if (!items.isEmpty()) {
                notifyDataSetChanged();
            } else {
                setListShown(true);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_list, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so setListShown(true) on a recreated view applies its show and hide steps again
        // instead of taking the same-state path.
        listShown = false;
        emptyLayout = null;
        progressBar = null;
        listView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout must hold android.R.id.list, pb_loading and list_empty_layout with empty and
        // emptyimg inside; a missing list or empty layout throws in these lookups.
        listView = (ListView) view.findViewById(android.R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick((ListView) parent, view, position, id);
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                return onListItemLongClick((ListView) parent, view, position, id);
            }
        });
        progressBar = (ProgressBar) view.findViewById(R.id.pb_loading);
        emptyLayout = view.findViewById(R.id.list_empty_layout);
        emptyView = (TextView) emptyLayout.findViewById(android.R.id.empty);
        emptyImg = (ImageView) emptyLayout.findViewById(R.id.emptyimg);
        // Runs after listView is found, since configureList sets the adapter on it.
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

    /**
     * Does nothing while detached. Forced: clear the list, redraw it empty, show the progress bar,
     * then request the first page; otherwise request the next page.
     */
    private void refresh(final Bundle args) {
        if (isUsable()) {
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
            // Pages are appended: 10 rows plus a next page of 5 gives 15.
            items.addAll(datas);
        }
        showList();
        notifyDataSetChanged();
    }


    protected void showList() {
        // Fades only while resumed; a page arriving earlier switches views at once.
        setListShown(true, isResumed());
    }

    /**
     * Get ListView
     *
     * @return ListView
     */
    public ListView getListView() {
        return listView;
    }

    protected HeaderFooterListAdapter<FactoryAdapter<V>> getListAdapter() {
        // The cast expects the HeaderFooterListAdapter set in configureList; another adapter given
        // to setListAdapter makes it throw.
        return listView != null ? (HeaderFooterListAdapter<FactoryAdapter<V>>) listView
                .getAdapter() : null;
    }


    protected HeaderFooterListAdapter<FactoryAdapter<V>> createAdapter() {
        FactoryAdapter<V> wrapped = createAdapter(items);
        return new HeaderFooterListAdapter<FactoryAdapter<V>>(getListView(), wrapped);
    }

    public ItemListFragment<E, V> notifyDataSetChanged() {
        final HeaderFooterListAdapter<FactoryAdapter<V>> root = getListAdapter();
        if (root != null) {
            FactoryAdapter<V> wrapped = root.getWrappedAdapter();
            if (wrapped != null)
                wrapped.notifyDataSetChanged();
        }
        return this;
    }

    protected ItemListFragment<E, V> setListAdapter(ListAdapter adapter) {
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

    /**
     * With animate false any running animation is cleared so the view appears at once; null views
     * are skipped.
     */
    private ItemListFragment<E, V> fadeIn(final View view, final boolean animate) {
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

    private ItemListFragment<E, V> show(final View view) {
        ViewUtils.setGone(view, false);
        return this;
    }

    private ItemListFragment<E, V> hide(final View view) {
        ViewUtils.setGone(view, true);
        return this;
    }

    public ItemListFragment<E, V> setListShown(boolean shown) {
        return setListShown(shown, true);
    }


    public ItemListFragment<E, V> setListShown(boolean shown, boolean animate) {
        if (isUsable()) {
            // Same state as last time: with the list shown, only re-pick between list and empty
            // layout, e.g. after a refresh emptied it, with no fade.
            if (shown == listShown) {
                if (shown) {
                    if (items.isEmpty()) {
                        hide(listView).show(emptyLayout);
                    } else {
                        hide(emptyLayout).show(listView);
                    }
                }
                return this;
            }

            listShown = shown;

            // Shown with items: progress and empty hidden, list faded in; shown with none: empty
            // layout faded in instead; hidden: both hidden, progress bar faded in.
            if (shown) {
                if (!items.isEmpty()) {
                    hide(progressBar).hide(emptyLayout).fadeIn(listView, animate)
                            .show(listView);
                } else {
                    hide(progressBar).hide(listView).fadeIn(emptyLayout, animate)
                            .show(emptyLayout);
                }
            } else {
                hide(listView).hide(emptyLayout).fadeIn(progressBar, animate)
                        .show(progressBar);
            }
        }
        return this;

    }

    /**
     * Has no effect until onViewCreated has found the empty text view.
     */
    protected ItemListFragment<E, V> setEmptyText(String text) {
        if (emptyView != null) {
            emptyView.setText(text);
        }
        return this;
    }

    protected ItemListFragment<E, V> setEmptyImage(int resId) {
        if (emptyImg != null) {
            emptyImg.setImageResource(resId);
        }
        return this;
    }

    protected ItemListFragment<E, V> setEmptyText(int text) {
        if (emptyView != null) {
            emptyView.setText(text);
        }
        return this;
    }
}
