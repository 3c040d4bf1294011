/*
 * Drives a search bar inside an activity made of an edit field, a search button and a clear
 * control. The constructor binds the views through Views.inject and then listens to text changes.
 * Each change toggles the clear control and the button's enabled state, and passes the text to an
 * optional Filter. Pressing search trims the input, shows a toast when it is empty, and otherwise
 * asks the OnSearchListener to verify and then search.
 */
package zj.health.patient;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.Views;

import com.lanrelor.changzheng.R;

import zj.health.patient.uitls.Toaster;
import zj.health.patient.uitls.ViewUtils;

public class CustomSearchView implements TextWatcher {

	@InjectView(R.id.search_edit)
	EditText input;
	@InjectView(R.id.search_button)
	ImageButton search;
	@InjectView(R.id.search_quit)
	ImageView quit;
	private Filter mFilter;
	private OnSearchListener mOnSearchListener;
	private int mEmptyResId;
	private int mInvalidResId;

	/**
	 * The activity's content view must already contain the three ids, or injection throws. The
	 * button starts disabled because the field starts empty and no text-change event has fired
	 * yet.
	 */
	public CustomSearchView(Activity activity) {
		Views.inject(this, activity);
		input.addTextChangedListener(this);
		search.setEnabled(false);
	}

	/**
	 * Setting a filter also hides the search button; results then follow every text change through
	 * afterTextChanged.
	 */
	public CustomSearchView setFilter(Filter filter) {
		mFilter = filter;
		return setGoneButton(true);
	}

	public CustomSearchView setHint(int resid) {
		input.setHint(resid);
		return this;
	}

	public CustomSearchView setOnSearchListener(
			OnSearchListener onSearchListener) {
		mOnSearchListener = onSearchListener;
		return this;
	}

	/**
	 * Zero, the default, makes search fall back to the built-in empty-search toast string.
	 */
	public CustomSearchView setEmpty(int res_id) {
		mEmptyResId = res_id;
		return this;
	}

	/**
	 * The value is only stored here and read back through getInvalidResId; this class shows no
	 * toast for it.
	 */
	public CustomSearchView setInvalid(int res_id) {
		mInvalidResId = res_id;
		return this;
	}

	public int getInvalidResId() {
		return mInvalidResId;
	}

	public CustomSearchView setGoneButton(boolean goneButton) {
		ViewUtils.setGone(search, goneButton);
		return this;
	}

	public CustomSearchView setInputType(int type) {
		input.setInputType(type);
		return this;
	}

	/**
	 * Setting null text triggers afterTextChanged, which hides the clear control and disables the
	 * search button.
	 */
	public CustomSearchView clean() {
		input.setText(null);
		return this;
	}

	public CustomSearchView setText(String wantedSearch) {
		input.setText(wantedSearch);
		// Places the cursor at the end of the new text. For example, "abc" puts it at 3, and null
		// gives position 0.
		input.setSelection(wantedSearch == null ? 0 : wantedSearch.length());
		return this;
	}

	@OnClick(R.id.search_quit)
	public void clean(ImageButton quit) {
		clean();
	}

	@OnClick(R.id.search_button)
	public void search(ImageButton search) {
		// The text is trimmed, so input made only of spaces counts as empty; "  flu " becomes
		// "flu".
		String search_str = input.getText().toString().trim();
		if (TextUtils.isEmpty(search_str)) {
			if (mEmptyResId != 0) {
				Toaster.show(search.getContext().getApplicationContext(),
						mEmptyResId);
			} else {
				Toaster.show(search.getContext().getApplicationContext(),
						R.string.search_empty_toast);
			}
			return;
		}
		// With no listener set, a non-empty search does nothing. search runs only when verify
		// returns true.
		if (mOnSearchListener != null) {
			if (mOnSearchListener.verify(search_str)) {
				mOnSearchListener.search(search_str);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Nothing
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Nothing
	}

	@Override
	public void afterTextChanged(Editable s) {
		// The check uses the untrimmed text, so spaces alone enable the button; search then
		// rejects them after trimming.
		if (s == null || TextUtils.isEmpty(s.toString())) {
			ViewUtils.setGone(quit, true);
			search.setEnabled(false);
		} else {
			ViewUtils.setGone(quit, false);
			search.setEnabled(true);
		}

		// The filter runs on every edit, including the empty text left by clean.
		if (mFilter != null) {
			mFilter.filter(s.toString());
		}
	}

	/**
	 * verify is called first with the trimmed text, and only a true result leads to search with
	 * the same text.
	 */
	public interface OnSearchListener {

		public boolean verify(String search_str);

		public void search(String search);
	}
}
