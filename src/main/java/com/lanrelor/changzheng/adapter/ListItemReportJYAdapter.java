/*
 * Shows lab test requests one per row of list_item_jy. createFactory and getLayoutResourceId give
 * FactoryAdapter the holder and the layout. The holder copies an entry's specimen notes, specimen
 * and requested time into three text views.
 */
package com.lanrelor.changzheng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemJYModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * 检验列表的adapter
 * 
 */
public class ListItemReportJYAdapter extends FactoryAdapter<ListItemJYModel> {

	public ListItemReportJYAdapter(Context context, List<ListItemJYModel> datas) {
		super(context, datas);
	}

	@Override
	protected ViewHolderFactory<ListItemJYModel> createFactory(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_jy;
	}

	/**
	 * 表示层
	 * 
	 */
	static class ViewHolder implements ViewHolderFactory<ListItemJYModel> {

		@InjectView(R.id.list_jy_specimen)
		TextView specimen;

		@InjectView(R.id.list_jy_time)
		TextView time;

		@InjectView(R.id.key)
		TextView key;

		public ViewHolder(View view) {
			Views.inject(this, view);
		}

		// 初始化数据
		public void init(ListItemJYModel item, int position,
				FactoryAdapter<ListItemJYModel> adapter) {

			// Text is set on every bind, so a reused row never keeps the previous entry's values;
			// a null field shows as empty text.
			key.setText(item.notes_for_spcm);
			specimen.setText(item.specimen);
			time.setText(item.requested_date_time);
		}

	}

}
