/*
 * Base screen that owns at most one loading dialog. showProgressDialog closes any current one
 * before creating and showing a new one, and dismissProgressDialog closes it and clears the field.
 */
package zj.health.patient.activitys.waplinkpay;

import android.app.Dialog;
import android.os.Bundle;

import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.DialogHelper;

public class BaseWapActivity extends BaseActivity {

    protected Dialog progressDialog;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public final void showProgressDialog() {
        dismissProgressDialog();
        progressDialog = DialogHelper.createLoadingDialog(this);
        progressDialog.show();
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
