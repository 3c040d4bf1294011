/*
 * ViewPager that can advance its pages on a timer and highlight a row of dot images for the
 * current page. While isChange is set, startChange posts a WeakRunnable on mHandler after
 * changeTime ms. Each run moves to the next page, wrapping to the first, and posts itself again,
 * so the cycle continues until stop removes it. Touch down pauses the cycle and touch up restarts
 * it, and attach, detach, onPause and onResume start or stop it as well. The page listener swaps
 * each dot between the focused and normal drawable ids.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CatchViewPager extends ViewPager {

	private final Handler mHandler = new Handler();
	private WeakRunnable weakRunnable;
	/**
	 * Delay in milliseconds between automatic moves.
	 */
	private int changeTime=4000;
	/**
	 * Drawable resource ids; 0 means unset, which onResume rejects.
	 */
	private int focused;
	private int normal;
	private ArrayList<ImageView> dots = new ArrayList<ImageView>();
	private static final String TAG = "CatchViewPager";
	private static final boolean DEBUG = false;
	private boolean isChange;
	private TextView noteText;

	
	private OnPageChangeListener changeListener = new OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			// Dot i stands for page i. Dots are refreshed only while auto-change is on.
			if (isChange) {
				int len = dots.size();
				for (int i = 0; i < len; i++) {
					ImageView image = dots.get(i);
					if (position == i) {
						image.setImageResource(focused);
					} else {
						image.setImageResource(normal);
					}
				}
			}

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	public boolean isChange() {
		return isChange;
	}

	public void setChange(boolean isChange) {
		this.isChange = isChange;
		// Turning auto-change on starts the timer at once, provided an adapter is already set.
		if (isChange) {
			startChange();
		}

	}

	public CatchViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOnPageChangeListener(changeListener);

	}

	public void onPause() {
		stop();
	}

	public void onResume() {
		if (isChange) {
			// Missing drawable ids are reported as a NullPointerException here, before any page
			// move.
			if (focused == 0 || normal == 0) {
				throw new NullPointerException(
						"focused or normal resid is null");
			} else {
				startChange();
			}
		}
	}

	public void setFocused(int focused) {
		this.focused = focused;
	}

	public void setNormal(int normal) {
		this.normal = normal;
	}

	public void addDots(ImageView imageView) {
		dots.add(imageView);
	}

	public void setNoteText(TextView textView) {
		this.noteText = textView;
	}

	
	public void setChangeTime(int changeTime) {
		this.changeTime = changeTime;
	}

	private void startChange() {
		PagerAdapter adapter = getAdapter();
		// Without an adapter nothing is posted. Removing before posting keeps at most one pending
		// run, so repeated calls restart the delay instead of stacking moves.
		if (isChange && adapter != null) {
			if (weakRunnable == null) {
				weakRunnable = new WeakRunnable(this);
			}
			mHandler.removeCallbacks(weakRunnable);
			mHandler.postDelayed(weakRunnable, changeTime);
		}
	}

	private void stop() {
		if (isChange) {
			mHandler.removeCallbacks(weakRunnable);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (isChange) {
			startChange();
		}
	}

	/**
	 * Setting an adapter does not start the timer by itself. setChange, attach or onResume must
	 * run afterwards.
	 */
	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Removes the pending run so it does not keep firing for a detached view.
		stop();
	}

	/**
	 * static class WeakRunnable fot avoding memory leak;
	 */

	private static class WeakRunnable implements Runnable {

		/**
		 * If the pager has been collected, run does nothing and the chain of posts ends.
		 */
		private WeakReference<CatchViewPager> target;

		public WeakRunnable(CatchViewPager catchViewPager) {
			target = new WeakReference<CatchViewPager>(catchViewPager);
		}

		@Override
		public void run() {
			CatchViewPager viewPager = target.get();
			if (viewPager != null) {
				PagerAdapter adapter = viewPager.getAdapter();

				int pos = viewPager.getCurrentItem();
				int count = adapter.getCount();
				if (count > 0) {
					// With 3 pages at position 2, (2+1)%3 = 0, so it wraps to the first page. With
					// 0 pages the move is skipped but the run is still reposted.
					viewPager.setCurrentItem((pos + 1) % count);
				}
				// Reposting through startChange rechecks isChange and the adapter each cycle.
				viewPager.startChange();
			}

		}

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		boolean result;
		try {
			// Any exception from the base handling is caught and reported as not intercepted.
			result = super.onInterceptTouchEvent(event);
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result;
		try {
			switch (event.getAction()) {
			// Pausing on ACTION_DOWN keeps a drag from being interrupted, and ACTION_UP restarts
			// the full delay. ACTION_CANCEL does not restart it.
			case MotionEvent.ACTION_DOWN:
				stop();
				break;
			case MotionEvent.ACTION_UP:
				startChange();
				break;
			}
			result = super.onTouchEvent(event);
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

}
