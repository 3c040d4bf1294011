package zj.health.patient.uitls;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * Enables the submit button only while every added field holds some text. Each text change
 * checks again; valid() checks on demand, e.g. on resume.
 */
public class TextWatcherFactory {
	private final ArrayList<EditText> edits = new ArrayList<EditText>();
	private Button submit;
	/**
	 * One watcher serves every field, so a change in any field checks them all.
	 */
	private final TextWatcher watcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			valid();
		}
	};

	public TextWatcherFactory addEdit(EditText edit) {
		edits.add(edit);
		edit.addTextChangedListener(watcher);
		return this;
	}

	/**
	 * Must come before the first text change of an added field. Sets the button only; its state
	 * changes at the next text change or valid().
	 */
	public void setSubmit(Button submit) {
		this.submit = submit;
	}

	public void valid() {
		boolean filled = true;
		for (EditText edit : edits) {
			// Spaces count as text; only an empty field disables the button.
			if (TextUtils.isEmpty(edit.getText())) {
				filled = false;
				break;
			}
		}
		// With no fields added, the button is enabled.
		submit.setEnabled(filled);
	}
}
