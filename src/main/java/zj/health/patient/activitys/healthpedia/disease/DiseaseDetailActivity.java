/*
 * Puts a DetailFragment of kind TYPE_DISEASE for the "class_id" extra (0 when absent) into
 * list_container, under a header titled from "class_name".
 */
package zj.health.patient.activitys.healthpedia.disease;

import android.os.Bundle;

import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;
import zj.health.patient.activitys.healthpedia.DetailFragment;

/**
 * 疾病详情: the disease named by the "class_id" extra, titled with "class_name".
 */
public class DiseaseDetailActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);
        new HeaderView(this).setTitle(getIntent().getStringExtra("class_name"));
        // On recreation the fragment manager restores the fragment it already held, so the
        // fragment is added only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.list_container, DetailFragment.newInstance(getIntent().getLongExtra("class_id", 0), DetailFragment.TYPE_DISEASE))
                    .commit();
        }
    }
}
