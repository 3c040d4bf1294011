package com.pelvofen.widget.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel that slides in from the right edge over the content below it and slides back out.
 * It starts closed (invisible); while open it takes the touches that land on it.
 */
public class SlidingLayer extends FrameLayout {

	private static final long DURATION = 250;

	private boolean opened;

	public SlidingLayer(Context context) {
		this(context, null);
	}

	public SlidingLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Being clickable, the layer takes touches that would otherwise reach the content below.
		setClickable(true);
		setVisibility(INVISIBLE);
	}

	public boolean isOpened() {
		return opened;
	}

	/**
	 * Shows the layer; with smoothAnim it slides in, otherwise it appears at once.
	 */
	public void openLayer(boolean smoothAnim) {
		if (opened) {
			return;
		}
		opened = true;
		animate().cancel();
		setVisibility(VISIBLE);
		// Before layout the width is 0, so the layer appears at once without sliding.
		if (smoothAnim && getWidth() > 0) {
			// An open that stops a close part-way slides in from where the close stopped. A layer
			// at 0 starts off the right edge.
			if (getTranslationX() == 0f) {
				setTranslationX(getWidth());
			}
			animate().translationX(0f).setDuration(DURATION);
		} else {
			setTranslationX(0f);
		}
	}

	/**
	 * Hides the layer; with smoothAnim it slides out to the right first.
	 */
	public void closeLayer(boolean smoothAnim) {
		if (!opened) {
			return;
		}
		opened = false;
		animate().cancel();
		if (smoothAnim && getWidth() > 0) {
			animate().translationX(getWidth()).setDuration(DURATION).withEndAction(new Runnable() {
				@Override
				public void run() {
					// This re-checks opened because the layer may have been opened again before
					// the slide ended.
					if (!opened) {
						setVisibility(INVISIBLE);
					}
				}
			});
		} else {
			// Even without a slide, the layer is moved off to the right so the next smooth open
			// starts off screen.
			setTranslationX(getWidth());
			setVisibility(INVISIBLE);
		}
	}
}
