/*
 * Lists the result items of one lab report. FactoryAdapter gets the list_item_jy_item layout and a
 * holder. The holder fills in the name, the result, the formatted reference range and the units,
 * and marks high or low results with an icon. It also picks a frame background from the row's
 * place in the list.
 */
package com.lanrelor.changzheng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.JYItemModel;

import java.util.List;

import zj.health.patient.AppContext;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * 检验详情页 的的ADAPTER
 * 
 */
public class ListJYItemAdapter extends FactoryAdapter<JYItemModel> {

	public ListJYItemAdapter(Context context, List<JYItemModel> datas) {
		super(context, datas);
	}

	@Override
	protected ViewHolderFactory<JYItemModel> createFactory(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_jy_item;
	}

	/**
	 * 表示层
	 * 
	 */
	static class ViewHolder implements ViewHolderFactory<JYItemModel> {

		@InjectView(R.id.list_item_jy_layout)
		View frame;

		@InjectView(R.id.report_jy_item_name)
		TextView name;

		@InjectView(R.id.report_jy_item_result)
		TextView result;

		@InjectView(R.id.report_jy_item_units)
		TextView units;

		@InjectView(R.id.report_jy_item_reference)
		TextView reference;

		@InjectView(R.id.report_jy_item_status)
		ImageView status;

		public ViewHolder(View view) {
			Views.inject(this, view);
		}

		// 初始化数据
		public void init(JYItemModel item, int position,
				FactoryAdapter<JYItemModel> adapter) {
			name.setText(item.report_item_name);

			result.setText(item.result);

			// Reference and units are passed as format arguments to string resources through the
			// application context.
			reference.setText(AppContext.appContext().getString(
					R.string.report_reference, item.reference));

			units.setText(AppContext.appContext().getString(
					R.string.report_units, item.units));

			// Only the exact strings "H" and "L" set an icon; any other value, null included,
			// clears it, so a reused row keeps no stale marker.
			if ("H".equals(item.abnormal_indicator)) {
				status.setImageResource(R.drawable.ico_report_height);
			} else if ("L".equals(item.abnormal_indicator)) {
				status.setImageResource(R.drawable.ico_report_lower);
			} else {
				status.setImageDrawable(null);
			}
			

			// Example with three rows: positions 0 and 1 get the center background and position 2
			// the bottom one; with a single row, position 0 is also the last and gets the bottom
			// one.
			if (position == 0) {
				if (adapter.getCount() == 1) {
					frame.setBackgroundResource(R.drawable.bg_list_bottom_unselect);
				} else {
					frame.setBackgroundResource(R.drawable.bg_list_center_unselect);
				}

			} else if (adapter.getCount() - 1 == position) {
				frame.setBackgroundResource(R.drawable.bg_list_bottom_unselect);
			} else {
				frame.setBackgroundResource(R.drawable.bg_list_center_unselect);
			}
			// Setting a background can apply the drawable's own padding, so padding is zeroed
			// afterwards.
			frame.setPadding(0, 0, 0, 0);
		}

	}
}
