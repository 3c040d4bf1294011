package zj.health.patient.push;

import org.json.JSONObject;

/**
 * A message for the user: pushed (filled by MessageReceiver) or listed in the message queue.
 */
public class PushReceiverMessage {

    public String title;
    public String content;
    public String patientName;
    public String pushDate;

    /**
     * An empty message for MessageReceiver to fill field by field.
     */
    public PushReceiverMessage() {
    }

    /**
     * Fields missing from a queue entry read as empty strings.
     */
    public PushReceiverMessage(JSONObject json) {
        title = json.optString("title");
        content = json.optString("content");
        patientName = json.optString("patientName");
        pushDate = json.optString("pushDate");
    }
}
