// Stand-in for the hospital's API server: the clinic's own data (queues, reports, elite clinics,
// messages, prices), kept in memory and changed by the calls; its patients are the cards' (CardStore).
package apiserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The hospital side of the stand-in: the queues at the clinics, the patients' reports and messages,
 * the elite lane (midday clinics, health talks, bookings, comments) and the price list. A patient is
 * a card of CardStore, found by its patient number; an account reaches it through Account.patientId.
 */
public class ClinicStore {

    /** A place with a queue; kind is the call-number board tab: 0 clinics, 1 exams, 2 labs, 3 pharmacy. */
    public static class Clinic {
        public final String id;
        public final String label;
        public final int kind;
        public final String doctorId;
        public final String doctorName;
        public final String address;
        /** The number called now; 0 before the first call. */
        public int called;

        Clinic(String id, String label, int kind, String doctorId, String doctorName, String address, int called) {
            this.id = id;
            this.label = label;
            this.kind = kind;
            this.doctorId = doctorId;
            this.doctorName = doctorName;
            this.address = address;
            this.called = called;
        }
    }

    /** A patient's place in a clinic's queue. */
    public static class Ticket {
        public final CardStore.Card patient;
        public final Clinic clinic;
        public final int serialNo;
        public final String orderType;
        public final String time;

        Ticket(CardStore.Card patient, Clinic clinic, int serialNo, String orderType, String time) {
            this.patient = patient;
            this.clinic = clinic;
            this.serialNo = serialNo;
            this.orderType = orderType;
            this.time = time;
        }
    }

    public static class ExamReport {
        public final String patientId;
        public final String examNo;
        public final String examClass;
        public final String examSubClass;
        public final String description;
        public final String impression;

        ExamReport(String patientId, String examNo, String examClass, String examSubClass,
                   String description, String impression) {
            this.patientId = patientId;
            this.examNo = examNo;
            this.examClass = examClass;
            this.examSubClass = examSubClass;
            this.description = description;
            this.impression = impression;
        }
    }

    public static class LabItem {
        public final String name;
        public final String result;
        public final String units;
        /** "H" above, "L" below the reference range, "" within it. */
        public final String indicator;
        public final String reference;

        LabItem(String name, String result, String units, String indicator, String reference) {
            this.name = name;
            this.result = result;
            this.units = units;
            this.indicator = indicator;
            this.reference = reference;
        }
    }

    public static class LabReport {
        public final String patientId;
        public final String testNo;
        public final String specimen;
        public final String notes;
        public final String requested;
        public final List<LabItem> items = new ArrayList<LabItem>();

        LabReport(String patientId, String testNo, String specimen, String notes, String requested) {
            this.patientId = patientId;
            this.testNo = testNo;
            this.specimen = specimen;
            this.notes = notes;
            this.requested = requested;
        }
    }

    public static class Message {
        public final String patientId;
        public final String title;
        public final String content;
        public final String date;

        Message(String patientId, String title, String content, String date) {
            this.patientId = patientId;
            this.title = title;
            this.content = content;
            this.date = date;
        }
    }

    /** A midday clinic of the elite lane on one day, booked through api.cz.appointment. */
    public static class EliteClinic {
        public final String id;
        public final String name;
        public final String detail;
        public final LocalDate date;
        public final String timeDesc;
        public final int capacity;
        public int taken;

        EliteClinic(String id, String name, String detail, LocalDate date, String timeDesc, int capacity) {
            this.id = id;
            this.name = name;
            this.detail = detail;
            this.date = date;
            this.timeDesc = timeDesc;
            this.capacity = capacity;
        }

        public String dayOfWeek() {
            return BookingStore.WEEK[date.getDayOfWeek().getValue() - 1];
        }
    }

    public static class HealthTalk {
        public final String title;
        public final String name;
        public final String source;
        public final String description;
        public final String flag;
        public final String type;
        public final String url;

        HealthTalk(String title, String name, String source, String description, String flag, String type, String url) {
            this.title = title;
            this.name = name;
            this.source = source;
            this.description = description;
            this.flag = flag;
            this.type = type;
            this.url = url;
        }
    }

    /** An elite-clinic booking; status "0" waiting, "1" cancelled, "2" visited. */
    public static class EliteBooking {
        public final String id;
        public final String patientId;
        public final String clinicDate;
        public final String clinicLabel;
        public final String description;
        /** The clinic day booked; null for visits of days no longer listed. */
        public final EliteClinic clinic;
        public String status;
        public boolean commented;

        EliteBooking(String id, String patientId, String clinicDate, String clinicLabel, String description,
                     EliteClinic clinic, String status) {
            this.id = id;
            this.patientId = patientId;
            this.clinicDate = clinicDate;
            this.clinicLabel = clinicLabel;
            this.description = description;
            this.clinic = clinic;
            this.status = status;
        }
    }

    /** A comment on a visit: the answer to each question, in order. */
    public static class Survey {
        public final String bookingId;
        public final String title;
        public final List<String> answers;

        Survey(String bookingId, String title, List<String> answers) {
            this.bookingId = bookingId;
            this.title = title;
            this.answers = answers;
        }
    }

    public static class Price {
        public final String name;
        public final String spec;
        public final String unit;
        public final String price;

        Price(String name, String spec, String unit, String price) {
            this.name = name;
            this.spec = spec;
            this.unit = unit;
            this.price = price;
        }
    }

    public final Map<String, Clinic> clinics = new LinkedHashMap<String, Clinic>();
    public final List<Ticket> tickets = new ArrayList<Ticket>();
    public final List<ExamReport> examReports = new ArrayList<ExamReport>();
    public final List<LabReport> labReports = new ArrayList<LabReport>();
    /** Oldest first; the message list shows the newest first. */
    public final List<Message> messages = new ArrayList<Message>();
    public final List<EliteClinic> eliteClinics = new ArrayList<EliteClinic>();
    public final List<HealthTalk> healthTalks = new ArrayList<HealthTalk>();
    public final List<EliteBooking> eliteBookings = new ArrayList<EliteBooking>();
    public final List<Survey> surveys = new ArrayList<Survey>();
    public final List<Price> prices = new ArrayList<Price>();
    private final CardStore cards;
    private int nextBookingId = 1;

    public ClinicStore(CardStore cards) {
        this.cards = cards;
        CardStore.Card zhang = patient("20150001");
        CardStore.Card li = patient("20150002");

        Clinic neike = clinic("C01", "内科门诊", 0, "D011", "陈建国", "门诊楼二楼内科诊区", 8);
        Clinic waike = clinic("C02", "外科门诊", 0, "D021", "刘伟", "门诊楼三楼外科诊区", 3);
        clinic("C03", "儿科门诊", 0, "D031", "周敏", "门诊楼一楼儿科诊区", 15);
        Clinic ct = clinic("C11", "CT检查室", 1, "", "", "医技楼一楼放射科", 3);
        clinic("C12", "B超室", 1, "", "", "医技楼二楼超声科", 10);
        clinic("C21", "抽血室", 2, "", "", "门诊楼一楼检验科", 21);
        clinic("C31", "西药房", 3, "", "", "门诊楼一楼药房", 45);
        clinic("C32", "中药房", 3, "", "", "门诊楼一楼中药房", 7);

        tickets.add(new Ticket(zhang, neike, 12, "预约", "2015-03-02 08:05"));
        tickets.add(new Ticket(zhang, ct, 5, "当日", "2015-03-02 09:40"));
        tickets.add(new Ticket(li, waike, 3, "当日", "2015-03-02 08:20"));

        examReports.add(new ExamReport("20150001", "E2015001", "放射", "胸部CT平扫",
                "双肺纹理清晰，未见明显实质性病变；纵隔居中，心影大小正常。", "胸部CT平扫未见明显异常。"));
        examReports.add(new ExamReport("20150001", "E2015002", "超声", "腹部B超",
                "肝脏形态大小正常，包膜光整，实质回声均匀；胆囊、胰腺、脾脏未见异常。", "肝胆胰脾未见明显异常。"));
        examReports.add(new ExamReport("20150002", "E2015003", "放射", "腰椎正侧位片",
                "腰椎生理曲度变直，L4-5椎间隙稍变窄。", "腰椎退行性改变。"));

        LabReport blood = lab("20150001", "T2015001", "血液", "血常规", "2015-03-02 08:30");
        blood.items.add(new LabItem("白细胞计数", "11.2", "10^9/L", "H", "3.5-9.5"));
        blood.items.add(new LabItem("红细胞计数", "4.6", "10^12/L", "", "4.3-5.8"));
        blood.items.add(new LabItem("血红蛋白", "128", "g/L", "L", "130-175"));
        blood.items.add(new LabItem("血小板计数", "210", "10^9/L", "", "125-350"));
        LabReport urine = lab("20150001", "T2015002", "尿液", "尿常规", "2015-03-02 08:45");
        urine.items.add(new LabItem("尿蛋白", "阴性", "", "", "阴性"));
        urine.items.add(new LabItem("尿比重", "1.020", "", "", "1.003-1.030"));
        LabReport liver = lab("20150002", "T2015003", "血液", "肝功能", "2015-03-01 09:10");
        liver.items.add(new LabItem("谷丙转氨酶", "35", "U/L", "", "9-50"));

        messages.add(new Message("20150001", "取药提醒", "您在西药房的药品已配好，请凭就诊卡到西药房取药。", "2015-03-01 11:20"));
        messages.add(new Message("20150001", "检查报告", "您的胸部CT平扫报告已出，可在报告查询中查看。", "2015-03-02 10:30"));
        messages.add(new Message("20150001", "叫号提醒", "内科门诊已叫到8号，您是12号，请到门诊楼二楼内科诊区候诊。", "2015-03-02 10:45"));
        messages.add(new Message("20150002", "停诊通知", "外科刘伟医生3月5日下午停诊，请改约其他时段。", "2015-03-02 09:00"));

        LocalDate day = LocalDate.now();
        String[][] midday = {
                {"午间内科门诊", "12:00-13:30，内科副主任医师坐诊"},
                {"午间外科门诊", "12:00-13:30，外科主治医师坐诊"},
                {"午间妇科门诊", "12:00-13:30，妇科副主任医师坐诊"},
                {"午间口腔门诊", "12:00-13:30，口腔科主治医师坐诊"}};
        for (String[] c : midday) {
            do {
                day = day.plusDays(1);
            } while (day.getDayOfWeek().getValue() > 5);
            eliteClinics.add(new EliteClinic("E0" + (eliteClinics.size() + 1), c[0], c[1], day, "12:00-13:30", 10));
        }

        healthTalks.add(new HealthTalk("春季如何预防流感", "陈建国 内科副主任医师", "健康之声第12期",
                "春季气温多变，流感高发，专家教您做好日常防护。", "1", "1", "https://portal.hospital.example/health/talk12.htm"));
        healthTalks.add(new HealthTalk("腰椎间盘突出的自我保健", "刘伟 外科主治医师", "健康之声第11期",
                "久坐族如何保护腰椎，日常锻炼有哪些注意事项。", "0", "1", "https://portal.hospital.example/health/talk11.htm"));
        healthTalks.add(new HealthTalk("儿童合理用药图解", "周敏 儿科主治医师", "健康之声第10期",
                "一张图看懂儿童用药的剂量与禁忌。", "0", "2", "talk_10.png"));

        EliteClinic next = eliteClinics.get(0);
        next.taken++;
        eliteBookings.add(new EliteBooking(newBookingId(), "20150001", next.date.toString(), next.name,
                next.timeDesc, next, "0"));
        eliteBookings.add(new EliteBooking(newBookingId(), "20150001", LocalDate.now().minusDays(10).toString(),
                "午间外科门诊", "12:00-13:30", null, "2"));
        eliteBookings.add(new EliteBooking(newBookingId(), "20150001", LocalDate.now().minusDays(20).toString(),
                "午间口腔门诊", "12:00-13:30", null, "1"));
        EliteClinic other = eliteClinics.get(1);
        other.taken++;
        eliteBookings.add(new EliteBooking(newBookingId(), "20150002", other.date.toString(), other.name,
                other.timeDesc, other, "0"));

        prices.add(new Price("阿莫西林胶囊", "0.25g×24粒", "盒", "12.50"));
        prices.add(new Price("阿莫西林克拉维酸钾片", "0.375g×12片", "盒", "28.60"));
        prices.add(new Price("头孢克肟片", "100mg×6片", "盒", "35.00"));
        prices.add(new Price("布洛芬缓释胶囊", "0.3g×20粒", "盒", "16.80"));
        prices.add(new Price("普通门诊挂号费", "普通号", "次", "5.00"));
        prices.add(new Price("专家门诊挂号费", "副主任医师", "次", "15.00"));
        prices.add(new Price("血常规", "五分类", "次", "20.00"));
        prices.add(new Price("尿常规", "干化学+沉渣", "次", "15.00"));
        prices.add(new Price("胸部CT平扫", "64排", "次", "280.00"));
        prices.add(new Price("腹部B超", "肝胆胰脾", "次", "120.00"));
    }

    /** The patient with this patient number (a card of CardStore), null when none. */
    public CardStore.Card patient(String id) {
        for (CardStore.Card card : cards.cards.values()) {
            if (card.patientId.equals(id)) return card;
        }
        return null;
    }

    private Clinic clinic(String id, String label, int kind, String doctorId, String doctorName, String address, int called) {
        Clinic c = new Clinic(id, label, kind, doctorId, doctorName, address, called);
        clinics.put(label, c);
        return c;
    }

    private LabReport lab(String patientId, String testNo, String specimen, String notes, String requested) {
        LabReport r = new LabReport(patientId, testNo, specimen, notes, requested);
        labReports.add(r);
        return r;
    }

    public String newBookingId() {
        return String.valueOf(nextBookingId++);
    }

    public EliteClinic eliteClinic(String id) {
        for (EliteClinic c : eliteClinics) {
            if (c.id.equals(id)) return c;
        }
        return null;
    }

}
