/*
 * Feeds a tree view with doctors as groups and each doctor's schedules as children, and inflates
 * and binds a row view for each. The doctor list is assigned straight to the public field, while
 * schedules arrive one group at a time through setSchedules, which then refreshes the view. A
 * group with no stored schedules reports zero children. When a header click has state 1 and the
 * group has exactly one child, an update event carrying the group index and doctor id is posted on
 * the bus. Each group row also remembers whether its introduction is expanded, so recycled rows
 * show the right state.
 */
package com.lanrelor.changzheng.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.Events;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemDoctorSchedulingsModel;
import com.lanrelor.changzheng.model.ListItemRegisterDoctor;
import com.pelvofen.widget.treeview.BaseTreeViewAdapter;
import com.pelvofen.widget.treeview.TreeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BusProvider;
import zj.health.patient.uitls.ViewUtils;

/**
 * 医生及其排班列表
 */
public class ListItemOrderDoctorAdapter extends BaseTreeViewAdapter {

    /**
     * Group data, read by getDoctor and getGroupView without a null check, so it must be set
     * before any group is looked up; only getGroupCount treats null as zero groups.
     */
    public ArrayList<ListItemRegisterDoctor> doctors;

    /**
     * Static, so a single listener is shared by every instance of this adapter; it is only stored
     * here.
     */
    static OnGetDoctorDetailListener listener;
    private LayoutInflater inflater;
    /**
     * Schedules keyed by group position; a group without an entry has no children.
     */
    private SparseArray<ArrayList<ListItemDoctorSchedulingsModel>> schedulesByGroup;

    public ListItemOrderDoctorAdapter(TreeView treeView, Context context) {
        super(treeView);
        this.inflater = LayoutInflater.from(context);
        schedulesByGroup = new SparseArray<>();
    }

    /**
     * Replaces any list already stored for this group and then asks the view to redraw.
     */
    public final void setSchedules(int groupPosition, ArrayList<ListItemDoctorSchedulingsModel> schedules) {
        schedulesByGroup.put(groupPosition, schedules);
        notifyDataSetChanged();
    }

    @Override
    public final void onHeaderClick(int groupPosition, int state) {
        super.onHeaderClick(groupPosition, state);

        // Runs after the base class has handled the click. For example, if group 3 holds exactly
        // one schedule and state is 1, an update event with index 3 and that doctor's id is
        // posted.
        if (state == 1 && getChildrenCount(groupPosition) == 1) {
            ListItemRegisterDoctor doctor = getDoctor(groupPosition);
            BusProvider.getInstance().post(new Events.OnUpdateDoctorEvents(groupPosition, doctor.doctor_id));
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public final void updateHeader(View view, int groupPosition, int childPosition, int alpha) {
        // View.setAlpha exists only from Honeycomb on, so on older versions the header is left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            view.setAlpha(alpha);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getSchedule(groupPosition, childPosition);
    }

    public final ListItemDoctorSchedulingsModel getSchedule(int groupPosition, int childPosition) {
        // Takes the group's list, then the child index; a group without a stored list has nothing
        // to index into, so callers rely on getChildrenCount being above zero first.
        return schedulesByGroup.get(groupPosition, null).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the child position itself, so it is unique only within one group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;
        // New rows are inflated and get a holder stored as their tag; recycled rows reuse the
        // holder from their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_register_schedulings, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        ListItemDoctorSchedulingsModel model = getSchedule(groupPosition, childPosition);
        holder.time.setText(model.checkDate);
        holder.desc.setText(model.amOrPm);
        holder.type.setText(model.clinicType);

        // The first child gets the opposite visibility pair from the rest: setGone is called with
        // false for the title layout and true for the content layout, and later children swap both
        // flags.
        if (childPosition == 0) {
            ViewUtils.setGone(holder.titleLayout, false);
            ViewUtils.setGone(holder.contentLayout, true);
        } else {
            ViewUtils.setGone(holder.titleLayout, true);
            ViewUtils.setGone(holder.contentLayout, false);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<ListItemDoctorSchedulingsModel> schedules =
                schedulesByGroup.get(groupPosition, null);
        // A missing entry counts as zero children.
        return schedules == null ? 0 : schedules.size();
    }


    //* 分组*//
    public final ListItemRegisterDoctor getDoctor(int groupPosition) {
        return doctors.get(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getDoctor(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return doctors == null ? 0 : doctors.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is simply its position.
        return groupPosition;
    }
    // 记录每个分组的简介是否展开
    Map<Integer, Boolean> expandedGroups = new HashMap<Integer, Boolean>();

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_register_doctor, parent, false);

            holder = new ViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.doctor_name);
            holder.subtitleText = (TextView) convertView.findViewById(R.id.profess_tech_grade_name);
            holder.introText = (TextView) convertView.findViewById(R.id.specialty);
            holder.avatarImage = (NetworkedCacheableImageView) convertView.findViewById(R.id.iv_user_icon);
            holder.avatarBadge = (ImageView) convertView.findViewById(R.id.avatar_badge);

            holder.expandButton = (ImageView) convertView.findViewById(R.id.expand);
            holder.collapseButton = (ImageView) convertView.findViewById(R.id.collapse);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Name and title are read straight from the doctor at this position, with no null check on
        // the list.
        holder.titleText.setText(doctors.get(groupPosition).doctor_name);

        holder.subtitleText.setText(doctors.get(groupPosition).doctor_title);

        // A new options object is built for each bind, and field e is given the default head
        // drawable before it is passed to a with the doctor's photo url.
        PicassoBitmapOptions options = new PicassoBitmapOptions(holder.avatarImage);
        options.e = R.drawable.ic_defaulthead;
        holder.avatarImage.a(doctors.get(groupPosition).photoUrl, options);

        holder.introText.setText(doctors.get(groupPosition).introduction);
        // The introduction is set first and replaced by the placeholder text when it is an empty
        // string.
        if (doctors.get(groupPosition).introduction.length() == 0) {
            holder.introText.setText("暂无简介");
        }
        //点击展开事件
        holder.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the state before changing the views, so a later rebind of this group
                // shows it expanded.
                expandedGroups.put(groupPosition, true);
                holder.expandButton.setVisibility(View.INVISIBLE);
                holder.collapseButton.setVisibility(View.VISIBLE);
                holder.introText.setMaxLines(Integer.MAX_VALUE);
                holder.introText.requestLayout();
            }
        });
        //点击收缩事件
        holder.collapseButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                expandedGroups.put(groupPosition, false);
                holder.collapseButton.setVisibility(View.GONE);
                holder.expandButton.setVisibility(View.VISIBLE);
                holder.introText.setMaxLines(1);
                holder.introText.requestLayout();
            }
        });

        //根据数据是否来判断view控件的显示和隐藏
        if (expandedGroups.get(groupPosition) != null && expandedGroups.get(groupPosition)) {
            holder.expandButton.setVisibility(View.INVISIBLE);
            holder.collapseButton.setVisibility(View.VISIBLE);
            holder.introText.setMaxLines(Integer.MAX_VALUE);
            holder.introText.requestLayout();
        } else {
            holder.collapseButton.setVisibility(View.GONE);
            holder.expandButton.setVisibility(View.VISIBLE);
            holder.introText.setMaxLines(1);
            holder.introText.requestLayout();
        }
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

    /**
     * Replaces the one shared listener for all adapters, not just this instance.
     */
    public static void setOnGetDoctorDetailListener(OnGetDoctorDetailListener listener) {
        ListItemOrderDoctorAdapter.listener = listener;
    }

    public interface OnGetDoctorDetailListener {
    }

    /**
     * Filled by hand with findViewById in getGroupView and kept as the row's tag.
     */
    static class ViewHolder {
        private TextView titleText;
        private TextView subtitleText;
        TextView introText;
        private NetworkedCacheableImageView avatarImage;
        private ImageView avatarBadge;
        ImageView expandButton;
        ImageView collapseButton;
    }

    static class ChildHeaderHolder {
        @InjectView(R.id.title)
        TextView title;
    }

    /**
     * Views.inject in the constructor fills these fields through this holder's ViewInjector class,
     * which throws if any of the five views is missing.
     */
    static class ChildViewHolder {
        @InjectView(R.id.time)
        TextView time;
        @InjectView(R.id.desc)
        TextView desc;
        @InjectView(R.id.type)
        TextView type;
        @InjectView(R.id.title_layout)
        View titleLayout;
        @InjectView(R.id.content_layout)
        View contentLayout;

        View rootView;

        public ChildViewHolder(View view) {
            Views.inject(this, view);
            rootView = view;
        }
    }

}
