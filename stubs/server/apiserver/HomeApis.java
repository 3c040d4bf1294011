// Stand-in for the hospital's API server: the home screen's apis (banner, notices, report summary).
package apiserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * CarouselPicList: the banner pictures; NewBulletinList: the notices of a type ("1"
 * announcements) and the page that shows them; ExamineInspectList: the logged-in user's reports,
 * paged, under "object".
 */
class HomeApis {

    static void register(final ApiServer server) {
        final ShellStore data = server.store.shell;
        server.add("CarouselPicList", call -> {
            if (!call.params.has("appType")) throw new ApiServer.Refusal("缺少appType");
            JSONArray list = new JSONArray();
            for (ShellStore.Banner banner : data.banners) {
                list.put(new JSONObject()
                        .put("imgurl", server.fileUrl(banner.picture))
                        .put("title", banner.title)
                        .put("article_url", banner.article));
            }
            return new JSONObject().put("list", list);
        });
        server.add("NewBulletinList", call -> {
            JSONArray list = new JSONArray();
            if ("1".equals(call.param("type"))) {
                for (String notice : data.notices) list.put(new JSONObject().put("title", notice));
            }
            return new JSONObject().put("list", list).put("info", data.noticePage);
        });
        server.add("ExamineInspectList", call -> {
            Store.Account account = call.requireLogin();
            List<JSONObject> patients = new ArrayList<JSONObject>();
            List<ShellStore.Report> reports = data.reportsOf(account.phone);
            if (!reports.isEmpty()) {
                JSONArray list = new JSONArray();
                for (ShellStore.Report report : reports) {
                    list.put(new JSONObject().put("patName", account.name).put("orderId", report.orderId)
                            .put("orderName", report.orderName).put("reportDate", report.reportDate));
                }
                patients.add(new JSONObject().put("patientId", account.patientId).put("patName", account.name)
                        .put("idCard", account.idCard).put("patSex", account.sex).put("list", list));
            }
            JSONObject page = Pages.page(call, patients);
            return page.put("object", page.remove("list"));
        });
    }
}
