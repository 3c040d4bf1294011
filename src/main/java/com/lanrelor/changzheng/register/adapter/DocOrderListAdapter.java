/*
 * Binds a list of doctor records into rows of the shared doctor layout, showing name with remark,
 * title, photo, introduction and bookable time range, plus a status icon. Views are recycled
 * through a ViewHolder kept in each row's tag, so every bind resets visibility, intro length and
 * listeners that an earlier doctor may have left on the view. The expand and collapse buttons
 * switch the intro between one line and full length. Only a status of "1" makes the icon tappable.
 * That tap copies the doctor's schedule fields into one shared submit model and opens
 * RegisterSubmitsActivity with the order, doctor, department name and doctor id.
 */
package com.lanrelor.changzheng.register.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.lanrelor.changzheng.register.RegisterSubmitsActivity;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class DocOrderListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    List<ListItemRegisterDoctor> doctors;
    Context context;
    /**
     * One model is shared by all rows. It is created on the first tap and reused after that, so
     * each tap overwrites the schedule fields it sets, and any field not written here keeps its
     * earlier value.
     */
    RegisterSubmitInfoModel submitInfo;
    /**
     * The order string is forwarded unchanged as the "order" extra of the submit screen.
     */
    String deptCode, deptName, order;

    public DocOrderListAdapter(Context context, List<ListItemRegisterDoctor> doctorsList, String deptCode, String deptName, String order) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.doctors = doctorsList;
        this.deptCode = deptCode;
        this.deptName = deptName;
        this.order = order;
    }

    @Override
    public int getCount() {
        return doctors.size();
    }

    @Override
    public Object getItem(int position) {
        return doctors.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the list position, so ids stay stable only while the list is not
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Declared final so the click listeners created below can capture this row's holder.
        final ViewHolder holder;
        View view = convertView;
        // A new row inflates the layout and looks up its child views only once; recycled rows
        // reuse the cached references.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.list_item_doc_register, parent, false);
            holder.title = (TextView) view.findViewById(R.id.list_item_doc_title);
            holder.level = (TextView) view.findViewById(R.id.list_item_doc_level);
            holder.intro = (TextView) view.findViewById(R.id.list_item_doc_intro);
            holder.photo = (NetworkedCacheableImageView) view.findViewById(R.id.list_item_doc_photo);
            holder.statusIcon = (ImageView) view.findViewById(R.id.list_item_doc_status);
            holder.expandButton = (ImageView) view.findViewById(R.id.list_item_doc_expand_btn);
            holder.collapseButton = (ImageView) view.findViewById(R.id.list_item_doc_collapse_btn);
            holder.timeLabel = (TextView) view.findViewById(R.id.list_item_doc_updatetime_header);
            holder.scheduleHint = (TextView) view.findViewById(R.id.list_item_doc_updatetime);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The same layout is shared with the search adapter, which hides this text, so it is shown
        // again explicitly on every bind.
        holder.scheduleHint.setVisibility(View.VISIBLE);

        // The remark is appended in parentheses, so a name "A" with remark "B" shows as "A(B)".
        holder.title.setText(doctors.get(position).doctor_name + "(" + doctors.get(position).remark + ")");
        holder.level.setText(doctors.get(position).doctor_title);
        PicassoBitmapOptions options = new PicassoBitmapOptions(holder.photo);
        options.e = R.drawable.ic_doctor;
        holder.photo.a(doctors.get(position).photoUrl, options);
        holder.intro.setText(doctors.get(position).introduction);
        holder.scheduleHint.setText(doctors.get(position).registerTime);
        holder.timeLabel.setText("可挂号时间段:");

        // An empty introduction is replaced with placeholder text after the real text has been
        // set.
        if (doctors.get(position).introduction.length() == 0) {
            holder.intro.setText("暂无简介");
        }

        // A bound row starts with its intro collapsed, as the layout has it.
        holder.intro.setMaxLines(1);
        holder.expandButton.setVisibility(View.VISIBLE);
        holder.collapseButton.setVisibility(View.GONE);
        // The listener is replaced on every bind, so it always acts on the holder of the row
        // currently shown.
        holder.expandButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, DocOrderListAdapter.class);
                // INVISIBLE rather than GONE keeps the button's space, so the row does not shift
                // sideways while the collapse button takes over.
                holder.expandButton.setVisibility(View.INVISIBLE);
                holder.collapseButton.setVisibility(View.VISIBLE);
                holder.intro.setMaxLines(Integer.MAX_VALUE);
                // Changing the line limit alone does not resize the row inside the list, so a new
                // layout pass is requested.
                holder.intro.requestLayout();
            }
        });
        holder.collapseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, DocOrderListAdapter.class);
                holder.collapseButton.setVisibility(View.GONE);
                holder.expandButton.setVisibility(View.VISIBLE);
                holder.intro.setMaxLines(1);
                holder.intro.requestLayout();
            }
        });


        //状态为 "1" 时才可点击进入挂号提交
        // A recycled row drops the tap of the doctor it showed before.
        holder.statusIcon.setOnClickListener(null);
        // The literal comes first so a null status takes the non-bookable branches instead of
        // throwing. Statuses "2" and "3" only change the icon and leave the tap cleared.
        if ("1".equals(doctors.get(position).status)) {
            holder.statusIcon.setImageResource(R.drawable.ic_action_next_item);
            holder.statusIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    CrashTrail.getInstance().onClickEventEnter(view, DocOrderListAdapter.class);
                    if (submitInfo == null) {
                        submitInfo = new RegisterSubmitInfoModel();
                    }
                    // The fields come from the tapped row's position, which the listener captured
                    // at bind time.
                    submitInfo.schedulingId = doctors.get(position).scheduleId;
                    submitInfo.clinicLabel = doctors.get(position).scheduleNo;
                    submitInfo.amOrPm = doctors.get(position).visitType;
                    submitInfo.registerTime = doctors.get(position).registerTime;
                    submitInfo.registerFee = doctors.get(position).registerFee;
                    Intent intent = new Intent(context, RegisterSubmitsActivity.class);
                    intent.putExtra("order", order);
                    intent.putExtra("doctor", doctors.get(position).doctor_name);
                    intent.putExtra("dept_name", deptName);
                    intent.putExtra("doctor_id", doctors.get(position).doctor_id);
                    intent.putExtra("model", submitInfo);
                    context.startActivity(intent);
                }
            });
        } else if ("2".equals(doctors.get(position).status)) {
            holder.statusIcon.setImageResource(R.drawable.ic_status_warn);
        } else if ("3".equals(doctors.get(position).status)) {
            holder.statusIcon.setImageResource(R.drawable.ic_doc_full);
        }

        return view;
    }

    /**
     * Caches the child views of one row, so a rebind does not have to search the view tree again.
     */
    static class ViewHolder {
        private TextView title, level;
        TextView intro;
        private NetworkedCacheableImageView photo;
        private ImageView statusIcon;
        ImageView expandButton;
        ImageView collapseButton;
        private TextView timeLabel;
        private TextView scheduleHint;
    }
}
