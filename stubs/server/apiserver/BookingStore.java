// Stand-in for the hospital's API server: the booking data it holds in memory (departments,
// doctors, their schedules with numbered slots, and same-day registration orders; appointments
// are the Store's).
package apiserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Schedules run from today to a week ahead, a morning and an afternoon each day. Today's schedules
 * are for same-day registration, later ones for appointments. A schedule's slots are taken by
 * the appointments and orders on it that are not cancelled, so cancelling gives a slot back.
 */
public class BookingStore {

    public static final String AM = "上午";
    public static final String PM = "下午";
    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    public static class Department {
        public final String code;
        public final String name;

        Department(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }

    public static class Doctor {
        /** Numeric, as the app reads it; the hospital guide's doctor detail answers it too (HospitalApis). */
        public final String id;
        public final String name;
        public final String title;
        public final Department department;
        /** "1" expert clinic, "0" general clinic. */
        public final String type;
        public final String intro;

        Doctor(String id, String name, String title, Department department, String type, String intro) {
            this.id = id;
            this.name = name;
            this.title = title;
            this.department = department;
            this.type = type;
            this.intro = intro;
        }

        public String clinicType() {
            return "1".equals(type) ? "专家门诊" : "普通门诊";
        }

        public String fee() {
            return "1".equals(type) ? "20.00" : "10.00";
        }

        /** The clinic label patients book under: department and doctor. */
        public String label() {
            return department.name + " " + name;
        }
    }

    public static class Schedule {
        public final String id;
        public final Doctor doctor;
        public final LocalDate date;
        public final String amOrPm;
        public int capacity;
        /** Slots taken outside the app (at the window). */
        public int takenElsewhere;
        public boolean stopped;
        private final BookingStore store;

        Schedule(BookingStore store, String id, Doctor doctor, LocalDate date, String amOrPm, int capacity) {
            this.store = store;
            this.id = id;
            this.doctor = doctor;
            this.date = date;
            this.amOrPm = amOrPm;
            this.capacity = capacity;
        }

        public int taken() {
            int taken = takenElsewhere;
            for (Appointment appointment : store.store.appointments) {
                if (!appointment.cancelled && appointment.clinicLabel.equals(doctor.label())
                        && appointment.clinicDate.equals(date.toString()) && appointment.timeDesc.equals(amOrPm)) {
                    taken++;
                }
            }
            for (Order order : store.orders.values()) {
                if (!order.cancelled && order.schedule == this) taken++;
            }
            return taken;
        }

        public boolean full() {
            return taken() >= capacity;
        }

        public boolean bookable() {
            return !stopped && !full();
        }

        public String time() {
            return AM.equals(amOrPm) ? "08:00-11:30" : "13:30-17:00";
        }

        public String dayOfWeek() {
            return WEEK[date.getDayOfWeek().getValue() - 1];
        }
    }

    /** A same-day registration order (挂号): a slot of today's schedule, paid through the cashier. */
    public static class Order {
        public final String id;
        public final Store.Account account;
        public final Schedule schedule;
        public final int number;
        public String patientName;
        public String idCard;
        public String phone;
        public String patientId;
        public boolean cancelled;
        public boolean paid;
        public String outTradeNo;

        Order(String id, Store.Account account, Schedule schedule, int number) {
            this.id = id;
            this.account = account;
            this.schedule = schedule;
            this.number = number;
        }
    }

    public final Map<String, Department> departments = new LinkedHashMap<String, Department>();
    public final Map<String, Doctor> doctors = new LinkedHashMap<String, Doctor>();
    public final Map<String, Schedule> schedules = new LinkedHashMap<String, Schedule>();
    public final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    final Store store;

    public BookingStore(Store store) {
        this.store = store;
        Department internal = department("1001", "内科");
        Department surgery = department("1002", "外科");
        Department children = department("1003", "儿科");
        Department eyes = department("1004", "眼科");
        doctor("101", "张伟", "主任医师", internal, "1", "擅长高血压、冠心病的诊治");
        doctor("102", "李娜", "主治医师", internal, "0", "擅长呼吸道感染、胃炎");
        doctor("103", "王强", "副主任医师", surgery, "1", "擅长腹部外科手术");
        doctor("104", "刘洋", "主治医师", surgery, "0", "");
        doctor("105", "陈静", "主任医师", children, "1", "擅长小儿哮喘、过敏性疾病");
        doctor("106", "赵敏", "副主任医师", eyes, "1", "擅长白内障、青光眼");
        LocalDate today = LocalDate.now();
        for (int day = 0; day <= 7; day++) {
            for (Doctor doctor : doctors.values()) {
                // The eye clinic does not see patients on the day itself.
                if (day == 0 && doctor == doctors.get("106")) continue;
                schedule(doctor, today.plusDays(day), AM, 3);
                schedule(doctor, today.plusDays(day), PM, 3);
            }
        }
        // Dr. Liu's mornings of today and tomorrow are stopped; Dr. Li's tomorrow morning is full.
        find("104", today, AM).stopped = true;
        find("104", today.plusDays(1), AM).stopped = true;
        find("102", today.plusDays(1), AM).takenElsewhere = 3;
    }

    private Department department(String code, String name) {
        Department department = new Department(code, name);
        departments.put(code, department);
        return department;
    }

    private void doctor(String id, String name, String title, Department department, String type, String intro) {
        doctors.put(id, new Doctor(id, name, title, department, type, intro));
    }

    private void schedule(Doctor doctor, LocalDate date, String amOrPm, int capacity) {
        String id = "S" + (schedules.size() + 1);
        schedules.put(id, new Schedule(this, id, doctor, date, amOrPm, capacity));
    }

    public Schedule find(String doctorId, LocalDate date, String amOrPm) {
        for (Schedule schedule : schedules.values()) {
            if (schedule.doctor.id.equals(doctorId) && schedule.date.equals(date) && schedule.amOrPm.equals(amOrPm)) {
                return schedule;
            }
        }
        return null;
    }

    /** A schedule by the clinic label patients see, its date and half day. */
    public Schedule findByLabel(String label, LocalDate date, String amOrPm) {
        for (Schedule schedule : schedules.values()) {
            if (schedule.doctor.label().equals(label) && schedule.date.equals(date) && schedule.amOrPm.equals(amOrPm)) {
                return schedule;
            }
        }
        return null;
    }

    public List<Schedule> schedulesOf(Doctor doctor, LocalDate from, LocalDate to) {
        List<Schedule> list = new ArrayList<Schedule>();
        for (Schedule schedule : schedules.values()) {
            if (schedule.doctor == doctor && !schedule.date.isBefore(from) && !schedule.date.isAfter(to)) {
                list.add(schedule);
            }
        }
        return list;
    }

    /** Refuses a schedule that is stopped or full; otherwise the number the next slot gets. */
    public int nextNumber(Schedule schedule) throws ApiServer.Refusal {
        if (schedule.stopped) throw new ApiServer.Refusal("该医生本时段停诊");
        if (schedule.full()) throw new ApiServer.Refusal("该时段号源已满，请选择其他时段");
        return schedule.taken() + 1;
    }

    /** Books an appointment on the schedule for the account (a slot, until cancelled). */
    public Appointment appoint(Schedule schedule, Store.Account account) throws ApiServer.Refusal {
        nextNumber(schedule);
        Appointment appointment = new Appointment();
        appointment.id = String.valueOf(store.appointments.size() + 1);
        appointment.account = account;
        appointment.clinicLabel = schedule.doctor.label();
        appointment.clinicDate = schedule.date.toString();
        appointment.timeDesc = schedule.amOrPm;
        store.appointments.add(appointment);
        return appointment;
    }

    /** Registers a same-day order on today's schedule for the account, unpaid. */
    public Order order(Schedule schedule, Store.Account account) throws ApiServer.Refusal {
        int number = nextNumber(schedule);
        Order order = new Order(String.valueOf(orders.size() + 1), account, schedule, number);
        order.outTradeNo = "GH" + schedule.date.toString().replace("-", "") + order.id;
        orders.put(order.id, order);
        return order;
    }

    /** What Alipay's notice tells the hospital after a payment: the order is paid. */
    public void paid(String outTradeNo) {
        for (Order order : orders.values()) {
            if (outTradeNo.equals(order.outTradeNo)) order.paid = true;
        }
    }
}
