/*
 * Cancel-button handler for the unbind dialog: it only dismisses the dialog, so no unbind request
 * is sent and the list stays as it was.
 */
package com.lanrelor.changzheng.user;

import android.content.DialogInterface;

class UnbindCancelListener
        implements DialogInterface.OnClickListener {

    UnbindCancelListener(SelectMedicalCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
    final SelectMedicalCardActivity activity;
}
