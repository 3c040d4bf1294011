/*
 * Keeps its own copy of the items and shows each one as a single row of text, reusing recycled
 * rows. refreshData replaces the whole copy and tells the attached list to redraw. The popup that
 * owns the adapter reports a pick by position through the nested listener interface.
 */
package zj.health.patient.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a SpinerPopWindow: one line of text per item.
 */
public abstract class AbstractSpinerAdapter<T> extends BaseAdapter {

    /**
     * Told which row of the popup was picked.
     */
    public interface IOnItemSelectListener {
        void onItemSelected(int position);
    }

    private final LayoutInflater inflater;
    private final List<T> items = new ArrayList<T>();

    public AbstractSpinerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clears before copying, so a null or empty list leaves no rows; later changes to the caller's
     * list do not reach the adapter.
     */
    public void refreshData(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a different item after refreshData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already holds the inflated layout. String.valueOf shows a null item as
        // the text null instead of failing.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.spiner_item_layout, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.spiner_item_text)).setText(String.valueOf(getItem(position)));
        return convertView;
    }
}
