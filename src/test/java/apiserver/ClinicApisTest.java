package apiserver;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the queue, report, elite, message and price apis of the stand-in keep.
 */
@RunWith(RobolectricTestRunner.class)
public class ClinicApisTest {

    private ApiServer server;
    private String session;

    @Before
    public void setUp() {
        server = new ApiServer();
        Store.Account account = new Store.Account();
        account.phone = "13900000099";
        account.password = "secret";
        account.patientId = "20150001";
        server.store.accounts.put(account.phone, account);
        session = server.store.newSession(account);
    }

    private JSONObject call(String api, String session, String... keyValues) throws Exception {
        JSONObject params = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) params.put(keyValues[i], keyValues[i + 1]);
        JSONObject request = new JSONObject().put("api_name", api).put("params", params);
        if (session != null) request.put("session_id", session);
        return server.answer(request.toString());
    }

    private static void refused(JSONObject answer, String message) {
        assertEquals(1, answer.optInt("return_code"));
        assertEquals(message, answer.optString("return_msg"));
    }

    private static JSONArray list(JSONObject answer) {
        assertEquals(answer.optString("return_msg"), 0, answer.optInt("return_code"));
        return answer.optJSONObject("return_params").optJSONArray("list");
    }

    @Test
    public void queues() throws Exception {
        refused(call("api.cz.private.query.no", null, "patient_id", " "), "请输入病人标识号");
        assertEquals(0, list(call("api.cz.private.query.no", null, "patient_id", "99999999")).length());
        assertEquals(2, list(call("api.cz.private.query.no", null, "patient_id", "20150001")).length());
        refused(call("QueueList", null), "请先登录");
        assertEquals("12", list(call("QueueList", session)).getJSONObject(0).getString("serial_no"));
        refused(call("api.cz.query.no", null, "label_type", "x"), "未知的叫号类别");
        assertEquals(2, list(call("api.cz.query.no", null, "label_type", "3")).length());

        JSONObject page = call("api.cz.private.query.no", null, "patient_id", "20150001", "page_no", "2", "page_size", "1")
                .getJSONObject("return_params");
        assertEquals(2, page.getInt("page_no"));
        assertEquals(2, page.getInt("page_count"));
        assertEquals("CT检查室", page.getJSONArray("list").getJSONObject(0).getString("clinic_label"));
    }

    @Test
    public void reportsNeedThePatientsNameAndTheirOwnNumber() throws Exception {
        refused(call("api.cz.inspect.list", session, "patient_id", "20150001", "name", "李四"), "病人标识号与姓名不符");
        refused(call("api.cz.examine.list", session, "lab_no", "", "name", "张三"), "请先在个人资料中填写病人标识号");
        assertEquals(2, list(call("api.cz.examine.list", session, "lab_no", "20150001", "name", "张三")).length());
        refused(call("api.cz.inspect.details", session, "patient_id", "20150001", "exam_no", "E2015003"), "未找到该检查报告");
        refused(call("api.cz.examine.details", session, "lab_no", "20150002", "test_no", "T2015001"), "未找到该检验报告");
        assertEquals(2, list(call("api.cz.examine.details", session, "lab_no", "20150001", "test_no", "T2015002")).length());
    }

    @Test
    public void eliteBookingsCancelDeleteAndComment() throws Exception {
        ClinicStore.EliteClinic day = server.clinic.eliteClinics.get(2);
        String code = server.store.newSmsCode("13900000099");
        String[] booking = {"clinic_type", "午间门诊", "id", day.id, "visit_date", day.date.toString(),
                "clinic_label", day.name, "name", "张三", "identity_id", "310104198001011239",
                "phone_number", "13900000099"};
        refused(call("api.cz.appointment", session, with(booking, "valid", code.equals("111111") ? "222222" : "111111")), "验证码错误");
        assertEquals(0, call("api.cz.appointment", session, with(booking, "valid", code)).optInt("return_code"));
        code = server.store.newSmsCode("13900000099");
        refused(call("api.cz.appointment", session, with(booking, "valid", code)), "您已预约该门诊");
        day.taken = day.capacity;
        server.clinic.eliteBookings.remove(server.clinic.eliteBookings.size() - 1);
        refused(call("api.cz.appointment", session, with(booking, "valid", code)), "该门诊号源已满，请选择其他日期");
        // Other clinics are the booking apis' to check.
        refused(call("api.cz.appointment", session, "clinic_type", "专家门诊", "valid", code, "phone_number", "13900000099",
                "name", "张三", "identity_id", "310104198001011239", "id", "0"), "号源不存在");

        ClinicStore.EliteBooking waiting = server.clinic.eliteBookings.get(0);
        refused(call("AppointedRecordDelete", session, "id", waiting.id), "待就诊的预约请先取消");
        refused(call("CancelAppointed", session, "clinic_date", "2000-01-01", "clinic_label", waiting.clinicLabel), "没有可以取消的预约");
        int taken = waiting.clinic.taken;
        assertEquals(0, call("CancelAppointed", session, "clinic_date", waiting.clinicDate, "clinic_label", waiting.clinicLabel).optInt("return_code"));
        assertEquals(taken - 1, waiting.clinic.taken);
        refused(call("CancelAppointed", session, "clinic_date", waiting.clinicDate, "clinic_label", waiting.clinicLabel), "没有可以取消的预约");
        assertEquals(0, call("AppointedRecordDelete", session, "id", waiting.id).optInt("return_code"));
        refused(call("AppointedRecordDelete", session, "id", waiting.id), "预约记录不存在");

        ClinicStore.EliteBooking visited = server.clinic.eliteBookings.get(0);
        String content = "[{'content':'满意'},{'content':'不满意'}]";
        JSONObject first = call("api.cz.survey.add", session, "deptId", visited.clinicLabel, "clinic_date", visited.clinicDate,
                "title", "就诊评价", "content", content).getJSONObject("return_params");
        assertEquals("0", first.getString("ret_code"));
        JSONObject again = call("api.cz.survey.add", session, "deptId", visited.clinicLabel, "clinic_date", visited.clinicDate,
                "title", "就诊评价", "content", content).getJSONObject("return_params");
        assertEquals("1", again.getString("ret_code"));
        assertEquals("该次就诊已评价", again.getString("ret_msg"));
        refused(call("api.cz.survey.add", null, "deptId", visited.clinicLabel), "请先登录");
    }

    @Test
    public void messagesAndPrices() throws Exception {
        refused(call("MessageList", null), "请先登录");
        assertEquals("叫号提醒", list(call("MessageList", session)).getJSONObject(0).getString("title"));
        refused(call("api.cz.price.search", null, "keyword", " "), "请输入查询内容");
        assertEquals(1, list(call("api.cz.price.search", null, "keyword", "CT")).length());
    }

    private static String[] with(String[] keyValues, String key, String value) {
        String[] all = java.util.Arrays.copyOf(keyValues, keyValues.length + 2);
        all[keyValues.length] = key;
        all[keyValues.length + 1] = value;
        return all;
    }
}
