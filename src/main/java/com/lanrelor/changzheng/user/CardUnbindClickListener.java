/*
 * Click handler for a card row's unbind link. It records the click, stores the row position as the
 * activity's selected position, and takes the card model at that position from the adapter. It
 * then opens a confirmation dialog whose two buttons hand off to UnbindCancelListener or
 * UnbindConfirmListener.
 */
package com.lanrelor.changzheng.user;

import android.app.AlertDialog;
import android.view.View;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.medicalcard.model.TreateCardModel;

import zj.health.patient.adapter.FactoryAdapter;

@Instrumented
class CardUnbindClickListener
       implements View.OnClickListener
{

    CardUnbindClickListener(SelectMedicalCardActivity.ListItemTreatCardAdapter.ViewHolder holder, int position, FactoryAdapter adapter)
    {
        this.holder = holder;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v)
    {
        // selectedPosition is written before the dialog opens, so it holds this row even if the
        // user then cancels.
        CrashTrail.getInstance().onClickEventEnter(v, SelectMedicalCardActivity.class);holder.listAdapter.activity.selectedPosition = position;
        SelectMedicalCardActivity activity = holder.listAdapter.activity;
        TreateCardModel model = (TreateCardModel) adapter.getItem(position);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.str_alert);
        builder.setMessage(R.string.str_unbind_card_tip);
        // The positive button carries the cancel label and the negative button carries "继续", so
        // the unbind request runs only from the negative button.
        builder.setPositiveButton(R.string.str_cancel, new UnbindCancelListener(activity));
        builder.setNegativeButton("继续", new UnbindConfirmListener(activity,model));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    final  SelectMedicalCardActivity.ListItemTreatCardAdapter.ViewHolder holder;
    final int position;
    final FactoryAdapter adapter;
}
