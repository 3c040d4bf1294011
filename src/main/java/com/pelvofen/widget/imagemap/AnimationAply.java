package com.pelvofen.widget.imagemap;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Turns one photo around its vertical axis into another: the shown photo rotates from start to
 * end degrees (0 to 90 or -90 puts it edge-on), is hidden, and the other photo is shown and
 * rotates on from the opposite edge back to start.
 */
public final class AnimationAply {

	private static final long HALF_DURATION = 300;
	private static final float DEPTH_Z = 310f;

	private AnimationAply() { }

	public static void applyRotation(PhotoViewAttacher from, PhotoViewAttacher to, int start, int end) {
		final ImageView fromView = from.getImageView();
		final ImageView toView = to.getImageView();
		// The pivot is taken from fromView's size and also used for toView. Before layout the size
		// is 0, so the pivot is the top-left corner.
		final float centerX = fromView.getWidth() / 2f;
		final float centerY = fromView.getHeight() / 2f;
		// The second half mirrors the first. For start 0 and end 90, fromView turns from 0 to 90,
		// then toView turns from -90 to 0, so it enters from the opposite edge.
		final float toStart = -end;
		final float toEnd = start;

		Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, centerX, centerY, DEPTH_Z, true);
		rotation.setDuration(HALF_DURATION);
		// fillAfter holds fromView edge-on until it is hidden, so it does not snap back flat for a
		// frame.
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The swap and the second half are posted, so they run after the current animation
				// pass has finished.
				fromView.post(new Runnable() {
					@Override
					public void run() {
						fromView.clearAnimation();
						fromView.setVisibility(View.GONE);
						toView.setVisibility(View.VISIBLE);
						Rotate3dAnimation second = new Rotate3dAnimation(toStart, toEnd, centerX, centerY, DEPTH_Z, false);
						second.setDuration(HALF_DURATION);
						second.setInterpolator(new DecelerateInterpolator());
						toView.startAnimation(second);
					}
				});
			}
		});
		fromView.startAnimation(rotation);
	}

	/**
	 * Rotates a view around its Y axis, moving it away from the viewer (reverse true) or back
	 * toward the viewer (reverse false) as the animation runs.
	 */
	private static class Rotate3dAnimation extends Animation {
		private final float fromDegrees;
		private final float toDegrees;
		private final float centerX;
		private final float centerY;
		private final float depthZ;
		private final boolean reverse;
		private Camera camera;

		Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ, boolean reverse) {
			this.fromDegrees = fromDegrees;
			this.toDegrees = toDegrees;
			this.centerX = centerX;
			this.centerY = centerY;
			this.depthZ = depthZ;
			this.reverse = reverse;
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);
			// A new Camera is made each time the animation is initialized, before the first frame.
			camera = new Camera();
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
			Matrix matrix = t.getMatrix();
			// save and restore keep each frame's translation and rotation from building up on the
			// camera.
			camera.save();
			// With reverse the depth grows from 0 to depthZ, pushing the view away. Without it the
			// depth shrinks from depthZ to 0.
			camera.translate(0f, 0f, depthZ * (reverse ? interpolatedTime : 1f - interpolatedTime));
			camera.rotateY(degrees);
			camera.getMatrix(matrix);
			camera.restore();
			// The camera turns about the origin, so these two translations move the pivot to
			// centerX, centerY.
			matrix.preTranslate(-centerX, -centerY);
			matrix.postTranslate(centerX, centerY);
		}
	}
}
