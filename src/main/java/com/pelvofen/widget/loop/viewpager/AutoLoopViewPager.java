package com.pelvofen.widget.loop.viewpager;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A ViewPager that moves to the next page on its own every few seconds, wrapping from the last page
 * to the first, and marks the current page in a row of indicator images: the caller fills
 * {@link #indicators}, one image per page, and gives the focused and normal drawables.
 */
public class AutoLoopViewPager extends ViewPager {

	/**
	 * Milliseconds between automatic page changes.
	 */
	private static final int CHANGE_TIME = 4000;

	/** Indicator images, one per page in page order. */
	public final ArrayList<ImageView> indicators = new ArrayList<ImageView>();

	/**
	 * The Handler posts to the looper of the thread that built the view.
	 */
	private final Handler mHandler = new Handler();
	private final LoopRunnable loopRunnable = new LoopRunnable(this);
	private int focused;
	private int normal;
	private boolean isChange;

	private final OnPageChangeListener changeListener = new OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			updateIndicators(position);
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	};

	public AutoLoopViewPager(Context context) {
		super(context);
		// A caller that sets its own page listener replaces this one, and the indicators then stop
		// following the pages.
		setOnPageChangeListener(changeListener);
	}

	public AutoLoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnPageChangeListener(changeListener);
	}

	/** Drawable for the indicator of the page shown. */
	public void setFocused(int focused) {
		this.focused = focused;
	}

	/** Drawable for the indicators of the other pages. */
	public void setNormal(int normal) {
		this.normal = normal;
	}

	/**
	 * Starts (true) or stops (false) the automatic page change.
	 */
	public void setChange(boolean isChange) {
		this.isChange = isChange;
		if (isChange) {
			startChange();
		} else {
			stopChange();
		}
	}

	private void updateIndicators(int position) {
		int size = indicators.size();
		if (size == 0) {
			return;
		}
		// The modulo lets pages outnumber indicators: page 5 with 3 indicators marks the one at
		// index 2.
		int current = position % size;
		for (int i = 0; i < size; i++) {
			int resId = i == current ? focused : normal;
			// A drawable id of 0 means none was given, so that image is left as it is.
			if (resId != 0) {
				indicators.get(i).setImageResource(resId);
			}
		}
	}

	private void startChange() {
		// Removing first means repeated starts never queue more than one pending change.
		mHandler.removeCallbacks(loopRunnable);
		// Nothing is queued while the change is off or there is no adapter, so attaching or
		// setting an adapter restarts only an enabled loop.
		if (isChange && getAdapter() != null) {
			mHandler.postDelayed(loopRunnable, CHANGE_TIME);
		}
	}

	private void stopChange() {
		mHandler.removeCallbacks(loopRunnable);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
		super.setAdapter(adapter);
		startChange();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startChange();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Detaching removes the pending change. Re-attaching resumes it if it is still enabled.
		stopChange();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The pager holds still while a finger is on it and resumes after it is lifted.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				stopChange();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				startChange();
				break;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Holds the pager weakly so a pending change does not keep a closed screen alive.
	 */
	private static class LoopRunnable implements Runnable {
		private final WeakReference<AutoLoopViewPager> target;

		LoopRunnable(AutoLoopViewPager pager) {
			target = new WeakReference<AutoLoopViewPager>(pager);
		}

		@Override
		public void run() {
			AutoLoopViewPager pager = target.get();
			if (pager == null) {
				return;
			}
			PagerAdapter adapter = pager.getAdapter();
			if (adapter != null && adapter.getCount() > 0) {
				// This wraps from the last page to the first: with 4 pages, page 3 goes to page 0.
				pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount());
			}
			// Each run schedules the next one. The pager is held strongly only during the run.
			pager.startChange();
		}
	}
}
