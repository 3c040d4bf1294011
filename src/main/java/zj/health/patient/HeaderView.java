/*
 * Controls a header bar at the top of an activity: a title, a progress spinner, and left and right
 * icon buttons. The constructor binds the views with Views.inject and keeps the activity, and the
 * setters return this for chaining. Pressing the left small button calls back. back finishes the
 * activity and, when needStart is set, starts the class in clazz, which defaults to HomeActivity.
 * setHome and both setBackClass overloads configure that behaviour.
 */
package zj.health.patient;

import android.app.Activity;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import zj.health.patient.activitys.HomeActivity;
import zj.health.patient.uitls.ActivityUtils;
import zj.health.patient.uitls.ViewUtils;

public final class HeaderView {

	@InjectView(R.id.header_progress)
	ProgressBar progressBar;
	@InjectView(R.id.header_right_large)
	ImageButton rightLarge;
	@InjectView(R.id.header_right_small)
	ImageButton rightSmall;
	@InjectView(R.id.header_left_large)
	ImageButton leftLarge;
	@InjectView(R.id.header_title)
	TextView title;
	@InjectView(R.id.header_left_small)
	ImageButton leftSmall;
	/**
	 * When true, back opens clazz after finishing the current activity; the default is false.
	 */
	private boolean needStart;
	private final Activity currentActivity;
	private Class<? extends Activity> clazz = HomeActivity.class;

	public HeaderView(Activity activity) {
		Views.inject(this, activity);
		currentActivity = activity;
	}

	public HeaderView goneLeft(boolean isGone) {
		ViewUtils.setInvisible(leftSmall, isGone);
		return this;
	}

	public HeaderView goneRight(boolean isGone) {
		ViewUtils.setInvisible(rightSmall, isGone);
		return this;
	}

	public HeaderView setLeftBackgroud(int res_id) {
		leftSmall.setImageResource(res_id);
		return this;
	}

	/**
	 * Unlike setRightBackgroudNotShow, this also shows the right button.
	 */
	public HeaderView setRightBackgroud(int res_id) {
		rightSmall.setImageResource(res_id);
		ViewUtils.setGone(rightSmall, false);
		return this;
	}

	public HeaderView setRightBackgroudNotShow(int res_id) {
		rightSmall.setImageResource(res_id);
		return this;
	}

	/**
	 * The flag is inverted for setGone: setLoad(true) calls setGone(progressBar, false) and so
	 * shows the spinner.
	 */
	public HeaderView setLoad(boolean isLoad) {
		ViewUtils.setGone(progressBar, !isLoad);
		return this;
	}

	/**
	 * Switches the left icon to home and turns on needStart, so back then opens clazz, which is
	 * HomeActivity unless changed.
	 */
	public HeaderView setHome() {
		needStart = true;
		leftSmall.setImageResource(R.drawable.ico_header_home);
		return this;
	}

	/**
	 * Changes only the icon; needStart keeps its current value.
	 */
	public HeaderView setBack() {
		leftSmall.setImageResource(R.drawable.ico_header_back);
		return this;
	}

	public HeaderView setTitle(int res_id) {
		title.setText(res_id);
		return this;
	}

	public HeaderView setTitle(CharSequence text) {
		title.setText(text);
		return this;
	}

	public String getTitle() {
		return title.getText().toString();
	}

	public HeaderView setTitleBackgroud(int res_id) {
		title.setBackgroundResource(res_id);
		return this;
	}

	/**
	 * needStart is left unchanged, so this overload alone does not make back start the class.
	 */
	public HeaderView setBackClass(Class<Activity> activity) {
		clazz = activity;
		return this;
	}

	public HeaderView setBackClass(Class<? extends Activity> activity,
			boolean isNeedStart) {
		clazz = activity;
		needStart = isNeedStart;
		return this;
	}

	public void setNeedStart(boolean neddStart) {
		needStart = neddStart;
	}

	@OnClick(R.id.header_left_small)
	public void back() {
		// The current activity is finished first, and the target activity is then started from the
		// same activity object.
		currentActivity.finish();
		if (needStart && currentActivity != null) {
			ActivityUtils.startActivity(currentActivity, clazz);
		}
	}
}
