/*
 * Lists exam report entries as key/value rows. The subclass gives FactoryAdapter the
 * list_item_key_value layout and a holder made from a row view. The holder writes each entry's
 * exam class and sub class into the two text views.
 */
package com.lanrelor.changzheng.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.model.ListItemJCModel;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;

/**
 * 检查列表的adapter
 *
 */
public class ListItemReportJCAdapter extends FactoryAdapter<ListItemJCModel> {
	
	public ListItemReportJCAdapter(Context context, List<ListItemJCModel> datas) {
		super(context, datas);
	}

	@Override
	protected ViewHolderFactory<ListItemJCModel> createFactory(View view) {
		return new ViewHolder(view);
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.list_item_key_value;
	}
	
	/**
	 * 表示层
	 *
	 */
	static class ViewHolder implements ViewHolderFactory<ListItemJCModel> {
		
		@InjectView(R.id.key)
		TextView key;

	    @InjectView(R.id.value)
	    TextView value;
		
		public ViewHolder(View view) {
			// Fills key and value through the generated injector, which throws if either id is
			// missing from the layout.
			Views.inject(this, view);
		}
		
		// 初始化数据 
		public void init(ListItemJCModel item, int position, FactoryAdapter<ListItemJCModel> adapter) {
			key.setText(item.exam_class);
			value.setText(item.exam_sub_class);
		}
	}
	
}
