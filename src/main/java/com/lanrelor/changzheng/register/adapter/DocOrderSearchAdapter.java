/*
 * Shows department search results in the doctor row layout, with the doctor's name, title, photo
 * and introduction, and hides the time-range text and the expand button. Every row's status icon
 * opens a per-department screen and passes the result's clinic name and id as "dept_name" and
 * "dept_code". The mode field chooses which screen is opened.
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
import com.lanrelor.changzheng.model.ListItemRegisterDepartSearchModel;
import com.lanrelor.changzheng.register.OrderDoctorActivity;
import com.lanrelor.changzheng.register.RegisterDoctorActivity;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class DocOrderSearchAdapter extends BaseAdapter {
    List<ListItemRegisterDepartSearchModel> departments;
    Context context;
    /**
     * When 0, a tap opens OrderDoctorActivity; any other value opens RegisterDoctorActivity. The
     * constructor sets it to 0.
     */
    int mode;

    public DocOrderSearchAdapter(Context context,
                                 List<ListItemRegisterDepartSearchModel> departments) {
        this.context = context;
        mode = 0;
        this.departments = departments;
    }

    @Override
    public int getCount() {
        return departments.size();
    }

    @Override
    public Object getItem(int position) {
        return departments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This holder is used only for a freshly inflated row; a recycled row replaces it with the
        // one stored in the view's tag.
        ViewHolder holder = new ViewHolder();
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_doc_register, parent, false);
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
        // The time-range value is hidden on every bind, because a recycled view may come with it
        // visible.
        holder.scheduleHint.setVisibility(View.GONE);
        holder.title.setText(departments.get(position).doctorName);
        holder.level.setText(departments.get(position).doctorTitle);
        PicassoBitmapOptions options = new PicassoBitmapOptions(holder.photo);
        options.e = R.drawable.ic_doctor;
        holder.photo.a(departments.get(position).doctorPhoto, options);
        holder.intro.setText(departments.get(position).introduction);
        holder.timeLabel.setText("可挂号时间段:");
        // An empty introduction is shown as placeholder text instead of a blank line.
        if (departments.get(position).introduction.length() == 0) {
            holder.intro.setText("暂无简介");
        }

        // Search rows do not offer intro expansion. Only the expand button is hidden; the collapse
        // button is left as it is.
        holder.expandButton.setVisibility(View.GONE);
        // Every result gets the arrow icon and a tap handler; no status is checked here.
        holder.statusIcon.setImageResource(R.drawable.ic_action_next_item);
        // The listener is replaced on each bind, capturing the row position so a tap reads the
        // result now shown.
        holder.statusIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CrashTrail.getInstance().onClickEventEnter(view, DocOrderSearchAdapter.class);
                Intent intent;
                if (mode == 0) {
                    intent = new Intent(context, OrderDoctorActivity.class);
                } else {
                    intent = new Intent(context, RegisterDoctorActivity.class);
                }
                // Both extras come from the clinic fields of the result, not from its doctor
                // fields.
                intent.putExtra("dept_name", departments.get(position).clinicName);
                intent.putExtra("dept_code", departments.get(position).clinicId);
                context.startActivity(intent);
            }
        });
        return view;
    }

    static class ViewHolder {
        private TextView title, intro, level;
        private NetworkedCacheableImageView photo;
        private ImageView statusIcon;
        private ImageView expandButton;
        private ImageView collapseButton;
        private TextView timeLabel;
        private TextView scheduleHint;
    }
}
