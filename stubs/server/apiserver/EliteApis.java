// Stand-in for the hospital's API server: the elite lane apis.
package apiserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The elite lane: its midday clinics (EliteClinicList) and their booking (api.cz.appointment with
 * clinic_type 午间门诊), the health talks (HealthVoiceList), the logged-in user's bookings
 * (AppointedRecordList) with cancel (CancelAppointed) and delete (AppointedRecordDelete), and the
 * comment on a visit (api.cz.survey.add). Registered after the booking apis.
 */
class EliteApis {

    static final String CLINIC_TYPE = "午间门诊";

    static void register(final ApiServer server) {
        final ClinicStore clinic = server.clinic;
        server.add("EliteClinicList", call -> {
            JSONArray list = new JSONArray();
            for (ClinicStore.EliteClinic c : clinic.eliteClinics) {
                list.put(new JSONObject()
                        .put("id", c.id)
                        .put("name", c.name)
                        .put("detail", c.date + " " + c.dayOfWeek() + " " + c.detail + "，余号" + (c.capacity - c.taken))
                        .put("clinic_label", c.name)
                        .put("clinic_type", CLINIC_TYPE)
                        .put("visit_date", c.date.toString())
                        .put("day_of_week", c.dayOfWeek())
                        .put("time_desc", c.timeDesc));
            }
            return Pages.page(call, list);
        });
        // An elite clinic is booked like any registration (RegisterSubmitActivity sends
        // api.cz.appointment); the other clinics go on to the booking apis.
        final ApiServer.Api registration = server.api("api.cz.appointment");
        server.add("api.cz.appointment", call -> {
            if (!CLINIC_TYPE.equals(call.param("clinic_type"))) {
                if (registration == null) throw new ApiServer.Refusal("unknown api: api.cz.appointment");
                return registration.handle(call);
            }
            Store.Account account = call.requireLogin();
            String phone = call.param("phone_number");
            String code = server.store.smsCodes.get(phone);
            if (code == null || !code.equals(call.param("valid"))) throw new ApiServer.Refusal("验证码错误");
            if (call.param("name").length() == 0) throw new ApiServer.Refusal("请填写就诊人姓名");
            if (call.param("identity_id").length() == 0) throw new ApiServer.Refusal("请填写身份证号");
            ClinicStore.EliteClinic day = clinic.eliteClinic(call.param("id"));
            if (day == null || !day.date.toString().equals(call.param("visit_date"))) throw new ApiServer.Refusal("号源不存在");
            String patientId = call.param("patient_id").length() > 0 ? call.param("patient_id") : account.patientId;
            for (ClinicStore.EliteBooking b : clinic.eliteBookings) {
                if (b.clinic == day && b.patientId.equals(patientId) && "0".equals(b.status)) {
                    throw new ApiServer.Refusal("您已预约该门诊");
                }
            }
            if (day.taken >= day.capacity) throw new ApiServer.Refusal("该门诊号源已满，请选择其他日期");
            day.taken++;
            clinic.eliteBookings.add(new ClinicStore.EliteBooking(clinic.newBookingId(), patientId,
                    day.date.toString(), day.name, day.timeDesc, day, "0"));
            server.store.smsCodes.remove(phone);
            return new JSONObject().put("obj", new JSONObject()
                    .put("doctor_name", day.name)
                    .put("visit_date", day.date.toString())
                    .put("time_desc", day.timeDesc)
                    .put("name", call.param("name"))
                    .put("identity_id", call.param("identity_id"))
                    .put("phone_number", phone));
        });
        server.add("HealthVoiceList", call -> {
            JSONArray list = new JSONArray();
            for (ClinicStore.HealthTalk t : clinic.healthTalks) {
                list.put(new JSONObject()
                        .put("title", t.title)
                        .put("name", t.name)
                        .put("source", t.source)
                        .put("description", t.description)
                        .put("image_url", "")
                        .put("flag", t.flag)
                        .put("type", t.type)
                        .put("url", "1".equals(t.type) ? t.url : server.fileUrl(t.url)));
            }
            return new JSONObject()
                    .put("title", "健康之声")
                    .put("sub_title", "名医讲堂，每周更新")
                    .put("image_url", "")
                    .put("list", list);
        });
        server.add("AppointedRecordList", call -> {
            String patientId = patientOf(call);
            JSONArray list = new JSONArray();
            for (ClinicStore.EliteBooking b : clinic.eliteBookings) {
                if (!b.patientId.equals(patientId)) continue;
                list.put(new JSONObject()
                        .put("id", b.id)
                        .put("clinic_date", b.clinicDate)
                        .put("clinic_label", b.clinicLabel)
                        .put("description", b.description)
                        .put("status", b.status)
                        .put("commented", b.commented ? "1" : "0"));
            }
            return new JSONObject().put("list", list);
        });
        server.add("CancelAppointed", call -> {
            String patientId = patientOf(call);
            for (ClinicStore.EliteBooking b : clinic.eliteBookings) {
                if (b.patientId.equals(patientId) && b.clinicDate.equals(call.param("clinic_date"))
                        && b.clinicLabel.equals(call.param("clinic_label")) && "0".equals(b.status)) {
                    b.status = "1";
                    if (b.clinic != null) b.clinic.taken--;
                    return new JSONObject();
                }
            }
            throw new ApiServer.Refusal("没有可以取消的预约");
        });
        server.add("AppointedRecordDelete", call -> {
            String patientId = patientOf(call);
            for (ClinicStore.EliteBooking b : clinic.eliteBookings) {
                if (b.patientId.equals(patientId) && b.id.equals(call.param("id"))) {
                    if ("0".equals(b.status)) throw new ApiServer.Refusal("待就诊的预约请先取消");
                    clinic.eliteBookings.remove(b);
                    return new JSONObject();
                }
            }
            throw new ApiServer.Refusal("预约记录不存在");
        });
        server.add("api.cz.survey.add", call -> {
            String patientId = patientOf(call);
            ClinicStore.EliteBooking visit = null;
            for (ClinicStore.EliteBooking b : clinic.eliteBookings) {
                if (b.patientId.equals(patientId) && b.clinicLabel.equals(call.param("deptId"))
                        && b.clinicDate.equals(call.param("clinic_date"))) {
                    visit = b;
                }
            }
            if (visit == null || !"2".equals(visit.status)) return answer("1", "只能评价已就诊的预约");
            if (visit.commented) return answer("1", "该次就诊已评价");
            List<String> answers = new ArrayList<String>();
            try {
                JSONArray content = new JSONArray(call.param("content"));
                for (int i = 0; i < content.length(); i++) {
                    answers.add(content.getJSONObject(i).getString("content"));
                }
            } catch (JSONException e) {
                return answer("1", "评价内容有误");
            }
            if (answers.isEmpty()) return answer("1", "评价内容有误");
            clinic.surveys.add(new ClinicStore.Survey(visit.id, call.param("title"), answers));
            visit.commented = true;
            return answer("0", "");
        });
    }

    /** The comment's outcome as the app reads it: ret_code "0" taken, "1" refused. */
    private static JSONObject answer(String code, String message) throws JSONException {
        return new JSONObject().put("ret_code", code).put("ret_msg", message);
    }

    private static String patientOf(ApiServer.Call call) throws ApiServer.Refusal {
        Store.Account account = call.requireLogin();
        if (account.patientId.length() == 0) throw new ApiServer.Refusal("请先在个人资料中填写病人标识号");
        return account.patientId;
    }
}
