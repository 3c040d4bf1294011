/*
 * Shows KeyValueModel items as key/value rows, using one row layout for view type 0 and another
 * for every other type. The holder binds its views once through ButterKnife, writes the key and
 * value text, and picks a background drawable by the row's place in the list.
 */
package com.lanrelor.changzheng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.KeyValueModel;

import java.util.List;

import zj.health.patient.adapter.MultiTypeFactoryAdapter;

public class DetailKeyValueAdapter extends MultiTypeFactoryAdapter<KeyValueModel> {

    public DetailKeyValueAdapter(Context context, List<KeyValueModel> objects) {
        super(context, objects);
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    protected int getChildLayoutId(int viewType) {
        // Any view type other than 0 gets the second layout, which matches the count of two
        // returned above.
        return viewType == 0 ? R.layout.list_item_detail_key_value : R.layout.list_item_detail_key_value_1;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected MultiTypeViewHolderFactory<KeyValueModel> createViewHolder(View view, int viewType) {
        return new ViewHolder(view);
    }

    static class ViewHolder implements MultiTypeViewHolderFactory<KeyValueModel> {

        @InjectView(R.id.list_item_detail_layout)
        View frame;
        @InjectView(R.id.value)
        TextView value;
        @InjectView(R.id.key)
        TextView key;

        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @Override
        public void init(KeyValueModel item, int position, MultiTypeFactoryAdapter<?> adapter) {
            key.setText(item.key);
            value.setText(item.value);
            // A single row (position 0 of count 1) gets the bottom background. With three rows,
            // positions 0 and 1 get the center background and position 2 gets the bottom one.
            if (position == 0) {
                if (adapter.getCount() == 1) {
                    frame.setBackgroundResource(R.drawable.bg_list_bottom_unselect);
                } else {
                    frame.setBackgroundResource(R.drawable.bg_list_center_unselect);
                }
            } else {
                if (adapter.getCount() - 1 == position) {
                    frame.setBackgroundResource(R.drawable.bg_list_bottom_unselect);
                } else {
                    frame.setBackgroundResource(R.drawable.bg_list_center_unselect);
                }
            }
            // Clears the padding after setting the background, because a drawable with its own
            // padding would otherwise change the row's insets.
            frame.setPadding(0, 0, 0, 0);
        }
    }
}
