/*
 * Binds doctor search results to rows of the list_item_or_one layout and turns each row's call
 * button into a launcher for a doctor screen. getCount, getItem and getView all index straight
 * into the models list, so that list must not change size unless the adapter is refreshed. getView
 * reuses recycled rows through a ViewHolder stored in the view's tag. It fills in name, title,
 * photo and introduction, then attaches a click listener that builds an Intent from the row's
 * clinic name and id. The type field decides which activity that Intent opens.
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

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemRegisterDepartSearchModel;
import com.lanrelor.changzheng.register.OrderDoctorActivity;
import com.lanrelor.changzheng.register.RegisterDoctorActivity;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class DocRegisterSearchAdapter extends BaseAdapter {
    Context context;
    List<ListItemRegisterDepartSearchModel> models;
    /**
     * Chooses the click target: 0 opens OrderDoctorActivity and any other value opens
     * RegisterDoctorActivity. The constructor sets it to 1.
     */
    int type;

    public DocRegisterSearchAdapter(Context context,
            List<ListItemRegisterDepartSearchModel> models) {
        super();
        this.context = context;
        this.type = 1;
        // The caller's list is held by reference, so changes the caller makes show up here once
        // the adapter is notified.
        this.models = models;
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public Object getItem(int position) {
        return models.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not stay with an item when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // 先判断是否为null
        if (convertView == null) {
            // 获取布局
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_item_or_one, parent, false);
            // 新建一个自定义的内部类
            holder = new ViewHolder();
            // 从布局中获取控件并赋值到类中的变量
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.subtitle = (TextView) convertView
                    .findViewById(R.id.subtitle);
            holder.description = (TextView) convertView
                    .findViewById(R.id.description);
            holder.photo = (NetworkedCacheableImageView) convertView
                    .findViewById(R.id.photo);
            holder.callButton = (ImageView) convertView
                    .findViewById(R.id.call_button);
            holder.arrowIcon = (ImageView) convertView
                    .findViewById(R.id.arrow_icon);
            holder.badgeIcon = (ImageView) convertView
                    .findViewById(R.id.status_image);
            holder.timeLabel = (TextView) convertView.findViewById(R.id.time_label);
            holder.extraText = (TextView) convertView
                    .findViewById(R.id.sub_title);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder that was tagged when it was first
            // inflated, so no view lookups are repeated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.title.setText(models.get(position).doctorName);
        holder.subtitle.setText(models.get(position).doctorTitle);
        // Options are built for each bind, bound to this row's photo view and given
        // R.drawable.empty_photo. They are then passed to the view's a method together with
        // doctorPhoto.
        PicassoBitmapOptions options = new PicassoBitmapOptions(holder.photo);
        options.e = R.drawable.empty_photo;
        holder.photo.a(models.get(position).doctorPhoto, options);
        holder.description.setText(models.get(position).introduction);
        holder.timeLabel.setText("可挂号时间段:");
        // Must run after the introduction is set: an empty introduction is overwritten with the
        // fixed placeholder text, and reversing the order would leave the row blank.
        if (models.get(position).introduction.length() == 0) {
            holder.description.setText("暂无简介");
        }

        // The arrow is hidden on every bind, so a recycled row never shows it either.
        holder.arrowIcon.setVisibility(View.GONE);
        // A new listener replaces the old one on each bind, so a recycled row always acts on the
        // position captured by the final parameter, not the one it showed before.
        holder.callButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent it;
                if (type == 0) {
                    it = new Intent(context, OrderDoctorActivity.class);
                } else {
                    it = new Intent(context, RegisterDoctorActivity.class);
                }
                // The opened screen receives the row's clinicName and clinicId as the dept_name
                // and dept_code extras.
                it.putExtra("dept_name", models.get(position).clinicName);
                it.putExtra("dept_code", models.get(position).clinicId);
                context.startActivity(it);
            }
        });
        return convertView;
    }

    /**
     * 自定义内部类,只是为了存储为一个对象
     *
     */
    static class ViewHolder {
        private TextView title;
        private TextView subtitle;
        private TextView description;
        private TextView extraText;
        private TextView timeLabel;
        private NetworkedCacheableImageView photo;
        private ImageView callButton;
        private ImageView arrowIcon;
        private ImageView badgeIcon;
    }
}
