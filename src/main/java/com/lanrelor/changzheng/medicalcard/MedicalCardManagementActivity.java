package com.lanrelor.changzheng.medicalcard;

import android.os.Bundle;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.user.SelectMedicalCardActivity;

import zj.health.patient.HeaderView;

/**
 * 就诊卡管理: the account's cards as the card picker lists them, with adding a card, creating one
 * online, unbinding, the patient code and the help; a card is not picked here.
 */
public class MedicalCardManagementActivity extends SelectMedicalCardActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything else is inherited from the card picker. Only the title differs.
        new HeaderView(this).setTitle(R.string.medical_card_manage_title);
    }
}
