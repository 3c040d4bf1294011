/*
 * Fills list_item_doctor_scheduling rows for schedule child items through FactoryAdapter. Each row
 * gets an optional clinic label and a status icon chosen from the item's status code. The flag
 * given to the constructor decides for every row whether the label shows. The stored context
 * supplies the status drawables that init loads.
 */
package com.lanrelor.changzheng.register.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemDoctorSchedulingsChildModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

public class RegisterDoctorListAdapter extends FactoryAdapter<ListItemDoctorSchedulingsChildModel>
{

    @Override
    protected final int getLayoutResourceId()
    {
        return R.layout.list_item_doctor_scheduling;
    }

    @Override
    protected final ViewHolderFactory<ListItemDoctorSchedulingsChildModel> createFactory(final View v)
    {
        return new ViewHolder(v);
    }

    /**
     * Used in init to load drawables. The same context is also passed to FactoryAdapter.
     */
    Context context;
    /**
     * Only the exact string "1" shows the clinic label. Any other value, including null, hides it.
     */
    String flag;

    public RegisterDoctorListAdapter(Context context, List<ListItemDoctorSchedulingsChildModel> data,
            String flag)
    {
        super(context, data);
        this.context = context;
        this.flag = flag;
    }

    class ViewHolder implements ViewHolderFactory<ListItemDoctorSchedulingsChildModel>
    {

        private TextView remarkView;

        TextView time;

        TextView desc;

        TextView type;

        ImageView statusIcon;

        View contentLayout;

        public ViewHolder(View v)
        {
            remarkView = (TextView) v.findViewById(R.id.clinic_label);
            time = (TextView) v.findViewById(R.id.time);
            desc = (TextView) v.findViewById(R.id.desc);
            type = (TextView) v.findViewById(R.id.type);
            statusIcon = (ImageView) v.findViewById(R.id.status);
            contentLayout = v.findViewById(R.id.content_layout);
        }

        @Override
        @SuppressWarnings("deprecation")
        public final void init(ListItemDoctorSchedulingsChildModel item, int position,
                FactoryAdapter<ListItemDoctorSchedulingsChildModel> adapter)
        {
            // A null item returns before any view is touched, so the row keeps its earlier
            // content.
            if (item == null)
                return;

            // Visibility is set in both branches, so a recycled row's label state always matches
            // the flag.
            if ("1".equals(flag))
            {
                remarkView.setVisibility(View.VISIBLE);
                remarkView.setText(item.clinicLabel);
            }
            else
            {
                remarkView.setVisibility(View.GONE);
            }

            time.setText(item.time);
            // The prefix and description are joined with nothing between them; for example, prefix
            // "A" and desc "B" show as "AB".
            desc.setText(item.descPrefix
                    + item.desc);
            type.setText(item.type);

            // Status is compared as a string. A value other than 1, 2 or 3 sets no drawable, so
            // the icon stays as it was.
            if ("1".equals(item.status))// 可预约
                statusIcon.setImageDrawable(context.getResources().getDrawable(
                        R.drawable.ic_or_icon_yes));
            else if ("2".equals(item.status))// 约满
                statusIcon.setImageDrawable(context.getResources().getDrawable(
                        R.drawable.ic_or_icon_full));
            else if ("3".equals(item.status))// 停诊
                statusIcon.setImageDrawable(context.getResources().getDrawable(
                        R.drawable.ic_or_icon_stop));

        }
    }
}
