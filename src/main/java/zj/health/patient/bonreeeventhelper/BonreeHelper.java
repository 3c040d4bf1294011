/*
 * Loads the event definitions from the bonree_event.json asset into the static events map.
 * readEventJson reads the asset line by line into one string and parses it. loadEvents walks the
 * RECORDS array and stores one BonreeEventModel per record under its event_id.
 * RequestBonreeCallBackAdapter reads this shared map, so loadEvents has to run before any such
 * request starts.
 */
package zj.health.patient.bonreeeventhelper;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class BonreeHelper {
    
    /**
     * 保存事件信息
     */
    public static HashMap<String, BonreeEventModel> events = new HashMap<String, BonreeEventModel>();
    
    /**
     * A later record with the same event_id replaces an earlier one in the map.
     */
    public static void loadEvents(Context context) {
        JSONObject json = readEventJson(context);
        JSONArray dataArray = json.optJSONArray("RECORDS");
        for (int i = 0; i < dataArray.length(); i++) {
            JSONObject eventJson = null;
            try {
                eventJson = dataArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // getJSONObject throws for an element that is not an object, which leaves eventJson
            // null, so that element is logged and skipped.
            if (eventJson != null) {
                String eventId = eventJson.optString("event_id");
                BonreeEventModel event = new BonreeEventModel(eventJson);
                events.put(eventId, event);
            } else {
                Log.e("bonree", "bonree_event解析出错");
            }
        }
    }
    
    /**
     * 读取json资源文件
     */
    private static JSONObject readEventJson(Context context) {
        StringBuilder builder = new StringBuilder();
        BufferedReader bf = null;
        try {
            AssetManager assetManager = context.getAssets(); 
            // Without an explicit charset the reader uses the platform default, which is UTF-8 on
            // Android.
            bf = new BufferedReader(new InputStreamReader(assetManager.open("bonree_event.json")));
            String line = "";
            // readLine drops line terminators, so the lines are joined with nothing between them;
            // JSON allows this wherever the breaks fell between tokens.
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the asset stream even when reading stops partway.
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        JSONObject json = null;
        try {
            // After an IO error the builder holds only what was read before it; if parsing then
            // fails, json stays null and null is returned.
            json = JSONObjectInstrumentation.init(builder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

}
