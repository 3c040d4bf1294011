/*
 * Drives a two-level tree of doctors: each group row shows one doctor from items, and its children
 * are that doctor's scheduling entries, stored per group position in listItems. A header click
 * with status 1 on a group whose stored list holds exactly one entry posts an update event on the
 * bus. A list delivered later through addChild replaces the stored one and refreshes the tree.
 * Rows are inflated once and reused through holders kept in each view's tag, and the detail button
 * of every group row reports to one static listener.
 */
package com.lanrelor.changzheng.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.Events;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemDoctorSchedulingModel;
import com.lanrelor.changzheng.model.ListItemRegisterDoctor;
import com.pelvofen.widget.treeview.BaseTreeViewAdapter;
import com.pelvofen.widget.treeview.TreeView;

import java.util.ArrayList;

import zj.health.patient.BusProvider;
import zj.health.patient.uitls.ViewUtils;

public class ListItemRegisterDoctorAdapter extends BaseTreeViewAdapter {

    /**
     * Children keyed by group position; a position with no entry counts as zero children.
     */
    private SparseArray<ArrayList<ListItemDoctorSchedulingModel>> listItems;
    private LayoutInflater mInflater;
    /**
     * Group data; while null the tree has zero groups.
     */
    private ArrayList<ListItemRegisterDoctor> items;
    
    /**
     * Static, so one listener is shared by all instances, and setting it replaces the previous
     * one.
     */
    static OnGetDoctorDetailListener onGetDoctorDetailListener;
    
    public interface OnGetDoctorDetailListener{
        void onGetDoctor(long doctorId,String doctorName);
    }
    
    public static void setOnGetDoctorDetailListener(
            OnGetDoctorDetailListener onGetDoctorDetailListener) {
        ListItemRegisterDoctorAdapter.onGetDoctorDetailListener = onGetDoctorDetailListener;
    }
    
    public ListItemRegisterDoctorAdapter(TreeView treeView, Context ctx) {
        super(treeView);

        this.mInflater = LayoutInflater.from(ctx);

        this.listItems = new SparseArray<ArrayList<ListItemDoctorSchedulingModel>>();
    }

    /**
     * Only swaps the reference without notifying, so new groups appear at the next refresh, such
     * as the one addChild triggers.
     */
    public void setItems(ArrayList<ListItemRegisterDoctor> items) {
        this.items = items;
    }

    /**
     * Replaces any list already stored for this group, then refreshes; e.g. addChild(2, a list of
     * 3) makes getChildrenCount(2) return 3.
     */
    public void addChild(int position, ArrayList<ListItemDoctorSchedulingModel> ls) {
        listItems.put(position, ls);

        notifyDataSetChanged();
    }

    @Override
    public void onHeaderClick(int groupPosition, int expendStatus) {

        super.onHeaderClick(groupPosition, expendStatus);
        if (expendStatus == 1) {
            // only one child present: request the doctor's scheduling items
            if (getChildrenCount(groupPosition) == 1) {
                // Example: after addChild(2, a one-entry list), a header click on group 2 with
                // status 1 posts OnUpdateDoctorEvents(2, that doctor's name); a group with no
                // list, or with two or more entries, posts nothing.
                ListItemRegisterDoctor item = getGroup(groupPosition);

                    BusProvider.getInstance().post(
                            new Events.OnUpdateDoctorEvents(groupPosition, item.doctor_name));
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void updateHeader(View headerView, int groupPosition, int childPosition, int alpha) {
        // View.setAlpha exists only from Honeycomb on, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            headerView.setAlpha(alpha);
        }
        
    }

    @Override
    public ListItemDoctorSchedulingModel getChild(int groupPosition, int childPosition) {

        // The group must already have a list stored through addChild before its children are read.
        ArrayList<ListItemDoctorSchedulingModel> children = listItems.get(groupPosition, null);
        return children.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        // Ids equal positions and hasStableIds reports true, so an id stays tied to a position
        // across refreshes.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
            View convertView, ViewGroup parentView) {

        ChildViewHolder holder = null;
        // A fresh view gets its holder stored as the tag; a recycled view reuses that holder, so
        // id lookups run once per inflated row.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_register_scheduling, parentView,
                    false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.init(getChild(groupPosition, childPosition), childPosition);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        ArrayList<ListItemDoctorSchedulingModel> children = listItems.get(groupPosition, null);
        return children == null ? 0 : children.size();
    }

    @Override
    public ListItemRegisterDoctor getGroup(int groupPosition) {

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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
            ViewGroup parentView) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item_key_value_doctor, parentView, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Binding runs for new and recycled views alike, resetting the texts, the click listener
        // and the indicator for the current doctor.
        holder.init(getGroup(groupPosition), groupPosition, this, isExpanded);
        return convertView;
    }

    static class ViewHolder {

        @InjectView(R.id.key)
        TextView key;

        @InjectView(R.id.value)
        TextView value;

        @InjectView(R.id.doctor_ico_point)
        ImageView point;

        @InjectView(R.id.doctor_detail)
        Button detailBtn;

        public ViewHolder(View view) {

            Views.inject(this, view);
        }

        public void init(final ListItemRegisterDoctor item, int position,
                ListItemRegisterDoctorAdapter adapter, boolean isExpanded) {

            key.setText(item.doctor_name);

            value.setText(item.doctor_title);


            // A new listener is set on each bind so that a recycled row reports the doctor it now
            // shows.
            detailBtn.setOnClickListener(new View.OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    if (onGetDoctorDetailListener != null) {
                        // The static listener is read at click time, not at bind time.
                        // Long.parseLong throws NumberFormatException if doctor_id is not a plain
                        // decimal number.
                        onGetDoctorDetailListener.onGetDoctor(Long.parseLong(item.doctor_id), item.doctor_name);
                    }
                    
                }
            });

            if (isExpanded) {
                point.setImageResource(R.drawable.ico_list_item_1);
            } else {
                point.setImageResource(R.drawable.ico_list_item);
            }
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    interface HolderInter {

        void init(ListItemDoctorSchedulingModel item, int childPosition);
    }

    static class ChildViewHolder implements HolderInter {
        @InjectView(R.id.register_doctor_title)
        View title_layout;

        @InjectView(R.id.register_list_time)
        TextView time;

        @InjectView(R.id.register_list_type)
        TextView type;

        @InjectView(R.id.register_list_time_desc)
        TextView desc;
        
        @InjectView(R.id.register_doctor_content)
        View content_layout;

        View view;

        public ChildViewHolder(View view) {
            Views.inject(this, view);
            this.view = view;
        }

        @Override
        public void init(ListItemDoctorSchedulingModel item, int childPosition) {
            time.setText(item.clinic_date);
            desc.setText(item.time_desc);
            type.setText(item.clinic_type);
            
            // Position 0 passes false for the title block and true for the content block, and
            // later children pass the reverse, so only the first entry takes the title form.
            if (childPosition == 0) {
                ViewUtils.setGone(title_layout, false);
                ViewUtils.setGone(content_layout, true);
            }else {
                ViewUtils.setGone(title_layout, true);
                ViewUtils.setGone(content_layout, false);
            }

        }
    }

    /**
     * Child holder that shows only the clinic date as a title, in doctor_detail_color.
     */
    static class ChildHeaderHolder implements HolderInter {
        @InjectView(R.id.register_list_time_title)
        TextView title;

        View view;

        public ChildHeaderHolder(View view) {
            Views.inject(this, view);
            this.view = view;
        }

        @Override
        public void init(ListItemDoctorSchedulingModel item, int childPosition) {
            // The color comes from the held view's resources, which is why the constructor keeps
            // the view.
            title.setTextColor(view.getResources().getColor(R.color
                    .doctor_detail_color));
            title.setText(item.clinic_date);
        }

    }
}
