package zj.health.patient.ui;

import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Wraps a list's own adapter so header and footer views can go around its rows; the wrapped adapter
 * keeps its type.
 */
public class HeaderFooterListAdapter<E extends BaseAdapter> extends HeaderViewListAdapter {

    private final E wrapped;

    public HeaderFooterListAdapter(ListView list, E adapter) {
        // The header and footer lists start empty.
        super(new ArrayList<ListView.FixedViewInfo>(), new ArrayList<ListView.FixedViewInfo>(), adapter);
        this.wrapped = adapter;
    }

    /**
     * Returns the adapter with its own type, so callers need no cast.
     */
    @Override
    public E getWrappedAdapter() {
        return wrapped;
    }
}
