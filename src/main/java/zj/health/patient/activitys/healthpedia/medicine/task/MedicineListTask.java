package zj.health.patient.activitys.healthpedia.medicine.task;

import android.app.Activity;

import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.healthpedia.medicine.MedicineCategroyListActivity;
import zj.health.patient.model.ListItemMedicineModel;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.uitls.ParseUtil;

/**
 * Loads the medicine classes, or the medicines of one class, for MedicineCategroyListActivity.
 */
public class MedicineListTask extends RequestCallBackAdapter<ArrayList<ListItemMedicineModel>> implements ListPagerRequestListener {

    private AppHttpPageRequest<ArrayList<ListItemMedicineModel>> appHttpPageRequest;

    public MedicineListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<ListItemMedicineModel>>(activity, this);
    }

    /**
     * Class id 0 asks for the classes, any other id for the entries of that class.
     */
    public MedicineListTask setClass(long classId) {
        if (classId == 0) {
            appHttpPageRequest.setApiName("api.drug.class.list");
        } else {
            appHttpPageRequest.setApiName("api.drug.list");
            appHttpPageRequest.add("class_id", classId);
        }
        return this;
    }

    @Override
    public void requestIndex() {
        appHttpPageRequest.requestMax();
    }

    @Override
    public void requestNext() {
        // The whole list comes as one page.
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    @Override
    public void result(ArrayList<ListItemMedicineModel> t) {
        ((MedicineCategroyListActivity) getTarget()).onLoadFinish(t);
    }

    @Override
    public ArrayList<ListItemMedicineModel> parse(JSONObject obj) throws AppPaserException {
        ArrayList<ListItemMedicineModel> datas = new ArrayList<ListItemMedicineModel>();
        ParseUtil.parseList(datas, obj.optJSONArray("list"), ListItemMedicineModel.class);
        return datas;
    }
}
