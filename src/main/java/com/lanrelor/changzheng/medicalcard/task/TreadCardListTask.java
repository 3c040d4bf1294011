/*
 * Loads the account's card list and fills the screen. result sets a new adapter on the target's
 * cardList, sizes the list, and writes the summary. Row clicks are wired only when the target is
 * not the management screen.
 */
package com.lanrelor.changzheng.medicalcard.task;

import android.app.Activity;

import com.lanrelor.changzheng.medicalcard.MedicalCardManagementActivity;
import com.lanrelor.changzheng.medicalcard.model.TreateCardMainModel;
import com.lanrelor.changzheng.user.SelectMedicalCardActivity;
import com.lanrelor.changzheng.user.SelectCardItemClickListener;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Loads the account's cards into the card screen's list. In the picker a row click chooses the
 * card; the management screen has no choosing.
 */
public class TreadCardListTask extends RequestCallBackAdapter<TreateCardMainModel> {

    public AppHttpRequest<TreateCardMainModel> request;

    public TreadCardListTask(Activity activity, Object target) {
        super(activity, target);
        request = new AppHttpRequest<TreateCardMainModel>(activity, this);
        // The API name is assigned directly to the field here, not through setApiName.
        request.apiName = "api.cz.card.list";
    }

    @Override
    public TreateCardMainModel parse(JSONObject json) throws AppPaserException {
        return new TreateCardMainModel(json);
    }

    @Override
    public void result(TreateCardMainModel model) {
        // The target must be a SelectMedicalCardActivity, and MedicalCardManagementActivity counts
        // because it is a subclass.
        SelectMedicalCardActivity a = (SelectMedicalCardActivity) target;
        // ListItemTreatCardAdapter is an inner class, so it has to be created through an instance
        // of the activity, here a.
        a.adapter = a.new ListItemTreatCardAdapter(a, model.list);
        a.cardList.setAdapter(a.adapter);
        // For the management screen no click listener is set, so tapping a row there picks
        // nothing.
        if (!(a instanceof MedicalCardManagementActivity)) {
            a.cardList.setOnItemClickListener(new SelectCardItemClickListener(a, model.list));
        }
        // The height is set only after the new adapter is in place.
        SelectMedicalCardActivity.setListViewHeight(a.cardList);
        SelectMedicalCardActivity.getSummaryView1(a).setText(model.summary);
    }
}
