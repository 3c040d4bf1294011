/*
 * Caches up to three home page banner entries in a private shared preferences file and rebuilds
 * them as pager items. store copies the image url, title and article url of the first three
 * objects in a JSON array into fixed keys and commits once. init reads those keys back for
 * positions 0 to 2 and puts one HomePagerItem per position into the given SparseArray. When no
 * image url was stored for a position, init falls back to a bundled drawable and default text.
 */
package zj.health.patient;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.lanrelor.changzheng.R;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.patient.adapter.HomePagerAdapter;

public class HomePageConfig {
	private static final String PICTRUE_CONFIG = "pictrue_config";

	/**
	 * Each numbered slot has three keys for its image url, title and article url; store writes
	 * them and init reads them.
	 */
	public static final String TOP_PIC_1 = "top_pic_1";
	public static final String TOP_TEXT_1 = "top_text_1";
	public static final String TOP_ARTICLE_1 = "top_article_1";

	public static final String TOP_PIC_2 = "top_pic_2";
	public static final String TOP_TEXT_2 = "top_text_2";
	public static final String TOP_ARTICLE_2 = "top_articlet_2";

	public static final String TOP_PIC_3 = "top_pic_3";
	public static final String TOP_TEXT_3 = "top_text_3";
	public static final String TOP_ARTICLE_3 = "top_article_3";

	public static void store(Context c, JSONArray piceList) {
		if (piceList == null || c == null) {
			return;
		}
		SharedPreferences configPs = c.getSharedPreferences(PICTRUE_CONFIG,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = configPs.edit();
		int length = piceList.length();
		// Entries past index 2 are ignored. A non-object entry, or a slot beyond the array's
		// length, keeps whatever an earlier call stored.
		for (int i = 0; i < length; i++) {
			JSONObject object = piceList.optJSONObject(i);
			if (object != null) {
				switch (i) {
				case 0:
					edit.putString(TOP_PIC_1, object.optString("imgurl"));
					edit.putString(TOP_TEXT_1, object.optString("title"));
					edit.putString(TOP_ARTICLE_1,
							object.optString("article_url"));
					break;

				case 1:
					edit.putString(TOP_PIC_2, object.optString("imgurl"));
					edit.putString(TOP_TEXT_2, object.optString("title"));
					edit.putString(TOP_ARTICLE_2,
							object.optString("article_url"));
					break;

				case 2:
					edit.putString(TOP_PIC_3, object.optString("imgurl"));
					edit.putString(TOP_TEXT_3, object.optString("title"));
					edit.putString(TOP_ARTICLE_3,
							object.optString("article_url"));
					break;
				}
			}
		}
		// A single commit writes all slots together; nothing is saved before this point.
		edit.commit();
	}

	/**
	 * Each position is overwritten in list, so calling this again replaces the earlier items.
	 */
	public static void init(Context c, SparseArray<HomePagerAdapter.HomePagerItem> list) {
		if (c == null || list == null) {
			return;
		}
		SharedPreferences configPs = c.getSharedPreferences(PICTRUE_CONFIG,
				Context.MODE_PRIVATE);
		init(c, list, 0, configPs);
		init(c, list, 1, configPs);
		init(c, list, 2, configPs);
	}

	private static void init(Context context, SparseArray<HomePagerAdapter.HomePagerItem> list,
			int position, SharedPreferences configPs) {
		HomePagerAdapter.HomePagerItem item = new HomePagerAdapter.HomePagerItem();
		switch (position) {
		case 0:
			// A null url means slot 0 was never stored, so the item uses the bundled image and
			// default text and leaves url and article unset.
			String url = configPs.getString(TOP_PIC_1, null);
			if (url == null) {
				item.imageResId = R.drawable.bg_header_1;
				item.text = context.getString(R.string.head_text);
			} else {
				item.url = url;
				// With a stored url, text and article come from preferences and are null only if
				// those keys are absent.
				item.text = configPs.getString(TOP_TEXT_1, null);
				item.article = configPs.getString(TOP_ARTICLE_1, null);
			}
			list.put(0, item);
			break;

		case 1:
			// Slot 1 follows the same rule with its own keys and the second bundled image.
			String url2 = configPs.getString(TOP_PIC_2, null);
			if (url2 == null) {
				item.imageResId = R.drawable.bg_header_2;
				item.text = context.getString(R.string.head_text);
			} else {
				item.url = url2;
				item.text = configPs.getString(TOP_TEXT_2, null);
				item.article = configPs.getString(TOP_ARTICLE_2, null);
			}
			list.put(1, item);
			break;

		case 2:
			String url3 = configPs.getString(TOP_PIC_3, null);
			// Slot 2 follows the same rule with its own keys and the third bundled image.
			if (url3 == null) {
				item.imageResId = R.drawable.bg_header_3;
				item.text = context.getString(R.string.head_text);
			} else {
				item.url = url3;
				item.text = configPs.getString(TOP_TEXT_3, null);
				item.article = configPs.getString(TOP_ARTICLE_3, null);
			}
			list.put(2, item);
			break;
		}
	}
}
