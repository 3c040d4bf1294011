package apiserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the booking apis of the stand-in keep: codes, slots, dates, payment state, owners.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingApisTest {

    private static final String PHONE = "13911110001";
    private ApiServer server;
    private BookingStore booking;
    private String session;
    private final String tomorrow = LocalDate.now().plusDays(1).toString();

    @Before
    public void setUp() {
        server = new ApiServer();
        booking = server.store.booking;
        session = login(PHONE);
    }

    private String login(String phone) {
        Store.Account account = new Store.Account();
        account.phone = phone;
        account.password = "secret";
        server.store.accounts.put(phone, account);
        return server.store.newSession(account);
    }

    private JSONObject call(String api, String session, String... keyValues) throws Exception {
        JSONObject params = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) params.put(keyValues[i], keyValues[i + 1]);
        JSONObject request = new JSONObject().put("api_name", api).put("params", params);
        if (session != null) request.put("session_id", session);
        return server.answer(request.toString());
    }

    private static void refused(JSONObject answer, String message) {
        assertEquals(answer.toString(), 1, answer.optInt("return_code"));
        assertEquals(message, answer.optString("return_msg"));
    }

    private static JSONObject ok(JSONObject answer) {
        assertEquals(answer.optString("return_msg"), 0, answer.optInt("return_code"));
        return answer.optJSONObject("return_params");
    }

    /** api.cz.appointment for the clinic label's schedule on the date, with a fresh SMS code. */
    private JSONObject appoint(String label, String date, String amOrPm, String code) throws Exception {
        ok(call("api.cz.appointment.valid", null, "phone", PHONE));
        return call("api.cz.appointment", session, "id", "1001", "visit_date", date, "clinic_label", label,
                "time_desc", amOrPm, "name", "张三", "identity_id", "310104198001011239", "phone_number", PHONE,
                "valid", code != null ? code : server.store.smsCodes.get(PHONE));
    }

    @Test
    public void appointmentsKeepCodesSlotsAndDates() throws Exception {
        refused(call("api.cz.appointment.valid", null, "phone", "139"), "手机号码不正确");
        ok(call("api.cz.appointment.valid", null, "phone", PHONE));
        refused(call("api.cz.appointment", null, "phone_number", PHONE), "请先登录");
        refused(appoint("内科 张伟", tomorrow, BookingStore.AM, "x"), "验证码错误");
        refused(appoint("内科 李娜", tomorrow, BookingStore.AM, null), "该时段号源已满，请选择其他时段");
        refused(appoint("内科 张伟", LocalDate.now().toString(), BookingStore.AM, null), "预约只能预约明天以后的号源");
        refused(appoint("内科 张伟", "tomorrow", BookingStore.AM, null), "号源不存在");

        BookingStore.Schedule slot = booking.find("101", LocalDate.now().plusDays(1), BookingStore.AM);
        for (int i = 1; i <= 3; i++) {
            ok(appoint("内科 张伟", tomorrow, BookingStore.AM, null));
            assertEquals(i, slot.taken());
        }
        // The code is used up by a booking.
        assertEquals(null, server.store.smsCodes.get(PHONE));
        refused(appoint("内科 张伟", tomorrow, BookingStore.AM, null), "该时段号源已满，请选择其他时段");

        JSONArray records = ok(call("api.cz.record.list", session, "page_no", "1", "page_size", "10")).getJSONArray("list");
        assertEquals(3, records.length());
        ok(call("api.cz.cancel.appoint", session, "id", records.getJSONObject(0).getString("id")));
        assertEquals(2, slot.taken());
        // Another account sees none of them.
        String other = login("13911110002");
        assertEquals(0, ok(call("api.cz.record.list", other, "page_no", "1", "page_size", "10")).getJSONArray("list").length());
    }

    @Test
    public void newerScreensBookBySchedule() throws Exception {
        BookingStore.Schedule full = booking.find("102", LocalDate.now().plusDays(1), BookingStore.AM);
        BookingStore.Schedule stopped = booking.find("104", LocalDate.now().plusDays(1), BookingStore.AM);
        BookingStore.Schedule open = booking.find("105", LocalDate.now().plusDays(2), BookingStore.PM);
        BookingStore.Schedule today = booking.find("105", LocalDate.now(), BookingStore.PM);
        refused(call("OrderSure", session, "schedulingId", open.id, "patName", "张三"), "请填写身份证号");
        refused(call("OrderSure", session, "schedulingId", "S0", "patName", "张三", "idCard", "1"), "号源不存在");
        refused(call("OrderSure", session, "schedulingId", full.id, "patName", "张三", "idCard", "1"), "该时段号源已满，请选择其他时段");
        refused(call("OrderSure", session, "schedulingId", stopped.id, "patName", "张三", "idCard", "1"), "该医生本时段停诊");
        refused(call("OrderSure", session, "schedulingId", today.id, "patName", "张三", "idCard", "1"), "预约只能预约明天以后的号源");
        JSONObject made = ok(call("OrderSure", session, "schedulingId", open.id, "patName", "张三", "idCard", "1", "phone", PHONE));
        assertEquals("第1号", made.getString("orderNum"));
        assertEquals("儿科", made.getString("clinicName"));
        assertEquals(1, open.taken());

        // The schedules the newer doctor list shows carry their state.
        JSONArray dates = ok(call("api.cz.doctor.pre.date", null, "doctor_name", "1001", "id", "102",
                "doctorName", "李娜", "page_no", "1", "page_size", "1000")).getJSONArray("list");
        assertEquals(14, dates.length());
        assertEquals("2", dates.getJSONObject(0).getString("status"));
        assertEquals("1", dates.getJSONObject(1).getString("status"));
        refused(call("api.cz.doctor.pre.date", null, "doctor_name", "李娜", "id", "1002"), "医生不存在");
    }

    @Test
    public void sameDayOrdersArePaidOrCancelled() throws Exception {
        refused(call("RegistSure", session, "clinicLabel", "外科 王强", "amOrPm", BookingStore.AM, "patName", "张三",
                "idCard", "1"), "请填写就诊卡号");
        refused(call("RegistSure", session, "clinicLabel", "外科 王强", "amOrPm", BookingStore.AM, "patName", "张三",
                "idCard", "1", "patientId", "00100001", "checkDT", tomorrow), "当日挂号只能挂当天的号");
        refused(call("RegistSure", session, "clinicLabel", "外科 刘洋", "amOrPm", BookingStore.AM, "patName", "张三",
                "idCard", "1", "patientId", "00100001"), "该医生本时段停诊");
        JSONObject order = ok(call("RegistSure", session, "clinicLabel", "外科 王强", "amOrPm", BookingStore.AM,
                "patName", "张三", "idCard", "1", "patientId", "00100001"));
        String id = order.getString("id");
        String tradeNo = order.getString("out_trade_no");
        assertTrue(order.getString("url").contains(tradeNo));

        JSONObject record = ok(call("RegistRecordList", session, "page_no", "1", "page_size", "1000")).getJSONArray("list").getJSONObject(0);
        assertEquals("未支付", record.getString("appt_flag"));
        refused(call("RegistCancel", login("13911110002"), "id", id), "挂号记录不存在");
        assertEquals(tradeNo, ok(call("RegistUnifiedorder", session, "recordId", id, "out_trade_no", tradeNo)).getString("tiketNo"));

        booking.paid(tradeNo);
        record = ok(call("RegistRecordList", session, "page_no", "1", "page_size", "1000")).getJSONArray("list").getJSONObject(0);
        assertEquals("已支付", record.getString("appt_flag"));
        refused(call("RegistCancel", session, "id", id), "已支付的挂号请到窗口办理退号");
        refused(call("RegistUnifiedorder", session, "recordId", id, "out_trade_no", tradeNo), "该挂号已支付");

        JSONObject second = ok(call("RegistSure", session, "clinicLabel", "外科 王强", "amOrPm", BookingStore.PM,
                "patName", "张三", "idCard", "1", "patientId", "00100001"));
        BookingStore.Schedule afternoon = booking.find("103", LocalDate.now(), BookingStore.PM);
        assertEquals(1, afternoon.taken());
        ok(call("RegistCancel", session, "id", second.getString("id")));
        assertEquals(0, afternoon.taken());
        refused(call("RegistCancel", session, "id", second.getString("id")), "该挂号已取消");
    }

    @Test
    public void departmentsDoctorsAndSearch() throws Exception {
        JSONArray all = ok(call("api.cz.dept.list", null, "page_no", "1", "page_size", "1000")).getJSONArray("list");
        assertEquals(4, all.length());
        JSONArray today = ok(call("RegistDeptList", null, "page_no", "1", "page_size", "1000")).getJSONArray("list");
        assertEquals(3, today.length());
        assertFalse(today.toString().contains("眼科"));
        refused(call("api.cz.doctor.list", null, "dept_code", "9999"), "科室不存在");
        JSONObject doctors = ok(call("api.cz.doctor.list", null, "dept_name", "外科", "dept_code", "1002", "page_no", "1", "page_size", "1000"));
        assertEquals("1002", doctors.getString("id"));
        assertEquals(2, doctors.getJSONArray("list").length());

        // Today: Dr. Liu's stopped morning shows as state "2".
        JSONArray registrable = ok(call("RegistDocList", null, "clinicId", "1002", "page_no", "1", "page_size", "1000")).getJSONArray("list");
        assertEquals(4, registrable.length());
        assertEquals("2", registrable.getJSONObject(2).getString("status"));

        JSONObject found = ok(call("OrderList004", null, "input", "科"));
        assertEquals(4, found.getJSONArray("list").length());
        found = ok(call("OrderList004", null, "input", "李"));
        assertEquals(0, found.getJSONArray("list").length());
        assertEquals("内科", found.getJSONArray("doctor_list").getJSONObject(0).getString("clinicName"));
        assertEquals("儿科", ok(call("TriageDocList", null, "deptName", "儿科")).getString("label"));
        refused(call("TriageDocList", null, "deptName", "牙科"), "科室不存在");
    }
}
