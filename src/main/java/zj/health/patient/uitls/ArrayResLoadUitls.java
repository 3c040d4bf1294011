package zj.health.patient.uitls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import java.util.ArrayList;

import zj.health.patient.model.DetailModel;
import zj.health.patient.model.ListItemIcoCategoryModel;

/**
 * Builds list models from parallel array resources: entry i of each array goes into item i.
 */
public class ArrayResLoadUitls {

	/**
	 * Ids from the type array, labels from the text array and, unless imageArray is 0, drawable
	 * ids from the image array.
	 */
	public static ArrayList<ListItemIcoCategoryModel> loadCategoryRes(Context context,
			int typeArray, int textArray, int imageArray) {
		// The text and image arrays need at least as many entries as the type array, because the
		// loop runs over the type array's length.
		Resources res = context.getResources();
		// Read as a typed array so that ids come as numbers from an integer-array or a string-array.
		TypedArray types = res.obtainTypedArray(typeArray);
		String[] texts = res.getStringArray(textArray);
		// An imageArray of 0 means no icons, so each model's icon keeps its default.
		TypedArray images = imageArray == 0 ? null : res.obtainTypedArray(imageArray);
		ArrayList<ListItemIcoCategoryModel> datas = new ArrayList<ListItemIcoCategoryModel>();
		for (int i = 0; i < types.length(); i++) {
			ListItemIcoCategoryModel model = new ListItemIcoCategoryModel();
			model.id = types.getInt(i, 0);
			model.text = texts[i];
			if (images != null) {
				// getResourceId gives 0 for an entry that is not a resource reference.
				model.icon = images.getResourceId(i, 0);
			}
			datas.add(model);
		}
		// TypedArrays are pooled, so they are recycled after the last read and before returning.
		types.recycle();
		if (images != null) {
			images.recycle();
		}
		return datas;
	}

	/**
	 * Each title becomes a label row followed by its content as a value row (type 1), the same
	 * rows MedicineDetailTask builds.
	 */
	public static ArrayList<DetailModel> loadDetail(Context context, int titleArray,
			int contentArray) {
		Resources res = context.getResources();
		String[] titles = res.getStringArray(titleArray);
		String[] contents = res.getStringArray(contentArray);
		ArrayList<DetailModel> datas = new ArrayList<DetailModel>();
		// The titles set the row count and the contents need at least as many entries. Two titles
		// give four rows: title, content, title, content.
		for (int i = 0; i < titles.length; i++) {
			DetailModel title = new DetailModel();
			title.text = titles[i];
			datas.add(title);
			DetailModel content = new DetailModel();
			content.type = 1;
			content.text = contents[i];
			datas.add(content);
		}
		return datas;
	}
}
