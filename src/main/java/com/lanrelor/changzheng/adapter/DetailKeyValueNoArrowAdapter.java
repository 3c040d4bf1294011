/*
 * Lists KeyValueModel items in a single layout with no background choice per row. The holder is
 * bound through ButterKnife when it is created, and then copies each item's key and value into its
 * two text views.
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

import zj.health.patient.adapter.FactoryAdapter;

public class DetailKeyValueNoArrowAdapter extends FactoryAdapter<KeyValueModel> {

    public DetailKeyValueNoArrowAdapter(Context context, List<KeyValueModel> datas) {
        super(context, datas);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected ViewHolderFactory<KeyValueModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_key_value_noback;
    }

    /**
     * Holds a row's key and value text views, which Views.inject fills through the matching
     * injector class.
     */
    static class ViewHolder implements ViewHolderFactory<KeyValueModel> {
        public ViewHolder(View view) {
            Views.inject(this, view);
        }

        @InjectView(R.id.value)
        TextView value;
        @InjectView(R.id.key)
        TextView key;

        /**
         * Unlike DetailKeyValueAdapter, this leaves the row background and padding as the layout
         * defines them.
         */
        @Override
        public void init(KeyValueModel item, int position, FactoryAdapter<KeyValueModel> adapter) {
            key.setText(item.key);
            value.setText(item.value);
        }
    }
}
