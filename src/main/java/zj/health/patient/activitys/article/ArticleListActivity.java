/*
 * Hosts a MedicineListFragment for one category. init takes the category id and name from the
 * "class_id" and "class_name" extras, or from restored state. Then initUI places the fragment in
 * list_container, and the header shows the name. init must run before initUI and the header,
 * because both read its fields.
 */
package zj.health.patient.activitys.article;

import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class ArticleListActivity extends BaseFragmentActivity {

    int id;
    String name;

    private static final String CLASS_ID = "class_id";
    private static final String CLASS_NAME = "class_name";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        init(savedInstanceState);
        initUI();
        new HeaderView(this).setTitle(name);
    }

    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // A missing id extra defaults to 0, which is passed on to the fragment unchanged.
            id = getIntent().getIntExtra(CLASS_ID, 0);
            name = getIntent().getStringExtra(CLASS_NAME);
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    private void initUI() {
        getSupportFragmentManager().beginTransaction().replace(R.id.list_container,MedicineListFragment.newInstance(id)).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }
}
