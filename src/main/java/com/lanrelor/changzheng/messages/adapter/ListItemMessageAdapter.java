/*
 * Binds each PushReceiverMessage to a list_item_message row. The base FactoryAdapter takes the
 * layout id and asks createFactory for a holder per row view. The holder's init copies the title,
 * push date and content into the row's text views.
 */
package com.lanrelor.changzheng.messages.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.changzheng.R;

import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.push.PushReceiverMessage;

/**
 * Message rows: title, date and the message text.
 */
public class ListItemMessageAdapter extends FactoryAdapter<PushReceiverMessage> {

    public ListItemMessageAdapter(Context context, List<PushReceiverMessage> items) {
        super(context, items);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.list_item_message;
    }

    @Override
    protected ViewHolderFactory<PushReceiverMessage> createFactory(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends ViewHolderFactoryAdapter<PushReceiverMessage> {
        final TextView title;
        final TextView date;
        final TextView content;

        /**
         * Looks up the three views once per row view, so init only has to set text.
         */
        ViewHolder(View view) {
            title = (TextView) view.findViewById(R.id.message_title);
            date = (TextView) view.findViewById(R.id.message_date);
            content = (TextView) view.findViewById(R.id.message_content);
        }

        @Override
        public void init(PushReceiverMessage item) {
            title.setText(item.title);
            date.setText(item.pushDate);
            content.setText(item.content);
        }
    }
}
