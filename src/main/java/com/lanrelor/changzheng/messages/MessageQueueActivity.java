/*
 * Shows the message list. onCreate sets up the views, shows the optional latest-message banner
 * from the intent, and starts MessageListTask with this activity as its target. The task calls
 * onLoadFinish with the rows, which fills the list and toggles the empty text. A row click copies
 * the message's four fields into extras for MessageActivity.
 */
package com.lanrelor.changzheng.messages;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.messages.adapter.ListItemMessageAdapter;
import com.lanrelor.changzheng.messages.task.MessageListTask;

import java.util.ArrayList;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.push.PushReceiverMessage;
import zj.health.patient.uitls.ViewUtils;

/**
 * 消息中心: the user's messages from the server; one opens MessageActivity. The extras "title" and
 * "content" (the last pushed message, from the home screen or a push click) show above the list.
 */
public class MessageQueueActivity extends BaseLoadViewActivity<ArrayList<PushReceiverMessage>>
        implements AdapterView.OnItemClickListener {

    ListView listView;
    TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_message_queue);
        new HeaderView(this).setTitle(R.string.message_queue_title);
        listView = (ListView) findViewById(R.id.list_view);
        emptyView = (TextView) findViewById(R.id.message_empty);
        listView.setOnItemClickListener(this);

        String title = getIntent().getStringExtra("title");
        TextView latest = (TextView) findViewById(R.id.message_latest);
        // The banner joins title and content with a full-width colon, e.g. title "Fee due" and
        // content "Pay today" give "Fee due：Pay today".
        if (!TextUtils.isEmpty(title)) {
            latest.setText(title + "：" + getIntent().getStringExtra("content"));
        }
        // Passes true when the title is missing or empty, the case in which no banner text was set
        // above.
        ViewUtils.setGone(latest, TextUtils.isEmpty(title));

        // The activity is both context and target; MessageListTask casts its target back to
        // MessageQueueActivity to call onLoadFinish.
        new MessageListTask(this, this).requestIndex();
    }

    @Override
    protected int loadResId() {
        return R.id.message_loading;
    }

    @Override
    protected int contentResId() {
        return R.id.list_view;
    }

    @Override
    public void onLoadFinish(ArrayList<PushReceiverMessage> list) {
        listView.setAdapter(new ListItemMessageAdapter(this, list));
        ViewUtils.setGone(emptyView, !list.isEmpty());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list's adapter is a ListItemMessageAdapter, so each item is a PushReceiverMessage.
        PushReceiverMessage message = (PushReceiverMessage) parent.getItemAtPosition(position);
        Intent intent = new Intent(this, MessageActivity.class);
        // These four keys are the ones MessageActivity reads.
        intent.putExtra("title", message.title);
        intent.putExtra("content", message.content);
        intent.putExtra("patientName", message.patientName);
        intent.putExtra("pushDate", message.pushDate);
        startActivity(intent);
    }
}
