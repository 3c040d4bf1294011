package zj.health.patient.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.uitls.ViewUtils;

/**
 * A list that loads page by page: the first page as ItemListFragment does, the next one when the list
 * is scrolled to its end and the loader has more, with a "loading" bar under the list meanwhile.
 */
public abstract class PagedItemFragment<T> extends ItemListFragment<List<T>, T> {

    protected View loadMore;
    /**
     * True from show to dismiss. While it is set, the scroll listener asks for no page, so only
     * one request runs at a time.
     */
    protected boolean loading;

    @Override
    public int getLoadingText() {
        return R.string.list_loading;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must hold list_load_more with list_load_more_text inside it, since
        // onViewCreated looks both up.
        return inflater.inflate(R.layout.layout_fragment_paged_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadMore = view.findViewById(R.id.list_load_more);
        ((TextView) loadMore.findViewById(R.id.list_load_more_text)).setText(getLoadingText());
    }

    @Override
    protected void configureList(Activity activity, ListView listView) {
        super.configureList(activity, listView);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The last row is in sight: ask for the next page, once at a time.
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && !loading && loader != null && loader.hasMore()) {
                    refresh();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view; show and dismiss check it for null after this.
        loadMore = null;
    }

    @Override
    public void show() {
        loading = true;
        if (isEmpty()) {
            // No rows yet: the base list's full loading state.
            super.show();
        } else if (loadMore != null) {
            // Rows are shown already: keep them and show the bar under them.
            ViewUtils.setGone(loadMore, false);
        }
    }

    @Override
    public void dismiss(Message msg) {
        loading = false;
        if (loadMore != null) {
            ViewUtils.setGone(loadMore, true);
        }
        // The bar is hidden first, then the base class handles the result.
        super.dismiss(msg);
    }
}
