/*
 * Binds doctor records to rows of the shared layout, with the same one-line or full-length intro
 * toggle as the order list. The status icon toggles a schedule panel for each row. The
 * expandedStates map tracks whether each position's panel is hidden. Expanding a row stores that
 * row's schedule list in expandedList and the doctor's type in scheduleType. It then starts a
 * ListRegisterSchedulingTask that receives this adapter, the department code, the doctor id and
 * the row position.
 */
package com.lanrelor.changzheng.register.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemRegisterDoctor;
import com.lanrelor.changzheng.model.RegisterSubmitInfoModel;
import com.lanrelor.changzheng.register.task.ListRegisterSchedulingTask;
import com.pelvofen.widget.LinearListView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * Doctor adapter whose rows expand to show a schedule list fetched on demand. Picking a schedule
 * entry is handled by ScheduleClickListener.
 */
public class DocRegisterListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    List<ListItemRegisterDoctor> doctors;
    public Context context;
    /**
     * Maps a position to true when its schedule panel is hidden, so the next tap expands it, and
     * to false when it is shown. Every bind writes true for its position.
     */
    Map<Integer, Boolean> expandedStates = new HashMap<Integer, Boolean>();
    /**
     * Holds the schedule list of the row tapped most recently; both expanding and collapsing set
     * it.
     */
    public LinearListView expandedList;
    public RegisterDoctorListAdapter registerAdapter;
    /**
     * Set from the tapped doctor's type just before each schedule request.
     */
    public String scheduleType;
    String deptCode, deptName;
    /**
     * Created lazily by ScheduleClickListener and shared across all rows and schedule entries.
     */
    RegisterSubmitInfoModel submitInfo;

    public DocRegisterListAdapter(Context context, List<ListItemRegisterDoctor> doctorsList, String dptCode,
                                  String dptName) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.doctors = doctorsList;
        this.deptCode = dptCode;
        this.deptName = dptName;
    }

    @Override
    public int getCount() {
        return this.doctors.size();
    }

    @Override
    public Object getItem(int position) {
        return this.doctors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Final so the listeners below can capture the holder of the row being bound.
        final ViewHolder holder;
        View view = convertView;
        if (view == null) {
            holder = new ViewHolder();
            view = this.inflater.inflate(R.layout.list_item_doc_register, parent, false);
            holder.title = (TextView) view.findViewById(R.id.list_item_doc_title);
            holder.level = (TextView) view.findViewById(R.id.list_item_doc_level);
            holder.intro = (TextView) view.findViewById(R.id.list_item_doc_intro);
            holder.photo = (NetworkedCacheableImageView) view.findViewById(R.id.list_item_doc_photo);
            holder.statusIcon = (ImageView) view.findViewById(R.id.list_item_doc_status);
            holder.expandButton = (ImageView) view.findViewById(R.id.list_item_doc_expand_btn);
            holder.collapseButton = (ImageView) view.findViewById(R.id.list_item_doc_collapse_btn);
            holder.schedulesList = (LinearListView) view.findViewById(R.id.list_schedules);
            holder.scheduleContainer = view.findViewById(R.id.list_item_doc_schedule_container);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Only the doctor name is shown here, without the remark suffix the order list adds.
        holder.title.setText(doctors.get(position).doctor_name);
        holder.level.setText(doctors.get(position).doctor_title);
        PicassoBitmapOptions options = new PicassoBitmapOptions(holder.photo);
        options.e = R.drawable.ic_doctor;
        holder.photo.a(doctors.get(position).photoUrl, options);
        holder.intro.setText(doctors.get(position).introduction);
        // An empty introduction is replaced with placeholder text.
        if (doctors.get(position).introduction.length() == 0) {
            holder.intro.setText("暂无简介");
        }

        // A bound row starts with its intro collapsed, as the layout has it.
        holder.intro.setMaxLines(1);
        holder.expandButton.setVisibility(View.VISIBLE);
        holder.collapseButton.setVisibility(View.GONE);
        holder.expandButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, DocRegisterListAdapter.class);
                // INVISIBLE keeps the button's space while the collapse button is shown.
                holder.expandButton.setVisibility(View.INVISIBLE);
                holder.collapseButton.setVisibility(View.VISIBLE);
                // Lifting the line limit and requesting layout lets the list row grow to fit the
                // full intro.
                holder.intro.setMaxLines(Integer.MAX_VALUE);
                holder.intro.requestLayout();
            }
        });
        holder.collapseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, DocRegisterListAdapter.class);
                holder.collapseButton.setVisibility(View.GONE);
                holder.expandButton.setVisibility(View.VISIBLE);
                holder.intro.setMaxLines(1);
                holder.intro.requestLayout();
            }
        });
        //初始化展开状态
        // A bound row starts collapsed, so a recycled view shows no earlier doctor's schedules.
        expandedStates.put(position, true);
        holder.scheduleContainer.setVisibility(View.GONE);
        holder.schedulesList.setVisibility(View.GONE);

        holder.statusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, DocRegisterListAdapter.class);
                // The unboxing cannot see a missing entry, because getView stored true for this
                // position before the listener could run.
                if (expandedStates.get(position)) {
                    expandedStates.put(position, false);
                    expandedList = holder.schedulesList;
                    holder.scheduleContainer.setVisibility(View.VISIBLE);
                    holder.schedulesList.setVisibility(View.VISIBLE);
                    scheduleType = doctors.get(position).type;
                    // The context is cast to Activity, so this adapter must be built with an
                    // Activity or the tap throws ClassCastException.
                    ListRegisterSchedulingTask task = new ListRegisterSchedulingTask((Activity) context, DocRegisterListAdapter.this)
                            .setParams(deptCode, doctors.get(position).doctor_id, position);
                    String doctorName = doctors.get(position).doctor_name;
                    String clinicId = doctors.get(position).clinicId;
                    String type = doctors.get(position).type;
                    // The doctor's name, clinic id and type are added under these keys before the
                    // request starts.
                    task.appHttpPageRequest.add("doctorName", doctorName);
                    task.appHttpPageRequest.add("clinicId", clinicId);
                    task.appHttpPageRequest.add("type", type);
                    // A request is started on every expand, not only the first one for a row.
                    task.requestIndex();
                } else {
                    //折叠
                    expandedStates.put(position, true);
                    expandedList = holder.schedulesList;
                    holder.scheduleContainer.setVisibility(View.GONE);
                    holder.schedulesList.setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    /**
     * Holds the row's child views, including the schedule panel and its list, which the order list
     * holder does not have.
     */
    static class ViewHolder {
        private TextView title, level;
        TextView intro;
        private NetworkedCacheableImageView photo;
        private ImageView statusIcon;
        ImageView expandButton;
        ImageView collapseButton;
        LinearListView schedulesList;
        View scheduleContainer;
    }
}
