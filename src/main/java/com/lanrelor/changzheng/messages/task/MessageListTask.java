/*
 * Requests the "MessageList" API with this task as the page request's callback. requestIndex
 * starts the request, parse turns the answer's "list" array into PushReceiverMessage objects, and
 * result passes them to the MessageQueueActivity that is the target.
 */
package com.lanrelor.changzheng.messages.task;

import android.app.Activity;

import com.lanrelor.changzheng.messages.MessageQueueActivity;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.push.PushReceiverMessage;
import zj.health.patient.uitls.ParseUtil;

/**
 * Loads the logged-in user's messages (reports ready, call numbers, medicine, stopped clinics),
 * newest first, into MessageQueueActivity.
 */
public class MessageListTask extends RequestCallBackAdapter<ArrayList<PushReceiverMessage>> {

    private AppHttpPageRequest<ArrayList<PushReceiverMessage>> appHttpPageRequest;

    public MessageListTask(Activity activity, Object target) {
        super(activity, target);
        appHttpPageRequest = new AppHttpPageRequest<ArrayList<PushReceiverMessage>>(activity, this);
        // The API name is the only setting; requestIndex adds no parameters.
        appHttpPageRequest.setApiName("MessageList");
    }

    public void requestIndex() {
        appHttpPageRequest.requestMax();
    }

    @Override
    public void result(ArrayList<PushReceiverMessage> result) {
        // A target of any other type fails this cast with a ClassCastException.
        MessageQueueActivity activity = (MessageQueueActivity) getTarget();
        activity.onLoadFinish(result);
    }

    @Override
    public ArrayList<PushReceiverMessage> parse(JSONObject response) throws AppPaserException {
        return ParseUtil.parseList(null, response.optJSONArray("list"), PushReceiverMessage.class);
    }
}
