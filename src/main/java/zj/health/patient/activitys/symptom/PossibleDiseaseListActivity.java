/*
 * Hosts PossiableDiseaseFragment for one pair of symptom and question-option id strings, and shows
 * the department name the fragment reports after loading. The ids come from the launching Intent
 * on first start and from saved state afterwards. onCreate passes them to the fragment and
 * registers this activity as its department listener.
 */
package zj.health.patient.activitys.symptom;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class PossibleDiseaseListActivity extends BaseFragmentActivity implements PossiableDiseaseFragment.OnGetDepartmentListener{

    String symptom_id_list;
    String question_option_id_list;
    @InjectView(R.id.department_name)
    TextView depart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_disease_fragment);

        // Must run after setContentView so that department_name exists; depart is used later in
        // getGetDepartmentFinish.
        Views.inject(this);

        new HeaderView(this).setTitle(R.string.symptom_possible_recommend_list).setBackClass(SymptomCheckManageActivity.class, true);

        // Fills the two id fields before newInstance below receives them.
        init(savedInstanceState);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        PossiableDiseaseFragment possiableDiseaseFragment = PossiableDiseaseFragment.newInstance(symptom_id_list, question_option_id_list);
        possiableDiseaseFragment.setOnGetDepartmentListener(this);
        // A new fragment is built and wired to this listener on every onCreate, including after
        // recreation.
        ft.replace(R.id.list_container, possiableDiseaseFragment);
        ft.commit();
    }

    private void init(Bundle savedInstanceState) {
        if(savedInstanceState == null){
            symptom_id_list = getIntent().getStringExtra("symptom_id_list");
            question_option_id_list = getIntent().getStringExtra("question_option_id_list");
        }else{
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    public void getGetDepartmentFinish(String department) {
        // Called by the fragment after each completed load.
        depart.setText(department);
    }
}
