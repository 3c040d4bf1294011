// Stand-in for the hospital's API server: the report apis.
package apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Examination (检查, inspect) and lab test (检验, examine) reports of a patient, asked for by
 * patient number and name, and one report's detail.
 */
class ReportApis {

    static void register(final ApiServer server) {
        final ClinicStore clinic = server.clinic;
        server.add("api.cz.inspect.list", call -> {
            call.requireLogin();
            CardStore.Card patient = patient(clinic, call.param("patient_id"), call.param("name"));
            JSONArray list = new JSONArray();
            for (ClinicStore.ExamReport r : clinic.examReports) {
                if (!r.patientId.equals(patient.patientId)) continue;
                list.put(new JSONObject()
                        .put("exam_no", r.examNo)
                        .put("exam_class", r.examClass)
                        .put("exam_sub_class", r.examSubClass));
            }
            return Pages.page(call, list);
        });
        server.add("api.cz.examine.list", call -> {
            call.requireLogin();
            CardStore.Card patient = patient(clinic, call.param("lab_no"), call.param("name"));
            JSONArray list = new JSONArray();
            for (ClinicStore.LabReport r : clinic.labReports) {
                if (!r.patientId.equals(patient.patientId)) continue;
                list.put(new JSONObject()
                        .put("test_no", r.testNo)
                        .put("specimen", r.specimen)
                        .put("notes_for_spcm", r.notes)
                        .put("requested_date_time", r.requested));
            }
            return Pages.page(call, list);
        });
        server.add("api.cz.inspect.details", call -> {
            call.requireLogin();
            for (ClinicStore.ExamReport r : clinic.examReports) {
                if (r.patientId.equals(call.param("patient_id")) && r.examNo.equals(call.param("exam_no"))) {
                    return new JSONObject().put("obj", new JSONObject()
                            .put("exam_no", r.examNo)
                            .put("exam_class", r.examClass)
                            .put("exam_sub_class", r.examSubClass)
                            .put("description", r.description)
                            .put("impression", r.impression));
                }
            }
            throw new ApiServer.Refusal("未找到该检查报告");
        });
        server.add("api.cz.examine.details", call -> {
            call.requireLogin();
            for (ClinicStore.LabReport r : clinic.labReports) {
                if (r.patientId.equals(call.param("lab_no")) && r.testNo.equals(call.param("test_no"))) {
                    JSONArray list = new JSONArray();
                    for (ClinicStore.LabItem item : r.items) {
                        list.put(new JSONObject()
                                .put("report_item_name", item.name)
                                .put("result", item.result)
                                .put("units", item.units)
                                .put("abnormal_indicator", item.indicator)
                                .put("reference", item.reference));
                    }
                    return new JSONObject().put("list", list);
                }
            }
            throw new ApiServer.Refusal("未找到该检验报告");
        });
    }

    /** The patient with this number, when the name given is that patient's. */
    private static CardStore.Card patient(ClinicStore clinic, String patientId, String name) throws ApiServer.Refusal {
        if (patientId.length() == 0) throw new ApiServer.Refusal("请先在个人资料中填写病人标识号");
        CardStore.Card patient = clinic.patient(patientId);
        if (patient == null || !patient.name.equals(name)) throw new ApiServer.Refusal("病人标识号与姓名不符");
        return patient;
    }
}
