package zj.health.patient.uitls;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

/**
 * Loads large drawable images as bitmaps the caller recycles itself.
 */
public class BitmapUtils {

	/**
	 * Full quality.
	 */
	public static BitmapDrawable loadDrawable(Context context, int resId) {
		return load(context, resId, new BitmapFactory.Options());
	}

	/**
	 * RGB_565 (two bytes a pixel, no alpha), half the memory of loadDrawable.
	 */
	public static BitmapDrawable loadLowDrawable(Context context, int resId) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		return load(context, resId, opts);
	}

	private static BitmapDrawable load(Context context, int resId, BitmapFactory.Options opts) {
		Resources res = context.getResources();
		// decodeResource gives null for an image it cannot decode. The drawable then holds no
		// bitmap, which recycle() skips.
		return new BitmapDrawable(res, BitmapFactory.decodeResource(res, resId, opts));
	}

	/**
	 * Null drawables and bitmaps already recycled are skipped.
	 */
	public static void recycle(BitmapDrawable drawable) {
		if (drawable == null) {
			return;
		}
		Bitmap bitmap = drawable.getBitmap();
		if (bitmap != null && !bitmap.isRecycled()) {
			// The drawable must not be drawn after this, since its bitmap can no longer be drawn.
			bitmap.recycle();
		}
	}
}
