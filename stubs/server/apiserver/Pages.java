// Stand-in for the hospital's API server: paging of list answers.
package apiserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers one page of a list as the app's paged requests read it: "list", "page_no", "page_count"
 * (a page past the last one is empty).
 */
class Pages {

    static JSONObject page(ApiServer.Call call, List<JSONObject> items) throws JSONException {
        int size = Math.max(1, call.params.optInt("page_size", 10));
        int count = Math.max(1, (items.size() + size - 1) / size);
        int no = Math.max(1, call.params.optInt("page_no", 1));
        JSONArray list = new JSONArray();
        for (int i = (no - 1) * size; i < Math.min(items.size(), no * size); i++) list.put(items.get(i));
        return new JSONObject().put("list", list).put("page_no", no).put("page_count", count);
    }

    /** The same for a list built as a JSONArray of objects. */
    static JSONObject page(ApiServer.Call call, JSONArray all) throws JSONException {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (int i = 0; i < all.length(); i++) items.add(all.getJSONObject(i));
        return page(call, items);
    }
}
