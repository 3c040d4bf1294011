/*
 * Fills list_item_price rows from PriceModel items. FactoryAdapter gets the layout id, and
 * createFactory wraps each row view in a ViewHolder. The holder's init writes the name, the spec
 * and a formatted price.
 */
package com.lanrelor.changzheng.prices.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.prices.model.PriceModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * Price rows: name and specification, price per unit.
 */
public class ListItemPriceAdapter extends FactoryAdapter<PriceModel> {

    public ListItemPriceAdapter(Context context, List<PriceModel> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_price;
    }

    @Override
    protected ViewHolderFactory<PriceModel> createFactory(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<PriceModel> {
        final TextView name;
        final TextView spec;
        final TextView price;

        ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.price_name);
            spec = (TextView) view.findViewById(R.id.price_spec);
            price = (TextView) view.findViewById(R.id.price_value);
        }

        @Override
        public void init(PriceModel item) {
            name.setText(item.name);
            spec.setText(item.spec);
            // price_per_unit is formatted with price first and unit second, e.g. price "12.5" and
            // unit "box" fill its two placeholders in that order.
            price.setText(price.getContext().getString(R.string.price_per_unit, item.price, item.unit));
        }
    }
}
