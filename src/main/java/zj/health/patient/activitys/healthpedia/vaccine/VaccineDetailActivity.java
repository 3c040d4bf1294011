/*
 * Shows one vaccine's details by hosting a DetailFragment for the id taken from the intent, with
 * the name as the header title. When the activity is recreated, the fields come back through
 * Bundles instead of the intent.
 */
package zj.health.patient.activitys.healthpedia.vaccine;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.activitys.healthpedia.DetailFragment;

/**
 * 疫苗详情
 */
public class VaccineDetailActivity extends BaseFragmentActivity {
	private final static String CLASS_ID = "class_id";
	private final static String CLASS_NAME = "class_name";
	long id;
	String name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_fragment);
		// init must come first, because initUI and the header both read id and name.
		init(savedInstanceState);
		initUI();
		new HeaderView(this).setTitle(name);
	}

	private void init(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			// A missing extra leaves id at 0 and name null.
			id = getIntent().getLongExtra(CLASS_ID, 0);
			name = getIntent().getStringExtra(CLASS_NAME);
		} else {
			Bundles.restoreInstanceState(this, savedInstanceState);
		}
	}

	private void initUI() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.list_container, DetailFragment.newInstance(id, 4))
				.commit();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
	}
}
