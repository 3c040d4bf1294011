// Stand-in for the hospital's API server: the queue and call-number apis.
package apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A patient's places in the queues (QueueList for the logged-in user, api.cz.private.query.no for
 * any patient number) and the call-number board by kind of queue (api.cz.query.no).
 */
class QueueApis {

    static void register(final ApiServer server) {
        final ClinicStore clinic = server.clinic;
        server.add("QueueList", call -> {
            Store.Account account = call.requireLogin();
            String patientId = call.param("patient_id").length() > 0 ? call.param("patient_id") : account.patientId;
            if (patientId.length() == 0) throw new ApiServer.Refusal("请先在个人资料中填写病人标识号");
            JSONArray list = new JSONArray();
            for (ClinicStore.Ticket t : clinic.tickets) {
                if (!t.patient.patientId.equals(patientId)) continue;
                list.put(new JSONObject()
                        .put("patientId", t.patient.patientId)
                        .put("patientName", t.patient.name)
                        .put("idCard", t.patient.idCard)
                        .put("clinicId", t.clinic.id)
                        .put("clinicLabel", t.clinic.label)
                        .put("doctorName", t.clinic.doctorName)
                        .put("doctorId", t.clinic.doctorId)
                        .put("queue_no", String.valueOf(t.clinic.called))
                        .put("serial_no", String.valueOf(t.serialNo))
                        .put("registOrderType", t.orderType)
                        .put("clinicAddress", t.clinic.address)
                        .put("updateTime", t.time));
            }
            return Pages.page(call, list);
        });
        server.add("api.cz.private.query.no", call -> {
            String patientId = call.param("patient_id").trim();
            if (patientId.length() == 0) throw new ApiServer.Refusal("请输入病人标识号");
            JSONArray list = new JSONArray();
            for (ClinicStore.Ticket t : clinic.tickets) {
                if (!t.patient.patientId.equals(patientId)) continue;
                list.put(new JSONObject()
                        .put("name", t.patient.name)
                        .put("serial_no", String.valueOf(t.serialNo))
                        .put("clinic_label", t.clinic.label)
                        .put("queue_no", String.valueOf(t.clinic.called)));
            }
            return Pages.page(call, list);
        });
        server.add("api.cz.query.no", call -> {
            int kind;
            try {
                kind = Integer.parseInt(call.param("label_type"));
            } catch (NumberFormatException e) {
                throw new ApiServer.Refusal("未知的叫号类别");
            }
            JSONArray list = new JSONArray();
            for (ClinicStore.Clinic c : clinic.clinics.values()) {
                if (c.kind != kind) continue;
                list.put(new JSONObject()
                        .put("srvgroup_name", c.label)
                        .put("queue_no", String.valueOf(c.called)));
            }
            return Pages.page(call, list);
        });
    }
}
