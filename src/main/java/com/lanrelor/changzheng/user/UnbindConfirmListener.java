package com.lanrelor.changzheng.user;

import android.content.DialogInterface;

import com.lanrelor.changzheng.medicalcard.model.TreateCardModel;
import com.lanrelor.changzheng.medicalcard.task.TreateCardUnbindTask;

/**
 * Handler for the "继续" button. It sends the unbind request for the card's id, then closes the
 * dialog.
 */
class UnbindConfirmListener
        implements DialogInterface.OnClickListener {

    UnbindConfirmListener(SelectMedicalCardActivity activity, TreateCardModel treatecardmodel) {
        this.activity = activity;
        model = treatecardmodel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TreateCardUnbindTask listAdapter1 = new TreateCardUnbindTask( activity, activity);
        // The id must be set on the task before send, or the request goes out without it.
        listAdapter1.unbind(model.id);
        listAdapter1.request.request();
        dialog.dismiss();
    }
    final SelectMedicalCardActivity activity;
    final TreateCardModel model;
}
