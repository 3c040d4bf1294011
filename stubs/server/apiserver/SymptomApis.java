// Stand-in for the hospital's API server: the symptom self-check's apis.
package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * api.symptom.list: the symptoms of a body area; api.symptom.question: a symptom's questions with
 * their answer options; api.symptom.disease.list: the diseases the chosen symptoms and answers
 * point to, best match first (two points a symptom, one an answer), and the department of the best.
 */
class SymptomApis {

    static void register(final ApiServer server) {
        final ShellStore data = server.store.shell;
        server.add("api.symptom.list", call -> {
            List<ShellStore.Symptom> symptoms = data.areaSymptoms.get(call.params.optLong("class_id"));
            if (symptoms == null) throw new ApiServer.Refusal("该部位不存在");
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (ShellStore.Symptom symptom : symptoms) {
                items.add(new JSONObject().put("id", symptom.id).put("symptom", symptom.name));
            }
            return Pages.page(call, items);
        });
        server.add("api.symptom.question", call -> {
            ShellStore.Symptom symptom = data.symptom(call.param("symptom_id"));
            if (symptom == null) throw new ApiServer.Refusal("该症状不存在");
            JSONArray list = new JSONArray();
            for (ShellStore.Question question : symptom.questions) {
                JSONArray options = new JSONArray();
                for (ShellStore.Option option : question.options) {
                    options.put(new JSONObject().put("id", option.id).put("content", option.content));
                }
                list.put(new JSONObject().put("id", question.id).put("seq", question.seq)
                        .put("title", question.title).put("list1", options));
            }
            return new JSONObject().put("list", list);
        });
        server.add("api.symptom.disease.list", call -> {
            final Set<String> symptoms = ids(call.param("symptom_id_list"));
            Set<String> options = ids(call.param("question_option_id_list"));
            if (symptoms.isEmpty()) throw new ApiServer.Refusal("请选择症状");
            List<ShellStore.Disease> found = new ArrayList<ShellStore.Disease>();
            final Map<ShellStore.Disease, Integer> scores = new HashMap<ShellStore.Disease, Integer>();
            for (ShellStore.Disease disease : data.diseases) {
                int score = 0;
                for (String id : disease.symptoms) if (symptoms.contains(id)) score += 2;
                if (score == 0) continue;
                for (String id : disease.options) if (options.contains(id)) score += 1;
                scores.put(disease, score);
                found.add(disease);
            }
            Collections.sort(found, new Comparator<ShellStore.Disease>() {
                @Override
                public int compare(ShellStore.Disease a, ShellStore.Disease b) {
                    return scores.get(b) - scores.get(a);
                }
            });
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (ShellStore.Disease disease : found) {
                items.add(new JSONObject().put("id", disease.id).put("name", disease.name));
            }
            return Pages.page(call, items).put("department", found.isEmpty() ? "" : found.get(0).department);
        });
    }

    /** The ids of a JSON array text such as "[3,7]" or ["o1"]. */
    private static Set<String> ids(String text) throws ApiServer.Refusal {
        Set<String> ids = new HashSet<String>();
        if (text.length() == 0) return ids;
        try {
            JSONArray array = new JSONArray(text);
            for (int i = 0; i < array.length(); i++) ids.add(array.getString(i));
        } catch (JSONException e) {
            throw new ApiServer.Refusal("参数格式不正确");
        }
        return ids;
    }
}
