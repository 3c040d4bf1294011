// Stand-in for the hospital's API server: the message list.
package apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The messages the hospital sent to the logged-in user's patient, newest first.
 */
class MessageApis {

    static void register(final ApiServer server) {
        final ClinicStore clinic = server.clinic;
        server.add("MessageList", call -> {
            Store.Account account = call.requireLogin();
            JSONArray list = new JSONArray();
            for (int i = clinic.messages.size() - 1; i >= 0; i--) {
                ClinicStore.Message m = clinic.messages.get(i);
                if (!m.patientId.equals(account.patientId)) continue;
                CardStore.Card patient = clinic.patient(m.patientId);
                list.put(new JSONObject()
                        .put("title", m.title)
                        .put("content", m.content)
                        .put("patientName", patient == null ? "" : patient.name)
                        .put("pushDate", m.date));
            }
            return Pages.page(call, list);
        });
    }
}
