// Stand-in for the hospital's API server: the price search.
package apiserver;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The price list entries whose name holds the keyword.
 */
class PriceApis {

    static void register(final ApiServer server) {
        final ClinicStore clinic = server.clinic;
        server.add("api.cz.price.search", call -> {
            String keyword = call.param("keyword").trim();
            if (keyword.length() == 0) throw new ApiServer.Refusal("请输入查询内容");
            JSONArray list = new JSONArray();
            for (ClinicStore.Price p : clinic.prices) {
                if (!p.name.contains(keyword)) continue;
                list.put(new JSONObject()
                        .put("name", p.name)
                        .put("spec", p.spec)
                        .put("unit", p.unit)
                        .put("price", p.price));
            }
            return Pages.page(call, list);
        });
    }
}
