/*
 * Shows PossibleSymptomFragment for one class id, with the class name as the header title. The id
 * and name come from the Intent extras "class_id" and "class_name" on first start and from saved
 * state afterwards.
 */
package zj.health.patient.activitys.symptom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class PossibleSymptomListActivity extends BaseFragmentActivity {
    long class_id;
    String class_name;
    private HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_fragment);

        init(savedInstanceState);

        headerView = new HeaderView(this);
        headerView.setTitle(class_name);

        // false keeps the fragment off the back stack, so Back leaves the activity rather than
        // popping the fragment.
        replace(PossibleSymptomFragment.newInstance(class_id), false);
    }

    private void init(Bundle savedInstanceState) {
        if(savedInstanceState == null){
            // If the extra is missing, class_id defaults to 0.
            class_id = getIntent().getLongExtra("class_id",0);
            class_name = getIntent().getStringExtra("class_name");
        }else{
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    /**
     * Swaps f into list_container; with isBack set, the transaction is pushed onto the back stack
     * so Back can undo it.
     */
    private void replace(Fragment f, boolean isBack){
        FragmentTransaction  ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.list_container, f);
        if(isBack){
            ft.addToBackStack(null);
        }
        ft.commit();
    }

}
