package com.lanrelor.changzheng.messages;

import android.os.Bundle;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

/**
 * One message (a report ready, a call-number, medicine or stopped-clinic notice), opened from its
 * notification or from the message list. Extras: title, content, patientName, pushDate.
 */
public class MessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_message_detail);
        // Keys must match those MessageQueueActivity puts: title, content, patientName, pushDate.
        // The title serves both the header and the body, and a missing extra gives null.
        String title = getIntent().getStringExtra("title");
        new HeaderView(this).setTitle(title);
        ((TextView) findViewById(R.id.message_title)).setText(title);
        ((TextView) findViewById(R.id.message_patient)).setText(getIntent().getStringExtra("patientName"));
        ((TextView) findViewById(R.id.message_date)).setText(getIntent().getStringExtra("pushDate"));
        ((TextView) findViewById(R.id.message_content)).setText(getIntent().getStringExtra("content"));
    }
}
