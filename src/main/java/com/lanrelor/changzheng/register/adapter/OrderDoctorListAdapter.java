/*
 * Gives FactoryAdapter the list_item_doctor_scheduling layout and a factory that wraps each row
 * view in a ViewHolder. The holder's init copies a schedule item's time, description and type into
 * the row. The content layout view is looked up but not filled.
 */
package com.lanrelor.changzheng.register.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemDoctorSchedulingsModel;

import zj.health.patient.adapter.FactoryAdapter;

public class OrderDoctorListAdapter extends FactoryAdapter<ListItemDoctorSchedulingsModel> {
    @Override
    protected final int getLayoutResourceId() {
        return R.layout.list_item_doctor_scheduling;
    }

    @Override
    protected final ViewHolderFactory<ListItemDoctorSchedulingsModel> createFactory(final View v) {
        return new ViewHolder(v);
    }

    /**
     * The constructor is protected and passes null to FactoryAdapter, so instances can only be
     * created from this package or from subclasses.
     */
    protected OrderDoctorListAdapter() {
        super(null);
    }

    class ViewHolder implements ViewHolderFactory<ListItemDoctorSchedulingsModel> {
        TextView time;

        TextView desc;

        TextView type;

        View contentLayout;

        /**
         * Views are found once, when the holder is made, so init only sets text.
         */
        public ViewHolder(View v) {
            time = (TextView) v.findViewById(R.id.time);
            desc = (TextView) v.findViewById(R.id.desc);
            type = (TextView) v.findViewById(R.id.type);
            contentLayout = v.findViewById(R.id.content_layout);
        }

        @Override
        public final void init(ListItemDoctorSchedulingsModel item, int position, FactoryAdapter<ListItemDoctorSchedulingsModel> adapter) {
            // A null item returns at once and leaves whatever text the row already showed.
            if (item == null) {
                return;
            }
            time.setText(item.time);
            desc.setText(item.desc);
            type.setText(item.type);
        }
    }
}
