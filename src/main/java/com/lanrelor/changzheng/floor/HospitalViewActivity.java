/*
 * Shows one hospital floor image that can be zoomed and panned through PhotoViewAttacher. The
 * bitmap is loaded as a drawable in onCreate and recycled in onDestroy.
 */
package com.lanrelor.changzheng.floor;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import uk.co.senab.photoview.PhotoViewAttacher;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;
import zj.health.patient.uitls.BitmapUtils;

public class HospitalViewActivity extends BaseActivity {

	@InjectView(R.id.hospital_view_image)
	ImageView image;
	private PhotoViewAttacher mAttacher;
	private BitmapDrawable floorDrawable = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_hospital_view);
		// Injection must follow setContentView so the lookup finds hospital_view_image in the
		// inflated layout.
		Views.inject(this);
		new HeaderView(this).setTitle(R.string.hospital_view_title);
		floorDrawable = BitmapUtils.loadDrawable(this, R.drawable.bg_hospital_floor);
		image.setImageDrawable(floorDrawable);
		// The attacher is built after the drawable is set, so it starts from the loaded image.
		mAttacher = new PhotoViewAttacher(image);
		mAttacher.setOnPhotoTapListener(new PhotoTapListener());
	}

	private class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {
		@Override
		public void onPhotoTap(View view, float x, float y) {
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The bitmap is recycled only when present and not yet recycled, and the field is cleared
		// so a recycled bitmap is not reached through it.
		if (floorDrawable != null) {
			if ((floorDrawable.getBitmap() != null) && !floorDrawable.getBitmap().isRecycled())
				floorDrawable.getBitmap().recycle();
			floorDrawable = null;
		}
	}
}
