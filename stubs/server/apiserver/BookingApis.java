// Stand-in for the hospital's API server: the booking apis (departments, doctors, schedules,
// appointments, same-day registration orders with payment state).
package apiserver;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two generations of the app book here: the api.cz.* appointment apis, and the CamelCase apis of
 * the newer screens (OrderSure for appointments, Regist* for same-day registration). Both kinds of
 * appointment go into the Store's appointments, whose records AccountApis answers
 * (api.cz.record.*); a cancelled appointment gives its slot back.
 */
class BookingApis {

    static void register(final ApiServer server) {
        final Store store = server.store;
        final BookingStore booking = store.booking;

        // Departments that take appointments.
        server.add("api.cz.dept.list", call -> Pages.page(call, departments(booking, new ArrayList<BookingStore.Department>(booking.departments.values()))));
        server.add("api.cz.doctor.list", call -> {
            BookingStore.Department department = booking.departments.get(call.param("dept_code"));
            if (department == null) department = byName(booking, call.param("dept_name"));
            if (department == null) throw new ApiServer.Refusal("科室不存在");
            JSONArray list = new JSONArray();
            for (BookingStore.Doctor doctor : booking.doctors.values()) {
                if (doctor.department == department) list.put(doctor(doctor));
            }
            return Pages.page(call, list).put("id", department.code);
        });
        // A doctor's appointment dates, tomorrow to a week ahead. The older screens name the doctor
        // and send the department as "id"; the newer ones send the doctor's id as "id".
        server.add("api.cz.doctor.pre.date", call -> {
            BookingStore.Doctor doctor;
            if (call.params.has("doctorName")) {
                doctor = booking.doctors.get(call.param("id"));
            } else {
                doctor = null;
                for (BookingStore.Doctor d : booking.doctors.values()) {
                    if (d.name.equals(call.param("doctor_name")) && d.department.code.equals(call.param("id"))) doctor = d;
                }
            }
            if (doctor == null) throw new ApiServer.Refusal("医生不存在");
            LocalDate today = LocalDate.now();
            JSONArray list = new JSONArray();
            for (BookingStore.Schedule schedule : booking.schedulesOf(doctor, today.plusDays(1), today.plusDays(7))) {
                list.put(schedule(schedule));
            }
            return Pages.page(call, list);
        });
        server.add("api.cz.appointment.valid", call -> {
            String phone = call.param("phone");
            if (phone.length() != 11) throw new ApiServer.Refusal("手机号码不正确");
            store.newSmsCode(phone);
            return new JSONObject();
        });
        server.add("api.cz.appointment", call -> {
            Store.Account account = call.requireLogin();
            String phone = call.param("phone_number");
            String code = store.smsCodes.get(phone);
            if (code == null || !code.equals(call.param("valid"))) throw new ApiServer.Refusal("验证码错误");
            requirePatient(call.param("name"), call.param("identity_id"));
            BookingStore.Schedule schedule = null;
            BookingStore.Department department = booking.departments.get(call.param("id"));
            LocalDate date = date(call.param("visit_date"));
            if (department != null && date != null) {
                schedule = booking.findByLabel(call.param("clinic_label"), date, call.param("time_desc"));
            }
            if (schedule == null || schedule.doctor.department != department) throw new ApiServer.Refusal("号源不存在");
            if (!schedule.date.isAfter(LocalDate.now())) throw new ApiServer.Refusal("预约只能预约明天以后的号源");
            Appointment appointment = booking.appoint(schedule, account);
            appointment.name = call.param("name");
            appointment.identityId = call.param("identity_id");
            appointment.phoneNumber = phone;
            store.smsCodes.remove(phone);
            return new JSONObject().put("obj", new JSONObject()
                    .put("doctor_name", schedule.doctor.label())
                    .put("visit_date", appointment.clinicDate)
                    .put("time_desc", appointment.timeDesc)
                    .put("name", appointment.name)
                    .put("identity_id", appointment.identityId)
                    .put("phone_number", appointment.phoneNumber));
        });
        server.add("OrderSure", call -> {
            Store.Account account = call.requireLogin();
            requirePatient(call.param("patName"), call.param("idCard"));
            BookingStore.Schedule schedule = booking.schedules.get(call.param("schedulingId"));
            if (schedule == null) throw new ApiServer.Refusal("号源不存在");
            if (!schedule.date.isAfter(LocalDate.now())) throw new ApiServer.Refusal("预约只能预约明天以后的号源");
            int number = booking.nextNumber(schedule);
            Appointment appointment = booking.appoint(schedule, account);
            appointment.name = call.param("patName");
            appointment.identityId = call.param("idCard");
            appointment.phoneNumber = call.param("phone");
            return new JSONObject()
                    .put("id", appointment.id)
                    .put("clinicName", schedule.doctor.department.name)
                    .put("doctorName", schedule.doctor.name)
                    .put("checkDT", schedule.date + " " + schedule.amOrPm + " " + schedule.time())
                    .put("chargeAll", schedule.doctor.fee())
                    .put("patName", appointment.name)
                    .put("phone", appointment.phoneNumber)
                    .put("orderNum", "第" + number + "号");
        });
        // The newer screens: notices, search, triage doctors.
        server.add("OrderRegistNotes", call -> new JSONObject()
                .put("content1", "请在就诊当日携带身份证和就诊卡，按预约时段到分诊台报到。")
                .put("content2", "预约成功后如不能按时就诊，请在就诊前一天取消预约；当日挂号须在线支付挂号费。"));
        server.add("OrderList004", call -> {
            String input = call.param("input");
            List<BookingStore.Department> found = new ArrayList<BookingStore.Department>();
            for (BookingStore.Department department : booking.departments.values()) {
                if (input.length() > 0 && department.name.contains(input)) found.add(department);
            }
            JSONArray doctors = new JSONArray();
            for (BookingStore.Doctor doctor : booking.doctors.values()) {
                if (input.length() > 0 && doctor.name.contains(input)) {
                    doctors.put(new JSONObject()
                            .put("doctorName", doctor.name)
                            .put("doctorTitle", doctor.title)
                            .put("doctorPhoto", "")
                            .put("introduction", doctor.intro)
                            .put("clinicName", doctor.department.name)
                            .put("clinicId", doctor.department.code));
                }
            }
            return new JSONObject().put("list", departments(booking, found)).put("doctor_list", doctors);
        });
        server.add("TriageDocList", call -> {
            BookingStore.Department department = byName(booking, call.param("deptName"));
            if (department == null) throw new ApiServer.Refusal("科室不存在");
            JSONArray list = new JSONArray();
            for (BookingStore.Doctor doctor : booking.doctors.values()) {
                if (doctor.department == department) list.put(doctor(doctor));
            }
            return Pages.page(call, list).put("label", department.name);
        });

        // Same-day registration: today's schedules only, paid online.
        server.add("RegistDeptList", call -> {
            List<BookingStore.Department> open = new ArrayList<BookingStore.Department>();
            for (BookingStore.Department department : booking.departments.values()) {
                for (BookingStore.Doctor doctor : booking.doctors.values()) {
                    if (doctor.department == department && !today(booking, doctor).isEmpty() && !open.contains(department)) {
                        open.add(department);
                    }
                }
            }
            return Pages.page(call, departments(booking, open));
        });
        server.add("RegistDocList", call -> {
            BookingStore.Department department = booking.departments.get(call.param("clinicId"));
            if (department == null) throw new ApiServer.Refusal("科室不存在");
            JSONArray list = new JSONArray();
            for (BookingStore.Doctor doctor : booking.doctors.values()) {
                if (doctor.department != department) continue;
                for (BookingStore.Schedule schedule : today(booking, doctor)) {
                    list.put(doctor(doctor)
                            .put("remark", schedule.amOrPm)
                            .put("status", schedule.stopped ? "2" : schedule.full() ? "3" : "1")
                            .put("scheduleId", schedule.id)
                            .put("scheduleNo", doctor.label())
                            .put("visitType", schedule.amOrPm)
                            .put("registerTime", schedule.time())
                            .put("registerFee", doctor.fee()));
                }
            }
            return Pages.page(call, list);
        });
        server.add("RegistDocScheduleList", call -> {
            BookingStore.Doctor doctor = booking.doctors.get(call.param("doctorId"));
            if (doctor == null || !doctor.department.code.equals(call.param("clinicId"))) throw new ApiServer.Refusal("医生不存在");
            JSONArray list = new JSONArray();
            for (BookingStore.Schedule schedule : today(booking, doctor)) {
                list.put(new JSONObject()
                        .put("schedulingId", schedule.id)
                        .put("checkDate", schedule.date.toString())
                        .put("amOrPm", schedule.amOrPm)
                        .put("time", schedule.time())
                        .put("desc", schedule.stopped ? "停诊" : schedule.full() ? "已满" : "余号" + (schedule.capacity - schedule.taken()))
                        .put("type", doctor.clinicType())
                        .put("clinicType", doctor.clinicType())
                        .put("chargeAll", doctor.fee()));
            }
            return Pages.page(call, list);
        });
        server.add("RegistSure", call -> {
            Store.Account account = call.requireLogin();
            requirePatient(call.param("patName"), call.param("idCard"));
            if (call.param("patientId").length() == 0) throw new ApiServer.Refusal("请填写就诊卡号");
            LocalDate date = call.param("checkDT").length() == 0 ? LocalDate.now() : date(call.param("checkDT"));
            if (!LocalDate.now().equals(date)) throw new ApiServer.Refusal("当日挂号只能挂当天的号");
            BookingStore.Schedule schedule = booking.findByLabel(call.param("clinicLabel"), date, call.param("amOrPm"));
            if (schedule == null) throw new ApiServer.Refusal("号源不存在");
            BookingStore.Order order = booking.order(schedule, account);
            order.patientName = call.param("patName");
            order.idCard = call.param("idCard");
            order.phone = call.param("phone");
            order.patientId = call.param("patientId");
            return new JSONObject()
                    .put("id", order.id)
                    .put("url", "https://cashier.hospital.example/pay?out_trade_no=" + order.outTradeNo
                            + "&amount=" + schedule.doctor.fee())
                    .put("out_trade_no", order.outTradeNo);
        });
        server.add("RegistUnifiedorder", call -> {
            BookingStore.Order order = booking.orders.get(call.param("recordId"));
            if (order == null || !order.outTradeNo.equals(call.param("out_trade_no"))) throw new ApiServer.Refusal("挂号单不存在");
            if (order.cancelled) throw new ApiServer.Refusal("该挂号已取消");
            if (order.paid) throw new ApiServer.Refusal("该挂号已支付");
            return new JSONObject().put("tiketNo", order.outTradeNo).put("serialNo", String.valueOf(order.number));
        });
        server.add("RegistCancel", call -> {
            BookingStore.Order order = mine(booking, call);
            if (order.cancelled) throw new ApiServer.Refusal("该挂号已取消");
            if (order.paid) throw new ApiServer.Refusal("已支付的挂号请到窗口办理退号");
            order.cancelled = true;
            return new JSONObject();
        });
        server.add("RegistRecordList", call -> {
            Store.Account account = call.requireLogin();
            List<JSONObject> list = new ArrayList<JSONObject>();
            for (BookingStore.Order order : booking.orders.values()) {
                if (order.account == account) {
                    list.add(0, AccountApis.record(order.id, order.schedule.doctor.label(), order.schedule.date.toString(),
                            order.schedule.amOrPm, order.cancelled ? "已取消" : order.paid ? "已支付" : "未支付"));
                }
            }
            return Pages.page(call, list);
        });
    }

    private static JSONArray departments(BookingStore booking, List<BookingStore.Department> departments) throws JSONException {
        JSONArray list = new JSONArray();
        for (BookingStore.Department department : departments) {
            list.put(new JSONObject().put("dept_code", department.code).put("dept_name", department.name));
        }
        return list;
    }

    private static BookingStore.Department byName(BookingStore booking, String name) {
        for (BookingStore.Department department : booking.departments.values()) {
            if (department.name.equals(name)) return department;
        }
        return null;
    }

    private static JSONObject doctor(BookingStore.Doctor doctor) throws JSONException {
        return new JSONObject()
                .put("doctor_id", doctor.id)
                .put("doctor_name", doctor.name)
                .put("doctor_title", doctor.title)
                .put("photoUrl", "")
                .put("introduction", doctor.intro)
                .put("remark", doctor.clinicType())
                .put("clinicId", doctor.department.code)
                .put("type", doctor.type);
    }

    /** A schedule with the keys of both the older (snake_case) and the newer doctor lists. */
    private static JSONObject schedule(BookingStore.Schedule schedule) throws JSONException {
        String status = schedule.stopped ? "3" : schedule.full() ? "2" : "1";
        return new JSONObject()
                .put("clinic_date", schedule.date.toString())
                .put("day_of_week", schedule.dayOfWeek())
                .put("clinic_label", schedule.doctor.label())
                .put("clinic_type", schedule.doctor.clinicType())
                .put("time_desc", schedule.amOrPm)
                .put("available_\ufb02ag", schedule.bookable() ? 1 : 0)
                .put("scheduleId", schedule.id)
                .put("scheduleNo", schedule.doctor.label())
                .put("clinicLabel", schedule.doctor.label())
                .put("visitDate", schedule.date.toString())
                .put("visitType", schedule.amOrPm)
                .put("time", schedule.date.toString())
                .put("descPrefix", schedule.dayOfWeek() + " ")
                .put("desc", schedule.amOrPm + " " + schedule.time())
                .put("type", schedule.doctor.clinicType())
                .put("status", status)
                .put("registerTime", schedule.time())
                .put("registerFee", schedule.doctor.fee());
    }

    private static List<BookingStore.Schedule> today(BookingStore booking, BookingStore.Doctor doctor) {
        return booking.schedulesOf(doctor, LocalDate.now(), LocalDate.now());
    }

    /** The caller's own same-day order named by "id". */
    private static BookingStore.Order mine(BookingStore booking, ApiServer.Call call) throws ApiServer.Refusal {
        Store.Account account = call.requireLogin();
        BookingStore.Order order = booking.orders.get(call.param("id"));
        if (order == null || order.account != account) throw new ApiServer.Refusal("挂号记录不存在");
        return order;
    }

    private static void requirePatient(String name, String idCard) throws ApiServer.Refusal {
        if (name.length() == 0) throw new ApiServer.Refusal("请填写就诊人姓名");
        if (idCard.length() == 0) throw new ApiServer.Refusal("请填写身份证号");
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text.trim());
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
