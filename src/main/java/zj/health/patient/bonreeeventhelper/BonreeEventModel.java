/*
 * Holds one event record read from the bonree_event.json asset. The constructor copies nine keys
 * into matching string fields. BonreeHelper keys these models by event_id, and the request
 * callback reads the start, success and failure IDs and the English description.
 */
package zj.health.patient.bonreeeventhelper;

import org.json.JSONObject;

public class BonreeEventModel {
    
    public String eventId1;
    public String eventId2;
    public String eventName1;
    public String eventName2;
    public String eventId;
    public String eventStartId;
    public String eventSuccessId;
    public String eventFailedId;
    public String eventDescriptionEnglish;
    
    /**
     * optString yields an empty string for a key that is absent, so a record missing some keys
     * still builds.
     */
    public BonreeEventModel(JSONObject object) {
        eventId1 = object.optString("event_id_1");
        eventId2 = object.optString("event_id_2");
        eventName1 = object.optString("event_name_1");
        eventName2 = object.optString("event_name_2");
        eventId = object.optString("event_id");
        eventStartId = object.optString("event_start_id");
        eventSuccessId = object.optString("event_success_id");
        eventFailedId = object.optString("event_failed_id");
        eventDescriptionEnglish = object.optString("event_description_english");
    }
    
}
