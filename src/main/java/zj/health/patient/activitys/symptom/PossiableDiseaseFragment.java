/*
 * Shows a paged list of diseases that match a set of symptom ids and question-option ids, and
 * opens a disease detail screen when a row is tapped. The two id strings come from the creation
 * arguments on first start and from the saved state afterwards. createLoader hands them to
 * PossiableDiseaseListTask, and its results come back through onLoadFinish from the
 * PagedItemFragment base. After each load the registered listener, if there is one, receives a
 * department name read from a static field on ListItemDiseaseModel.
 */
package zj.health.patient.activitys.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.activitys.healthpedia.disease.DiseaseDetailActivity;
import zj.health.patient.activitys.symptom.task.PossiableDiseaseListTask;
import zj.health.patient.adapter.DiseaseListAdapter;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.ListItemDiseaseModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

public class PossiableDiseaseFragment extends PagedItemFragment<ListItemDiseaseModel> {
    /**
     * Puts both strings into the arguments Bundle under plain keys, and onCreate reads them back
     * on first creation. Because they travel in the arguments, the framework can recreate the
     * fragment with the same inputs.
     */
    public static PossiableDiseaseFragment newInstance(String symptom_id_list, String question_option_id_list) {
        PossiableDiseaseFragment f = new PossiableDiseaseFragment();

        Bundle args = new Bundle();
        args.putString("symptom_id_list", symptom_id_list);
        args.putString("question_option_id_list", question_option_id_list);

        f.setArguments(args);

        return f;
    }

    String symptom_id_list;
    String question_option_id_list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read only when there is no saved state; otherwise the values written in
        // onSaveInstanceState win. If there are no arguments, both fields stay null.
        if(savedInstanceState == null){
            Bundle args = getArguments();
            if(args != null ){
                symptom_id_list = args.getString("symptom_id_list");
                question_option_id_list = args.getString("question_option_id_list");
            }
        }else{
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected List<ListItemDiseaseModel> createListData() {
        return new ArrayList<ListItemDiseaseModel>();
    }

    @Override
    protected ListPagerRequestListener createLoader() {
        // The loader takes whatever the two fields hold at call time, so onCreate must have filled
        // them first.
        return new PossiableDiseaseListTask(getActivity(),this).setParams(symptom_id_list, question_option_id_list);
    }

    @Override
    protected FactoryAdapter<ListItemDiseaseModel> createAdapter(
            List<ListItemDiseaseModel> items) {
        return new DiseaseListAdapter(getActivity(), items);
    }

    /**
     * Callback through which the host screen learns the department name after a list load.
     */
    public static interface OnGetDepartmentListener {
        void getGetDepartmentFinish(String department);
    }

    @Override
    public void onLoadFinish(List<ListItemDiseaseModel> t) {
        super.onLoadFinish(t);
        // The listener is optional, and the load still completes without one. The name comes from
        // a static field on the model class, not from the loaded list t.
        if(null !=onGetDepartmentListener)
            onGetDepartmentListener.getGetDepartmentFinish(ListItemDiseaseModel.partmentName);
    }

    /**
     * Not part of the saved state: after recreation it is null until setOnGetDepartmentListener is
     * called again.
     */
    OnGetDepartmentListener onGetDepartmentListener;

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The detail screen is started only when isUsable() returns true.
        if(isUsable()) {
            ListItemDiseaseModel model = (ListItemDiseaseModel)l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(),DiseaseDetailActivity.class);
            // The detail screen receives the tapped disease's id and name under "class_id" and
            // "class_name".
            intent.putExtra("class_id", model.id);
            intent.putExtra("class_name", model.name);
            startActivity(intent);
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public PossiableDiseaseFragment setOnGetDepartmentListener(OnGetDepartmentListener onGetDepartmentListener) {
        this.onGetDepartmentListener = onGetDepartmentListener;
        return this;
    }
}
