/*
 * Feeds a tree view with one group per call-query model and, under each group, a list of detail
 * entries. setItems gives each group one child holding that model's own detail. Clicking a group
 * header that still has only that child posts an event on the app bus with the group index and
 * clinic label, and addChild later replaces that group's child list and refreshes the view. Group
 * and child rows are inflated once and reused through holders kept in the view tags.
 */
package com.lanrelor.changzheng.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.Events;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemCallQueryModel;
import com.pelvofen.widget.treeview.BaseTreeViewAdapter;
import com.pelvofen.widget.treeview.TreeView;

import java.util.ArrayList;

import zj.health.patient.AppContext;
import zj.health.patient.BusProvider;

public class ListItemCallQueryAdapter extends BaseTreeViewAdapter {

    /**
     * Common entry point for a holder that fills a child row from one detail entry.
     */
    interface HolderInter {
        void init(ListItemCallQueryModel.ListItemCallQueryDetail item, int childPosition);
    }

    static class ChildViewHolder implements HolderInter {
        @InjectView(R.id.register_list_time_desc)
        TextView desc;
        @InjectView(R.id.register_list_time)
        TextView time;
        @InjectView(R.id.register_list_type)
        TextView type;

        public ChildViewHolder(View view) {
            Views.inject(this, view);
        }

        /**
         * Writes the detail's name into desc and its serial number into type.
         */
        @Override
        public void init(ListItemCallQueryModel.ListItemCallQueryDetail item, int childPosition) {
            desc.setText(item.name);
            type.setText(item.serial_no);
        }
    }

    static class ViewHolder {
        @InjectView(R.id.key)
        TextView key;
        @InjectView(R.id.value)
        TextView value;
        @InjectView(R.id.header_num)
        TextView num;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        /**
         * Writes queue_no into num and clinic_label into both key and value, then sets value's
         * right-hand drawable by expansion state: ico_list_item_1 when expanded, ico_list_item
         * when collapsed.
         */
        public void init(ListItemCallQueryModel item, int position, ListItemCallQueryAdapter adapter, boolean isExpanded) {
            num.setText(item.queue_no);
            key.setText(item.clinic_label);
            value.setText(item.clinic_label);
            if (isExpanded) {
                value.setCompoundDrawablesWithIntrinsicBounds(null, null, AppContext.appContext().getResources().getDrawable(R.drawable.ico_list_item_1), null);
            } else {
                value.setCompoundDrawablesWithIntrinsicBounds(null, null, AppContext.appContext().getResources().getDrawable(R.drawable.ico_list_item), null);
            }
        }
    }

    private LayoutInflater mInflater;
    /**
     * Group models in display order; null until setItems, which getGroupCount treats as zero
     * groups.
     */
    private ArrayList<ListItemCallQueryModel> items;
    /**
     * Child lists keyed by group index; a group with no entry has zero children.
     */
    private SparseArray<ArrayList<ListItemCallQueryModel.ListItemCallQueryDetail>> listItems;

    public ListItemCallQueryAdapter(TreeView treeView, Context context) {
        super(treeView);
        mInflater = LayoutInflater.from(context);
        listItems = new SparseArray<ArrayList<ListItemCallQueryModel.ListItemCallQueryDetail>>();
    }

    /**
     * items must not be null. For three models this puts keys 0, 1 and 2, each holding a
     * one-element list with that model's detail. Existing entries at other keys are kept, and no
     * change notification is sent here.
     */
    public void setItems(ArrayList<ListItemCallQueryModel> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            ArrayList<ListItemCallQueryModel.ListItemCallQueryDetail> ls = new ArrayList<ListItemCallQueryModel.ListItemCallQueryDetail>();
            ls.add(items.get(i).detail);
            listItems.put(i, ls);
        }
    }

    /**
     * Replaces the whole child list of the group at position and redraws the tree.
     */
    public void addChild(int position, ArrayList<ListItemCallQueryModel.ListItemCallQueryDetail> ls){
        listItems.put(position, ls);
        notifyDataSetChanged();
    }

    @Override
    public void onHeaderClick(int groupPosition, int status) {
        super.onHeaderClick(groupPosition, status);
        // Status 1: header clicked while the group holds only its initial detail entry
        if (status == 1 && getChildrenCount(groupPosition) == 1) {
            ListItemCallQueryModel item = getGroup(groupPosition);
            BusProvider.getInstance().post(new Events.OnUpdateDoctorEvents(groupPosition, item.clinic_label));
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void updateHeader(View header, int groupPosition, int childPosition, int alpha) {
        // View.setAlpha only exists from Honeycomb on, so on older systems the header is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            header.setAlpha(alpha);
        }
    }

    @Override
    public ListItemCallQueryModel.ListItemCallQueryDetail getChild(int groupPosition, int childPosition) {
        // Callers must keep childPosition below getChildrenCount; a group with no stored list
        // gives null here and the next line throws.
        ArrayList<ListItemCallQueryModel.ListItemCallQueryDetail> children = listItems.get(groupPosition, null);
        return children.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the child index and group ids the group index, which hasStableIds reports
        // as stable.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder h;
        // A null convertView means a new row: inflate it and keep its holder in the tag so
        // recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_call_query_detail, parent, false);
            h = new ChildViewHolder(convertView);
            convertView.setTag(h);
        } else {
            h = (ChildViewHolder) convertView.getTag();
        }
        h.init(getChild(groupPosition, childPosition), childPosition);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<ListItemCallQueryModel.ListItemCallQueryDetail> children = listItems.get(groupPosition, null);
        return children == null ? 0 : children.size();
    }

    @Override
    public ListItemCallQueryModel getGroup(int groupPosition) {
        // Only valid after setItems and for an index below getGroupCount.
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder h;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_key_value_jiaohao, parent, false);
            h = new ViewHolder(convertView);
            convertView.setTag(h);
        } else {
            h = (ViewHolder) convertView.getTag();
        }
        h.init(getGroup(groupPosition), groupPosition, this, isExpanded);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
