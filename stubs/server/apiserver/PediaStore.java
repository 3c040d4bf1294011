// Stand-in for the hospital's API server: the health encyclopaedia's data (articles, diseases,
// medicines, first aid, lab tests, vaccines), held in memory.
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The encyclopaedia's entries. Ids are unique within each kind. Article classes below 10 hold
 * weekly articles, whose details list sub-articles.
 */
public class PediaStore {

    public static class Article {
        public String id;
        public int classId;
        public String title;
        public String date;
        public String photo = "";
        public String bigPhoto = "";
        public String content;
        public String source;
        /** Sub-article ids (weekly articles only). */
        public final List<String> subIds = new ArrayList<String>();
    }

    /** A class of entries or an entry in a class: {id, class, name, fields...}. */
    public static class Entry {
        public long id;
        public long classId;
        public String name;
        public final Map<String, String> fields = new LinkedHashMap<String, String>();

        Entry(long id, long classId, String name) {
            this.id = id;
            this.classId = classId;
            this.name = name;
        }

        Entry put(String key, String value) {
            fields.put(key, value);
            return this;
        }
    }

    public static class Vaccine {
        public long id;
        public String name;
        /** Age in months at which it is given. */
        public int months;
        public String time;
        public String disease;
        public String method;
        public String reaction;
        public String attention;
    }

    public final Map<String, Article> articles = new LinkedHashMap<String, Article>();
    /** Sub-articles of the weekly articles. */
    public final Map<String, Article> subArticles = new LinkedHashMap<String, Article>();
    /** Medicine news ("用药须知"), by class as the article classes. */
    public final Map<String, Article> drugNews = new LinkedHashMap<String, Article>();

    public final List<Entry> diseaseClasses = new ArrayList<Entry>();
    public final List<Entry> diseases = new ArrayList<Entry>();
    public final List<Entry> drugClasses = new ArrayList<Entry>();
    public final List<Entry> drugs = new ArrayList<Entry>();
    public final List<Entry> firstAids = new ArrayList<Entry>();
    public final List<Entry> assayClasses = new ArrayList<Entry>();
    public final List<Entry> assays = new ArrayList<Entry>();
    public final List<Vaccine> vaccines = new ArrayList<Vaccine>();

    public PediaStore() {
        articles();
        diseases();
        drugs();
        firstAids();
        assays();
        vaccines();
    }

    private Article article(Map<String, Article> map, String id, int classId, String title, String date,
            String content) {
        Article a = new Article();
        a.id = id;
        a.classId = classId;
        a.title = title;
        a.date = date;
        a.photo = "article_" + id + "_s.png";
        a.bigPhoto = "article_" + id + ".png";
        a.content = content;
        a.source = "长征医院健康教育科";
        map.put(id, a);
        return a;
    }

    /** Classes numbered from 1 in order. */
    private static void classes(List<Entry> classes, String... names) {
        for (String name : names) classes.add(new Entry(classes.size() + 1, 0, name));
    }

    private void articles() {
        // Class 1: pregnancy week by week; class 2: baby care month by month.
        article(articles, "w101", 1, "孕1-4周：新生命的开始", "2015-03-02",
                "<p>受精卵着床后，胚胎开始发育。此时多数准妈妈还没有察觉怀孕。</p><p>计划怀孕前三个月起每天补充叶酸0.4毫克。</p>")
                .subIds.add("s1011");
        articles.get("w101").subIds.add("s1012");
        article(subArticles, "s1011", 1, "叶酸该怎么补", "2015-03-02",
                "<p>孕前3个月至孕早期3个月每日补充叶酸0.4毫克，可预防胎儿神经管缺陷。</p>");
        article(subArticles, "s1012", 1, "怎样确认怀孕", "2015-03-02",
                "<p>月经推迟一周以上可用早孕试纸自测，并到医院查血HCG确认。</p>");
        article(articles, "w102", 1, "孕5-8周：早孕反应", "2015-03-09",
                "<p>恶心、呕吐、乏力是常见的早孕反应，少量多餐可以缓解。</p>")
                .subIds.add("s1021");
        article(subArticles, "s1021", 1, "孕吐严重怎么办", "2015-03-09",
                "<p>无法进食、体重明显下降时应及时就医，警惕妊娠剧吐。</p>");
        article(articles, "w103", 1, "孕9-12周：第一次产检", "2015-03-16",
                "<p>孕12周前建立孕期保健手册，完成第一次全面产检。</p>");
        article(articles, "w201", 2, "1个月宝宝：母乳喂养", "2015-03-03",
                "<p>按需哺乳，每天8-12次。新生儿出生后应尽早开奶。</p>")
                .subIds.add("s2011");
        article(subArticles, "s2011", 2, "新生儿黄疸的观察", "2015-03-03",
                "<p>生理性黄疸多在出生后2-3天出现，2周内消退；持续不退应就医。</p>");
        article(articles, "w202", 2, "2个月宝宝：按时接种疫苗", "2015-03-10",
                "<p>2月龄接种脊灰疫苗第1剂，接种后留观30分钟。</p>");

        article(articles, "a1101", 11, "春季流感高发，这些人要尽早接种疫苗", "2015-03-20",
                "<p>老人、儿童、慢性病患者是流感高危人群，建议每年接种流感疫苗。</p>");
        article(articles, "a1102", 11, "我院开通手机预约挂号服务", "2015-03-18",
                "<p>患者可通过掌上医院预约7天内的专家门诊号源。</p>");
        article(articles, "a1103", 11, "世界肾脏日：关注肾脏健康", "2015-03-12",
                "<p>定期检查尿常规和肾功能，是早期发现肾病的有效方法。</p>");
        article(articles, "a1201", 12, "每天走多少步才健康", "2015-03-15",
                "<p>成年人每天步行6000步左右，每周至少150分钟中等强度运动。</p>");
        article(articles, "a1202", 12, "饮食清淡，每天盐不超过6克", "2015-03-11",
                "<p>高盐饮食是高血压的重要危险因素，少吃腌制食品。</p>");
        article(articles, "a1301", 13, "高血压患者的日常管理", "2015-03-19",
                "<p>坚持服药、定期测血压、限盐限酒、控制体重。</p>");
        article(articles, "a1302", 13, "糖尿病足的预防", "2015-03-08",
                "<p>每天检查双脚，穿合适的鞋袜，发现破溃及时就诊。</p>");

        article(drugNews, "d1101", 11, "服用抗生素要遵医嘱足疗程", "2015-03-17",
                "<p>症状好转后自行停药，容易导致感染复发和细菌耐药。</p>");
        article(drugNews, "d1102", 11, "感冒药不要重复吃", "2015-03-05",
                "<p>多种复方感冒药都含对乙酰氨基酚，同时服用可能过量伤肝。</p>");
        article(drugNews, "d1201", 12, "保健品不能代替药品", "2015-03-14",
                "<p>保健品不以治疗疾病为目的，患病应及时就医用药。</p>");
        article(drugNews, "d1301", 13, "降压药什么时候吃最好", "2015-03-13",
                "<p>多数长效降压药早晨服用，具体请遵医嘱，不可随意停药。</p>");
        // Only the weekly articles and each class's first news item come with a list photo.
        for (Map<String, Article> map : java.util.Arrays.asList(articles, drugNews)) {
            int lastClass = -1;
            for (Article item : map.values()) {
                if (item.classId >= 10 && item.classId == lastClass) item.photo = "";
                lastClass = item.classId;
            }
        }
    }

    private void diseases() {
        classes(diseaseClasses, "内科", "外科", "儿科", "妇产科");
        diseases.add(disease(101, 1, "高血压", "心血管内科", "头痛、头晕、心悸，部分患者无明显症状。",
                "遗传、高盐饮食、肥胖、长期精神紧张等。", "多次测量血压，收缩压≥140mmHg和/或舒张压≥90mmHg；查血脂、血糖、肾功能。",
                "改善生活方式，遵医嘱长期服用降压药物。", "限盐、戒烟限酒、控制体重、规律运动。"));
        diseases.add(disease(102, 1, "2型糖尿病", "内分泌科", "多饮、多尿、多食、体重下降。",
                "胰岛素抵抗和胰岛素分泌不足，与遗传、肥胖有关。", "空腹血糖≥7.0mmol/L或餐后2小时血糖≥11.1mmol/L；糖化血红蛋白。",
                "饮食控制、运动，口服降糖药或胰岛素。", "合理膳食，控制体重，定期体检。"));
        diseases.add(disease(103, 1, "急性胃肠炎", "消化内科", "恶心、呕吐、腹痛、腹泻，可伴发热。",
                "进食不洁食物，细菌或病毒感染。", "血常规、大便常规。",
                "补液防脱水，必要时抗感染治疗。", "注意饮食卫生，饭前便后洗手。"));
        diseases.add(disease(201, 2, "急性阑尾炎", "普通外科", "转移性右下腹痛，伴恶心、发热。",
                "阑尾腔梗阻继发细菌感染。", "麦氏点压痛；血常规白细胞升高；腹部B超。",
                "多数需手术切除阑尾。", "规律饮食，避免饭后剧烈运动。"));
        diseases.add(disease(202, 2, "腰椎间盘突出症", "骨科", "腰痛伴一侧下肢放射痛、麻木。",
                "椎间盘退变，久坐、弯腰搬重物。", "腰椎CT或MRI。",
                "卧床休息、理疗、药物，严重者手术。", "保持正确坐姿，加强腰背肌锻炼。"));
        diseases.add(disease(301, 3, "小儿手足口病", "儿科", "发热，手、足、口腔出现皮疹或疱疹。",
                "肠道病毒感染，多见于5岁以下儿童。", "临床表现；病原学检测。",
                "对症治疗，居家隔离；出现高热不退、精神差时及时就医。", "勤洗手，接种EV71疫苗。"));
        diseases.add(disease(401, 4, "妊娠期糖尿病", "产科", "多数无明显症状，经筛查发现。",
                "妊娠期胰岛素抵抗增加。", "孕24-28周口服葡萄糖耐量试验（OGTT）。",
                "饮食和运动管理，必要时胰岛素治疗。", "孕期合理营养，控制体重增长。"));
    }

    private static Entry disease(long id, long classId, String name, String department, String symptom,
            String cause, String check, String treatment, String prevention) {
        return new Entry(id, classId, name).put("department", department).put("symptom", symptom)
                .put("cause", cause).put("check", check).put("treatment", treatment).put("prevention", prevention);
    }

    private void drugs() {
        classes(drugClasses, "抗感染药", "解热镇痛药", "消化系统用药");
        drugs.add(drug(101, 1, "阿莫西林胶囊", "处方药", "阿莫西林", "口服，成人一次0.5g，每6-8小时一次。",
                "敏感菌所致的呼吸道、泌尿道、皮肤软组织感染。", "青霉素过敏者禁用。",
                "用药前须做青霉素皮试；肾功能不全者减量。", "恶心、腹泻、皮疹，偶见过敏性休克。"));
        drugs.add(drug(102, 1, "头孢克洛胶囊", "处方药", "头孢克洛", "口服，成人一次0.25g，一日3次。",
                "敏感菌所致的上下呼吸道、中耳、皮肤感染。", "对头孢菌素类过敏者禁用。",
                "青霉素过敏者慎用；服药期间忌酒。", "胃肠道反应、皮疹。"));
        drugs.add(drug(201, 2, "布洛芬缓释胶囊", "非处方药", "布洛芬", "口服，成人一次0.3g，一日2次。",
                "缓解轻中度疼痛，如头痛、关节痛、牙痛、痛经；普通感冒或流感引起的发热。",
                "活动性消化道溃疡者禁用；对阿司匹林过敏的哮喘患者禁用。",
                "不宜长期或大量使用；用于止痛不超过5天，退热不超过3天。", "恶心、上腹不适，偶见消化道出血。"));
        drugs.add(drug(202, 2, "对乙酰氨基酚片", "非处方药", "对乙酰氨基酚", "口服，成人一次0.5g，若持续发热或疼痛，间隔4-6小时重复一次，24小时不超过4次。",
                "普通感冒或流感引起的发热，缓解轻中度疼痛。", "严重肝肾功能不全者禁用。",
                "不能同时服用其他含对乙酰氨基酚的药品；服药期间不得饮酒。", "偶见皮疹、恶心，过量可致肝损害。"));
        drugs.add(drug(301, 3, "奥美拉唑肠溶胶囊", "处方药", "奥美拉唑", "口服，一次20mg，一日1-2次，早晨空腹吞服。",
                "胃溃疡、十二指肠溃疡、反流性食管炎。", "对本品过敏者禁用。",
                "不可咀嚼或压碎；长期使用应定期检查。", "头痛、腹泻、恶心。"));
        drugs.add(drug(302, 3, "蒙脱石散", "非处方药", "蒙脱石", "口服，成人一次1袋，一日3次，倒入50ml温水中摇匀服用。",
                "成人及儿童急、慢性腹泻。", "对本品过敏者禁用。",
                "与其他药物合用时应间隔一段时间；过量服用易致便秘。", "偶见便秘。"));
    }

    private static Entry drug(long id, long classId, String name, String classification, String component,
            String dosage, String indication, String contraindications, String precautions, String adverse) {
        return new Entry(id, classId, name).put("forensic_classification", classification)
                .put("component", component).put("dosage", dosage).put("indication", indication)
                .put("contraindications", contraindications).put("precautions", precautions)
                .put("adverse_reactions", adverse);
    }

    private void firstAids() {
        firstAids.add(aid(1, "烫伤", "皮肤接触高温液体、蒸汽或物体造成的损伤。",
                "立即用流动冷水冲洗创面15-30分钟；小心除去衣物，不要撕脱粘连处；用清洁纱布覆盖后就医。",
                "不要涂抹牙膏、酱油；不要弄破水疱。"));
        firstAids.add(aid(2, "骨折", "外伤后局部疼痛、肿胀、畸形、活动受限。",
                "不要移动受伤部位；用夹板或硬纸板固定骨折两端的关节；开放性骨折先止血包扎；尽快送医。",
                "怀疑脊柱骨折时不要随意搬动，等待急救人员。"));
        firstAids.add(aid(3, "中暑", "高温环境下出现头晕、乏力、大汗或无汗、体温升高。",
                "迅速移至阴凉通风处；解开衣物，用凉水擦拭身体降温；清醒者少量多次饮用淡盐水。",
                "出现意识不清、高热时立即拨打120。"));
        firstAids.add(aid(4, "鼻出血", "鼻腔出血，多见于鼻中隔前部。",
                "坐下，身体稍前倾；用拇指和食指捏紧双侧鼻翼10-15分钟；可冷敷额部。",
                "不要仰头，以免血液流入咽喉；反复或大量出血应就医。"));
        firstAids.add(aid(5, "心脏骤停", "突然意识丧失、无呼吸或仅有喘息、无脉搏。",
                "拨打120；立即胸外按压，位置在两乳头连线中点，深度5-6厘米，频率每分钟100-120次；有条件时使用AED。",
                "按压不要中断，直到急救人员到达。"));
        firstAids.add(aid(6, "气道异物梗阻", "进食或玩耍时突然呛咳、不能说话、呼吸困难。",
                "海姆立克法：站在患者身后，一手握拳置于肚脐上方，另一手包住拳头，快速向内向上冲击，直至异物排出。",
                "1岁以下婴儿改用拍背和胸部按压。"));
        firstAids.add(aid(7, "食物中毒", "进食后出现恶心、呕吐、腹痛、腹泻。",
                "停止进食可疑食物；清醒者可催吐；呕吐腹泻严重时补充液体并就医；保留可疑食物送检。",
                "昏迷者不要催吐，将头偏向一侧防止窒息。"));
        firstAids.add(aid(8, "犬咬伤", "被狗、猫等动物咬伤或抓伤。",
                "立即用肥皂水和流动清水交替冲洗伤口至少15分钟；再用碘伏消毒；尽快到医院接种狂犬病疫苗。",
                "伤口不要包扎缝合，按时完成全程疫苗接种。"));
    }

    private static Entry aid(long id, String name, String summary, String steps, String attention) {
        return new Entry(id, 0, name).put("summary", summary).put("steps", steps).put("attention", attention);
    }

    private void assays() {
        classes(assayClasses, "血常规", "尿常规", "肝功能", "肾功能");
        assays.add(assay(101, 1, "白细胞计数(WBC)", "4.0-10.0×10^9/L", "升高多见于细菌感染；降低见于病毒感染、放化疗后。"));
        assays.add(assay(102, 1, "红细胞计数(RBC)", "男4.0-5.5×10^12/L，女3.5-5.0×10^12/L", "降低提示贫血；升高见于脱水、真性红细胞增多症。"));
        assays.add(assay(103, 1, "血红蛋白(HGB)", "男120-160g/L，女110-150g/L", "低于正常提示贫血。"));
        assays.add(assay(104, 1, "血小板计数(PLT)", "100-300×10^9/L", "降低易出血；升高见于炎症、骨髓增殖性疾病。"));
        assays.add(assay(201, 2, "尿蛋白(PRO)", "阴性", "阳性见于肾炎、肾病综合征，也可见于剧烈运动后。"));
        assays.add(assay(202, 2, "尿糖(GLU)", "阴性", "阳性见于糖尿病、肾性糖尿。"));
        assays.add(assay(203, 2, "尿潜血(BLD)", "阴性", "阳性见于泌尿系结石、感染、肿瘤。"));
        assays.add(assay(301, 3, "谷丙转氨酶(ALT)", "0-40U/L", "升高提示肝细胞损伤，见于肝炎、脂肪肝、药物性肝损害。"));
        assays.add(assay(302, 3, "总胆红素(TBIL)", "3.4-17.1μmol/L", "升高见于肝病、胆道梗阻、溶血。"));
        assays.add(assay(401, 4, "肌酐(Cr)", "44-133μmol/L", "升高提示肾小球滤过功能下降。"));
        assays.add(assay(402, 4, "尿素氮(BUN)", "3.2-7.1mmol/L", "升高见于肾功能不全、高蛋白饮食、脱水。"));
    }

    private static Entry assay(long id, long classId, String name, String range, String explain) {
        return new Entry(id, classId, name).put("range", range).put("explain", explain);
    }

    private void vaccine(long id, String name, int months, String time, String disease, String method) {
        Vaccine v = new Vaccine();
        v.id = id;
        v.name = name;
        v.months = months;
        v.time = time;
        v.disease = disease;
        v.method = method;
        v.reaction = "接种部位红肿、疼痛，少数有低热，一般1-2天自行消退。";
        v.attention = "接种后留观30分钟；当天不要洗澡；发热、急性病期暂缓接种。";
        vaccines.add(v);
    }

    private void vaccines() {
        // The national immunization schedule for children.
        vaccine(1, "乙肝疫苗（第1剂）", 0, "出生24小时内", "乙型病毒性肝炎", "上臂三角肌肌内注射");
        vaccine(2, "卡介苗", 0, "出生时", "结核病", "上臂三角肌中部略下处皮内注射");
        vaccine(3, "乙肝疫苗（第2剂）", 1, "1月龄", "乙型病毒性肝炎", "上臂三角肌肌内注射");
        vaccine(4, "脊灰疫苗（第1剂）", 2, "2月龄", "脊髓灰质炎", "口服");
        vaccine(5, "脊灰疫苗（第2剂）", 3, "3月龄", "脊髓灰质炎", "口服");
        vaccine(6, "百白破疫苗（第1剂）", 3, "3月龄", "百日咳、白喉、破伤风", "上臂外侧三角肌肌内注射");
        vaccine(7, "脊灰疫苗（第3剂）", 4, "4月龄", "脊髓灰质炎", "口服");
        vaccine(8, "百白破疫苗（第2剂）", 4, "4月龄", "百日咳、白喉、破伤风", "上臂外侧三角肌肌内注射");
        vaccine(9, "百白破疫苗（第3剂）", 5, "5月龄", "百日咳、白喉、破伤风", "上臂外侧三角肌肌内注射");
        vaccine(10, "乙肝疫苗（第3剂）", 6, "6月龄", "乙型病毒性肝炎", "上臂三角肌肌内注射");
        vaccine(11, "A群流脑疫苗（第1剂）", 6, "6月龄", "流行性脑脊髓膜炎", "上臂外侧三角肌附着处皮下注射");
        vaccine(12, "麻风疫苗", 8, "8月龄", "麻疹、风疹", "上臂外侧三角肌下缘附着处皮下注射");
        vaccine(13, "乙脑减毒活疫苗（第1剂）", 8, "8月龄", "流行性乙型脑炎", "上臂外侧三角肌下缘附着处皮下注射");
        vaccine(14, "A群流脑疫苗（第2剂）", 9, "9月龄", "流行性脑脊髓膜炎", "上臂外侧三角肌附着处皮下注射");
        vaccine(15, "麻腮风疫苗", 18, "18月龄", "麻疹、流行性腮腺炎、风疹", "上臂外侧三角肌下缘附着处皮下注射");
        vaccine(16, "百白破疫苗（第4剂）", 18, "18月龄", "百日咳、白喉、破伤风", "上臂外侧三角肌肌内注射");
        vaccine(17, "甲肝减毒活疫苗", 18, "18月龄", "甲型病毒性肝炎", "上臂外侧三角肌附着处皮下注射");
        vaccine(18, "乙脑减毒活疫苗（第2剂）", 24, "2周岁", "流行性乙型脑炎", "上臂外侧三角肌下缘附着处皮下注射");
        vaccine(19, "A+C群流脑疫苗（第1剂）", 36, "3周岁", "流行性脑脊髓膜炎", "上臂外侧三角肌附着处皮下注射");
        vaccine(20, "脊灰疫苗（第4剂）", 48, "4周岁", "脊髓灰质炎", "口服");
        vaccine(21, "A+C群流脑疫苗（第2剂）", 72, "6周岁", "流行性脑脊髓膜炎", "上臂外侧三角肌附着处皮下注射");
        vaccine(22, "白破疫苗", 72, "6周岁", "白喉、破伤风", "上臂三角肌肌内注射");
    }
}
