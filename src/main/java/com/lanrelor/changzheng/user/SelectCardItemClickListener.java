/*
 * Handles a tap on a card row and routes it by how the screen was opened. With department "102" it
 * saves the card's patientId, outPatientId and name to shared preferences and moves on to
 * DepartmentPayRecordActivity. With order "100", or any other entry, it returns the card to the
 * caller as a RESULT_OK intent carrying "data" and action "1002". Cards of type "3" are refused
 * with a toast in the first two routes only.
 */
package com.lanrelor.changzheng.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.department.DepartmentPayRecordActivity;
import com.lanrelor.changzheng.medicalcard.model.TreateCardModel;

import java.util.ArrayList;

import zj.health.patient.activitys.utils.SPUtils;
import zj.health.patient.uitls.Toaster;

/**
 * Row click handler. The position indexes both items and activity.adapter, so both must hold the
 * same list in the same order.
 */
@Instrumented
public class SelectCardItemClickListener
       implements AdapterView.OnItemClickListener
{

    public SelectCardItemClickListener(SelectMedicalCardActivity activity, ArrayList items)
    {
       this.activity=activity;
       this.items=items;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {

CrashTrail.getInstance().onItemClickEnter(view, position, SelectMedicalCardActivity.class);
        //判断是否是从科室服务进来
        if ("102".equals(activity.department)) {
            //判断是否为医保卡  如果是医保卡Pass掉  不支持
            if ("3".equals(((TreateCardModel) items.get(position)).cardType)){
                // A type "3" card gets only this toast; the activity is not finished, so the user
                // can pick another row.
                Toaster.show(activity,"此功能暂不支持医保卡，请选择就诊卡进行操作");
            }else{
                String cardName = ((TreateCardModel) items.get(position)).name;
                final String patientId = ((TreateCardModel) items.get(position)).patientId;
                final String outPatientId=((TreateCardModel) items.get(position)).outPatientId;
                //保存信息至SharedPreferences
                SPUtils.saveData(activity,"patientId",patientId);
                SPUtils.saveData(activity,"outPatientId",outPatientId);
                SPUtils.saveData(activity,"name",cardName);
                //跳转到缴费跳转页面
                Intent intent=new Intent(activity, DepartmentPayRecordActivity.class);
                activity.startActivity(intent);
                // finish() after startActivity removes the selection screen from the back stack,
                // so going back from the pay-record screen does not return here.
                activity.finish();
            }
        }
        else if("100".equals(activity.orderType)){
            //判断是否是医保卡  如果是 pass掉
            if ("3".equals(((TreateCardModel) items.get(position)).cardType)){
                Toaster.show(activity,"此功能暂不支持医保卡，请选择就诊卡进行操作");
            }else{
                Intent intent = new Intent();
                // This route takes the card from activity.adapter, not from items, and sends it
                // back as the "data" extra with action "1002" to the activity that started this
                // one for a result.
                intent.putExtra("data", activity.adapter.getItem(position));
                intent.putExtra("action", "1002");
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
        else{
            // Any other entry, including a null orderType, returns the card with no card-type
            // check, so type "3" cards are accepted here.
            Intent intent = new Intent();
            intent.putExtra("data", activity.adapter.getItem(position));
            intent.putExtra("action", "1002");
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    final ArrayList items;
    final SelectMedicalCardActivity  activity;
}
