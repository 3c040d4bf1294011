/*
 * Holds its own copy of the category items and inflates the row layout chosen by the caller, which
 * must contain views with the ids list_item_category_icon and list_item_category_text. setItems
 * replaces the content and refreshes the list. getView reuses recycled rows but looks up both
 * views on every call, because no holder is kept.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.model.ListItemIcoCategoryModel;

/**
 * Category rows: an icon (none when the item has none) and a label, in the given row layout.
 */
public class ListIemCategoryAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final int layoutId;
    /**
     * Starts empty, so the list shows nothing until setItems is called.
     */
    private final List<ListItemIcoCategoryModel> items = new ArrayList<ListItemIcoCategoryModel>();

    public ListIemCategoryAdapter(Context context, int layoutId) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    /**
     * Copies the items, so the caller may reuse or clear its list afterwards.
     */
    public void setItems(List<ListItemIcoCategoryModel> datas) {
        items.clear();
        items.addAll(datas);
        // Tells the attached list to redraw with the new items.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ListItemIcoCategoryModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the items are replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
        }
        ListItemIcoCategoryModel item = getItem(position);
        ImageView icon = (ImageView) convertView.findViewById(R.id.list_item_category_icon);
        // An icon of 0 means none. Visibility is set on both branches because the row may be
        // recycled from one that had an icon.
        if (item.icon != 0) {
            icon.setImageResource(item.icon);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.list_item_category_text)).setText(item.text);
        return convertView;
    }
}
