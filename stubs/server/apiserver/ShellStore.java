// Stand-in for the hospital's API server: the data of the home screen (banner, notices, report
// summaries), the hospital guide (departments, doctors, surroundings), the symptom self-check, the
// feedback received, and the files it serves (pictures, app packages).
package apiserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Everything here is held in memory and changed by the calls (feedback is added, reports can be
 * added by the hospital side, i.e. a test).
 */
public class ShellStore {

    public static class Banner {
        public String picture;
        public String title;
        public String article;

        Banner(String picture, String title, String article) {
            this.picture = picture;
            this.title = title;
            this.article = article;
        }
    }

    /** One lab or exam report of a patient. */
    public static class Report {
        public String orderId;
        public String orderName;
        public String reportDate;

        public Report(String orderId, String orderName, String reportDate) {
            this.orderId = orderId;
            this.orderName = orderName;
            this.reportDate = reportDate;
        }
    }

    public static class Doctor {
        public long id;
        public String name;
        public String position;
        public String skill;
        public String sex;
        public String place;
        public String time;
        public String fee;
        public String specialTime = "";

        Doctor(long id, String name, String sex, String position, String skill, String place, String time, String fee) {
            this.id = id;
            this.name = name;
            this.sex = sex;
            this.position = position;
            this.skill = skill;
            this.place = place;
            this.time = time;
            this.fee = fee;
        }
    }

    public static class Department {
        public long id;
        public String name;
        public final List<Doctor> doctors = new ArrayList<Doctor>();

        Department(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** A place near the hospital; kind 1 medicine store, 2 hotel, 3 bank, 4 station. */
    public static class Place {
        public int kind;
        public String name;
        public String address;
        public double latitude;
        public double longitude;

        Place(int kind, String name, String address, double latitude, double longitude) {
            this.kind = kind;
            this.name = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    public static class Option {
        public String id;
        public String content;

        Option(String id, String content) {
            this.id = id;
            this.content = content;
        }
    }

    public static class Question {
        public long id;
        public int seq;
        public String title;
        public final List<Option> options = new ArrayList<Option>();
    }

    public static class Symptom {
        public String id;
        public String name;
        public final List<Question> questions = new ArrayList<Question>();
    }

    /** A disease the self-check can point to: the symptoms and answers that speak for it. */
    public static class Disease {
        public long id;
        public String name;
        public String department;
        public List<String> symptoms;
        public List<String> options;

        Disease(long id, String name, String department, List<String> symptoms, List<String> options) {
            this.id = id;
            this.name = name;
            this.department = department;
            this.symptoms = symptoms;
            this.options = options;
        }
    }

    public static class Feedback {
        public String content;
        public String contact;
        public String account;
    }

    public static final long HOSPITAL_ID = 128;
    public static final String HOSPITAL_NAME = "示例医疗中心";
    public static final double HOSPITAL_LATITUDE = 31.238899;
    public static final double HOSPITAL_LONGITUDE = 121.474116;

    public final List<Banner> banners = new ArrayList<Banner>();
    /** Notices shown in the home marquee, newest first. */
    public final List<String> notices = new ArrayList<String>();
    public String noticePage = "http://wap.health.example/notice.htm";
    /** Reports by the phone of the account they belong to. */
    public final Map<String, List<Report>> reports = new HashMap<String, List<Report>>();
    public final List<Department> departments = new ArrayList<Department>();
    public final List<Place> places = new ArrayList<Place>();
    /** Body areas (the body map's area ids) and their symptoms. */
    public final Map<Long, String> areas = new LinkedHashMap<Long, String>();
    public final Map<Long, List<Symptom>> areaSymptoms = new HashMap<Long, List<Symptom>>();
    public final List<Disease> diseases = new ArrayList<Disease>();
    public final List<Feedback> feedbacks = new ArrayList<Feedback>();
    /** Files served under /files/NAME: banner, doctor, article and talk pictures, app packages. */
    public final Map<String, byte[]> files = new HashMap<String, byte[]>();

    public ShellStore() {
        banners.add(new Banner("banner_1.png", "便民服务 预约挂号", "http://wap.health.example/article.htm?id=1"));
        banners.add(new Banner("banner_2.png", "春季流感防治指南", "http://wap.health.example/article.htm?id=2"));
        banners.add(new Banner("banner_3.png", "新门诊大楼启用", "http://wap.health.example/article.htm?id=3"));
        notices.add("五一劳动节门诊安排");
        notices.add("本周六专家义诊");
        hospital();
        surroundings();
        symptoms();
    }

    /**
     * A served file: one put into files, or else a picture made on first use for a banner
     * (banner_N.png), a doctor (doctor_ID.png), an article (article_ID.png, its list picture
     * article_ID_s.png) or a health talk (talk_N.png), or the package of a published release (SharedApis).
     */
    public byte[] file(String name) {
        byte[] bytes = files.get(name);
        if (bytes != null) return bytes;
        if (name.startsWith("banner_") && name.endsWith(".png")) {
            bytes = png(640, 290, 0x3A8EE6 + 0x202000 * (name.hashCode() & 3));
        } else if (name.startsWith("doctor_") && name.endsWith(".png")) {
            bytes = png(120, 150, 0x7FB3D5);
        } else if (name.startsWith("article_") && name.endsWith(".png")) {
            bytes = name.endsWith("_s.png") ? png(160, 120, 0x6DBE8C) : png(640, 360, 0x6DBE8C);
        } else if (name.startsWith("talk_") && name.endsWith(".png")) {
            bytes = png(640, 900, 0xE6A23A);
        } else {
            for (SharedApis.Release release : SharedApis.releases.values()) {
                if (release.file.equals(name)) bytes = apk(release.version);
            }
        }
        if (bytes != null) files.put(name, bytes);
        return bytes;
    }

    /** A PNG of one solid colour (0xRRGGBB). */
    static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    raw.write(rgb >> 16 & 0xFF);
                    raw.write(rgb >> 8 & 0xFF);
                    raw.write(rgb & 0xFF);
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw.toByteArray());
            deflater.finish();
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            while (!deflater.finished()) packed.write(buffer, 0, deflater.deflate(buffer));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", packed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] name = type.getBytes("US-ASCII");
        d.write(name);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** The app package of a version: an archive that names its version. */
    static byte[] apk(String versionName) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(versionName.getBytes("UTF-8"));
            zip.closeEntry();
            zip.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Publishes a release of the Android app for the update check (api.update), its package
     * served under the file name.
     */
    public void publishRelease(String version, String file, String content) {
        SharedApis.releases.put("1", new SharedApis.Release(version, file, content));
    }

    public List<Report> reportsOf(String phone) {
        List<Report> list = reports.get(phone);
        if (list == null) {
            list = new ArrayList<Report>();
            reports.put(phone, list);
        }
        return list;
    }

    public Doctor doctor(long id) {
        for (Department department : departments) {
            for (Doctor doctor : department.doctors) {
                if (doctor.id == id) return doctor;
            }
        }
        return null;
    }

    public Symptom symptom(String id) {
        for (List<Symptom> list : areaSymptoms.values()) {
            for (Symptom symptom : list) {
                if (symptom.id.equals(id)) return symptom;
            }
        }
        return null;
    }

    private void hospital() {
        Department internal = new Department(1, "心血管内科");
        internal.doctors.add(new Doctor(1001, "王建国", "1", "主任医师", "高血压、冠心病的诊治", "门诊二楼A区", "周一上午、周三下午", "20"));
        internal.doctors.add(new Doctor(1002, "李秀英", "2", "副主任医师", "心律失常、心力衰竭", "门诊二楼A区", "周二全天", "15"));
        Department digest = new Department(2, "消化内科");
        digest.doctors.add(new Doctor(2001, "张伟", "1", "主任医师", "胃肠炎、消化性溃疡", "门诊二楼B区", "周四上午", "20"));
        Department surgery = new Department(3, "普通外科");
        surgery.doctors.add(new Doctor(3001, "刘洋", "1", "主治医师", "阑尾炎、疝气手术", "门诊三楼", "周五全天", "10"));
        Department bone = new Department(4, "骨科");
        bone.doctors.add(new Doctor(4001, "陈静", "2", "副主任医师", "腰椎间盘突出、关节损伤", "门诊三楼", "周一下午", "15"));
        bone.doctors.get(0).specialTime = "周六上午特需门诊";
        Department children = new Department(5, "儿科");
        children.doctors.add(new Doctor(5001, "赵敏", "2", "主任医师", "小儿呼吸道及消化道疾病", "门诊一楼", "周一至周五上午", "20"));
        departments.addAll(Arrays.asList(internal, digest, surgery, bone, children));
    }

    private void surroundings() {
        places.add(new Place(1, "益丰大药房", "南京东路100号", 31.2395, 121.4752));
        places.add(new Place(1, "第一医药商店", "南京东路616号", 31.2370, 121.4780));
        places.add(new Place(2, "锦江之星", "福州路300号", 31.2350, 121.4760));
        places.add(new Place(2, "如家酒店", "九江路500号", 31.2400, 121.4720));
        places.add(new Place(3, "工商银行", "南京东路200号", 31.2385, 121.4770));
        places.add(new Place(3, "建设银行", "河南中路50号", 31.2410, 121.4800));
        places.add(new Place(4, "人民广场地铁站", "人民大道", 31.2330, 121.4730));
        places.add(new Place(4, "南京东路地铁站", "南京东路", 31.2380, 121.4850));
    }

    private void symptoms() {
        areas.put(1L, "头部");
        areas.put(2L, "颈部");
        areas.put(3L, "胸部");
        areas.put(4L, "腹部");
        areas.put(5L, "上肢");
        areas.put(6L, "下肢");
        areas.put(7L, "盆腔");
        areas.put(8L, "背部");
        areas.put(9L, "腰部");
        areas.put(10L, "臀部");
        symptom(1, "11", "头痛",
                question(1, "头痛持续多久了？", "o111:不到一天", "o112:一周以上"),
                question(2, "是否还有以下情况？", "o113:头晕", "o114:心悸", "o115:发热"));
        symptom(1, "12", "头晕",
                question(1, "头晕时是否有视物旋转？", "o121:有", "o122:没有"));
        symptom(2, "21", "颈部疼痛",
                question(1, "疼痛是否放射到肩臂？", "o211:是", "o212:否"));
        symptom(3, "31", "心悸",
                question(1, "心悸什么时候出现？", "o311:活动后", "o312:休息时"));
        symptom(3, "32", "胸闷");
        symptom(4, "41", "腹痛",
                question(1, "疼痛的部位在哪里？", "o411:右下腹", "o412:脐周", "o413:上腹部"),
                question(2, "是否伴有发热？", "o414:是", "o415:否"));
        symptom(4, "42", "恶心呕吐",
                question(1, "是否吃过不洁食物？", "o421:是", "o422:否"));
        symptom(4, "43", "腹泻");
        symptom(5, "51", "手部皮疹",
                question(1, "口腔里是否也有疱疹？", "o511:有", "o512:没有"));
        symptom(6, "61", "下肢麻木",
                question(1, "是否伴有腰痛？", "o611:是", "o612:否"));
        symptom(7, "71", "尿频",
                question(1, "是否口渴、饮水多？", "o711:是", "o712:否"));
        symptom(8, "81", "背痛");
        symptom(9, "91", "腰痛",
                question(1, "是否长期久坐或搬重物？", "o911:是", "o912:否"));
        symptom(10, "101", "臀部疼痛");
        // Ids and names of the encyclopaedia's diseases, so a result opens its detail there.
        diseases.add(new Disease(101, "高血压", "心血管内科",
                Arrays.asList("11", "12", "31"), Arrays.asList("o112", "o113", "o114", "o311")));
        diseases.add(new Disease(102, "2型糖尿病", "内分泌科",
                Arrays.asList("71"), Arrays.asList("o711")));
        diseases.add(new Disease(103, "急性胃肠炎", "消化内科",
                Arrays.asList("41", "42", "43"), Arrays.asList("o412", "o413", "o414", "o421")));
        diseases.add(new Disease(201, "急性阑尾炎", "普通外科",
                Arrays.asList("41", "42"), Arrays.asList("o411", "o414")));
        diseases.add(new Disease(202, "腰椎间盘突出症", "骨科",
                Arrays.asList("91", "61", "81", "101"), Arrays.asList("o611", "o911")));
        diseases.add(new Disease(301, "小儿手足口病", "儿科",
                Arrays.asList("51"), Arrays.asList("o115", "o511")));
    }

    private void symptom(long area, String id, String name, Question... questions) {
        Symptom symptom = new Symptom();
        symptom.id = id;
        symptom.name = name;
        symptom.questions.addAll(Arrays.asList(questions));
        List<Symptom> list = areaSymptoms.get(area);
        if (list == null) {
            list = new ArrayList<Symptom>();
            areaSymptoms.put(area, list);
        }
        list.add(symptom);
    }

    private long questionIds;

    private Question question(int seq, String title, String... options) {
        Question question = new Question();
        question.id = ++questionIds;
        question.seq = seq;
        question.title = title;
        for (String option : options) {
            int colon = option.indexOf(':');
            question.options.add(new Option(option.substring(0, colon), option.substring(colon + 1)));
        }
        return question;
    }
}
