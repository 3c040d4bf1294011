/*
 * Confirm handler for the unbind dialog: it creates a TreateCardUnbindTask with the activity,
 * passes the card model's id to unbind, fires the request and then dismisses the dialog. The model
 * is captured when the dialog is built, so the id belongs to the row that was tapped.
 */
package com.lanrelor.changzheng.user;

import android.content.DialogInterface;

import com.lanrelor.changzheng.medicalcard.model.TreateCardModel;
import com.lanrelor.changzheng.medicalcard.task.TreateCardUnbindTask;

class UnbindConfirmListener
        implements DialogInterface.OnClickListener {

    UnbindConfirmListener(SelectMedicalCardActivity activity, TreateCardModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TreateCardUnbindTask task = new TreateCardUnbindTask( activity, activity);
        task.unbind(model.id);
        task.request.request();
        dialog.dismiss();
    }
    final SelectMedicalCardActivity activity;
    final TreateCardModel model;
}
