/*
 * Shows a fixed list of vaccination notes. Titles and contents come from two array resources, are
 * loaded into a DetailAdapter and are shown in the bound ListView.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.adapter.DetailAdapter;
import zj.health.patient.uitls.ArrayResLoadUitls;

/**
 * 疫苗接种须知
 */
public class VaccineAboutActivity extends BaseActivity {

	private DetailAdapter adapter;
	@InjectView(R.id.list_view)
	ListView listview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_top_listview);
		Views.inject(this);
		new HeaderView(this).setTitle(R.string.vaccine_note_title);
		// Must run after Views.inject, because init sets the adapter on listview, which is null
		// until binding.
		init();
	}

	private void init() {
		adapter = new DetailAdapter(this,
				ArrayResLoadUitls.loadDetail(this, R.array.vaccine_note_title,
						R.array.vaccine_note_content));
		listview.setAdapter(adapter);
	}
}
