// Stand-in for the hospital's API server: the health encyclopaedia's apis (articles, diseases,
// medicines, first aid, lab tests, vaccines).
package apiserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists answer {"list": [...], "page_no", "page_count"}, paged by the call's page_no/page_size;
 * details answer one object under the kind's key.
 */
class PediaApis {

    /** Vaccine scope (months) that covers the whole schedule from birth. */
    static final int FULL_SCOPE = 216;

    static void register(final ApiServer server) {
        final PediaStore data = new PediaStore();

        // Classes below 10 hold the weekly articles.
        server.add("api.article.week.list", call -> Pages.page(call, articles(server, data.articles, classId(call, true))));
        server.add("api.article.list", call -> Pages.page(call, articles(server, data.articles, classId(call, false))));
        server.add("api.drug.news.list", call -> Pages.page(call, articles(server, data.drugNews, classId(call, null))));
        server.add("api.article.detail", call -> new JSONObject().put("article", detail(server, data.articles, call)));
        server.add("api.article.week.detail", call -> new JSONObject().put("article", weekDetail(server, data, call)));
        server.add("api.article.week.sub.detail", call -> new JSONObject().put("article", detail(server, data.subArticles, call)));
        server.add("api.drug.news.detail", call -> new JSONObject().put("article", detail(server, data.drugNews, call)));

        server.add("api.disease.class.list", call -> Pages.page(call, classes(data.diseaseClasses)));
        server.add("api.disease.list", call -> Pages.page(call, inClass(data.diseaseClasses, data.diseases, call)));
        server.add("api.disease.detail", call -> new JSONObject().put("disease", entry(data.diseases, call, "该疾病不存在")));

        server.add("api.drug.class.list", call -> Pages.page(call, classes(data.drugClasses)));
        server.add("api.drug.list", call -> Pages.page(call, inClass(data.drugClasses, data.drugs, call)));
        server.add("api.drug.detail", call -> new JSONObject().put("drug", entry(data.drugs, call, "该药品不存在")));

        server.add("api.firstaid.list", call -> Pages.page(call, classes(data.firstAids)));
        server.add("api.firstaid.search", call -> {
            String keyword = call.param("keyword").trim();
            if (keyword.length() == 0) throw new ApiServer.Refusal("请输入搜索关键字");
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (PediaStore.Entry e : data.firstAids) {
                if (e.name.contains(keyword) || e.fields.get("summary").contains(keyword)) {
                    found.add(new JSONObject().put("id", e.id).put("name", e.name));
                }
            }
            return Pages.page(call, found);
        });
        server.add("api.firstaid.detail", call -> new JSONObject().put("firstaid", entry(data.firstAids, call, "该急救常识不存在")));

        server.add("api.assay.class.list", call -> Pages.page(call, classes(data.assayClasses)));
        server.add("api.assay.list", call -> {
            List<JSONObject> list = new ArrayList<JSONObject>();
            long classId = findClass(data.assayClasses, call);
            for (PediaStore.Entry e : data.assays) {
                if (e.classId == classId) list.add(object(e));
            }
            return Pages.page(call, list);
        });

        server.add("api.vaccine.list", call -> Pages.page(call, vaccines(data, call)));
        server.add("api.vaccine.search", call -> {
            String keyword = call.param("keyword").trim();
            if (keyword.length() == 0) throw new ApiServer.Refusal("请输入搜索关键字");
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (PediaStore.Vaccine v : data.vaccines) {
                if (v.name.contains(keyword) || v.disease.contains(keyword)) {
                    found.add(new JSONObject().put("id", v.id).put("name", v.name).put("date", v.time));
                }
            }
            return Pages.page(call, found);
        });
        server.add("api.vaccine.detail", call -> {
            long id = call.params.optLong("id");
            for (PediaStore.Vaccine v : data.vaccines) {
                if (v.id == id) {
                    return new JSONObject().put("vaccine", new JSONObject().put("name", v.name).put("time", v.time)
                            .put("disease", v.disease).put("method", v.method).put("reaction", v.reaction)
                            .put("attention", v.attention));
                }
            }
            throw new ApiServer.Refusal("该疫苗不存在");
        });
    }

    /** The call's class_id; weekly tells whether it must be a weekly class (null: either). */
    private static int classId(ApiServer.Call call, Boolean weekly) throws ApiServer.Refusal {
        int id;
        try {
            id = Integer.parseInt(call.param("class_id"));
        } catch (NumberFormatException e) {
            throw new ApiServer.Refusal("栏目不存在");
        }
        if (weekly != null && weekly != id < 10) throw new ApiServer.Refusal("栏目不存在");
        return id;
    }

    private static List<JSONObject> articles(ApiServer server, java.util.Map<String, PediaStore.Article> map, int classId)
            throws JSONException {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (PediaStore.Article a : map.values()) {
            if (a.classId == classId) list.add(item(server, a));
        }
        return list;
    }

    private static JSONObject item(ApiServer server, PediaStore.Article a) throws JSONException {
        return new JSONObject().put("id", a.id).put("title", a.title).put("date", a.date)
                .put("photo", a.photo.length() == 0 ? "" : server.fileUrl(a.photo));
    }

    private static JSONObject detail(ApiServer server, java.util.Map<String, PediaStore.Article> map, ApiServer.Call call)
            throws JSONException, ApiServer.Refusal {
        PediaStore.Article a = map.get(call.param("id"));
        if (a == null) throw new ApiServer.Refusal("文章不存在");
        return new JSONObject().put("big_photo", server.fileUrl(a.bigPhoto)).put("content", a.content).put("source", a.source);
    }

    private static JSONObject weekDetail(ApiServer server, PediaStore data, ApiServer.Call call) throws JSONException, ApiServer.Refusal {
        PediaStore.Article a = data.articles.get(call.param("id"));
        if (a == null || a.classId >= 10) throw new ApiServer.Refusal("文章不存在");
        JSONObject detail = detail(server, data.articles, call);
        JSONArray subs = new JSONArray();
        for (String id : a.subIds) subs.put(item(server, data.subArticles.get(id)));
        return detail.put("list", subs);
    }

    /** Classes (or a flat list) as {id, class_name, name}. */
    private static List<JSONObject> classes(List<PediaStore.Entry> entries) throws JSONException {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (PediaStore.Entry e : entries) {
            list.add(new JSONObject().put("id", e.id).put("name", e.name));
        }
        return list;
    }

    private static long findClass(List<PediaStore.Entry> classes, ApiServer.Call call) throws ApiServer.Refusal {
        long classId = call.params.optLong("class_id");
        for (PediaStore.Entry c : classes) {
            if (c.id == classId) return classId;
        }
        throw new ApiServer.Refusal("分类不存在");
    }

    private static List<JSONObject> inClass(List<PediaStore.Entry> classes, List<PediaStore.Entry> entries,
            ApiServer.Call call) throws JSONException, ApiServer.Refusal {
        long classId = findClass(classes, call);
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (PediaStore.Entry e : entries) {
            if (e.classId == classId) list.add(new JSONObject().put("id", e.id).put("name", e.name));
        }
        return list;
    }

    private static JSONObject object(PediaStore.Entry e) throws JSONException {
        JSONObject json = new JSONObject().put("id", e.id).put("name", e.name);
        for (java.util.Map.Entry<String, String> field : e.fields.entrySet()) {
            json.put(field.getKey(), field.getValue());
        }
        return json;
    }

    private static JSONObject entry(List<PediaStore.Entry> entries, ApiServer.Call call, String unknown)
            throws JSONException, ApiServer.Refusal {
        long id = call.params.optLong("id");
        for (PediaStore.Entry e : entries) {
            if (e.id == id) return object(e);
        }
        throw new ApiServer.Refusal(unknown);
    }

    /**
     * The vaccines of a child born on year-month-day (month from 1), each with the day it is due:
     * the whole schedule when scope is FULL_SCOPE or more, otherwise those due from today to scope
     * months later.
     */
    private static List<JSONObject> vaccines(PediaStore data, ApiServer.Call call) throws JSONException, ApiServer.Refusal {
        int year = call.params.optInt("year");
        int month = call.params.optInt("month");
        int day = call.params.optInt("day");
        int scope = call.params.optInt("scope");
        Calendar birth = Calendar.getInstance();
        birth.clear();
        birth.setLenient(false);
        birth.set(year, month - 1, day);
        try {
            birth.getTimeInMillis();
        } catch (IllegalArgumentException e) {
            throw new ApiServer.Refusal("出生日期不正确");
        }
        Calendar today = Calendar.getInstance();
        Calendar todayStart = Calendar.getInstance();
        todayStart.clear();
        todayStart.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        if (birth.after(todayStart)) throw new ApiServer.Refusal("出生日期不能晚于今天");
        if (scope <= 0) throw new ApiServer.Refusal("查询范围不正确");

        Calendar from = (Calendar) (scope >= FULL_SCOPE ? birth : todayStart).clone();
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.MONTH, scope);
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (PediaStore.Vaccine v : data.vaccines) {
            Calendar due = (Calendar) birth.clone();
            due.setLenient(true);
            due.add(Calendar.MONTH, v.months);
            if (!due.before(from) && !due.after(to)) {
                list.add(new JSONObject().put("id", v.id).put("name", v.name).put("date", String.format(Locale.US,
                        "%04d-%02d-%02d", due.get(Calendar.YEAR), due.get(Calendar.MONTH) + 1,
                        due.get(Calendar.DAY_OF_MONTH))));
            }
        }
        return list;
    }
}
