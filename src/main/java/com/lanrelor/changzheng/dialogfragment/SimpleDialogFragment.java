/*
 * Shows a captcha dialog with a captcha image, an input box and confirm/cancel buttons, and hands
 * the typed code plus the current captcha id to a SimpleDialogClickListener. onCreate starts a
 * GetValidTask with this fragment, and tapping the image starts another one. onCreateView loads
 * imageUrl into the image view when the layout is inflated, and one shared click listener handles
 * all three taps. imageUrl and captchaId are public and are not assigned in this class. Both show
 * overrides swallow IllegalStateException, so showing at a bad moment does not crash.
 */
package com.lanrelor.changzheng.dialogfragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.user.task.GetValidTask;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.uitls.Toaster;

@Instrumented
public class SimpleDialogFragment extends DialogFragment {
private String title;
private String message;
private String confirmText;
private String cancelText;
/**
 * Receives the confirmed code; while it is null, every tap inside the dialog is ignored.
 */
SimpleDialogClickListener clickListener;
EditText codeInput;
public String imageUrl;
/**
 * Passed unchanged to onInputConfirmed together with the typed code.
 */
public String captchaId;
public NetworkedCacheableImageView captchaImage;

@Override
public void onCreate(Bundle savedInstanceState) {
ActivityInfo.startTraceActivity(getClass().getName());
super.onCreate(savedInstanceState);
// Starts the captcha request as soon as the fragment is created, and passes this fragment to the
// task.
new GetValidTask(getActivity(), this).httpRequest.request();
// Theme 0 keeps the default dialog theme and only drops the platform title bar, so tv_title in the
// layout is the only title.
setStyle(DialogFragment.STYLE_NO_TITLE, 0);
ActivityInfo.endTraceActivity(getClass().getName());
}

@Override
public void onStart() {
ActivityInfo.onStartTrace(getClass().getName());
super.onStart();
Dialog dialog = getDialog();
// getDialog() is null when the fragment is not shown as a dialog, and the sizing is skipped in
// that case.
if (dialog != null) {
DisplayMetrics metrics = new DisplayMetrics();
getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
// The width is 85% of the screen width, truncated by the cast: on a 1080 px wide screen, 1080 *
// 0.85 = 918 px. The height wraps the content.
int width = (int) (metrics.widthPixels * 0.85);
dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
}
ActivityInfo.endStartTrace(getClass().getName());
}

@SuppressLint("InflateParams")
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
ActivityInfo.startTraceFragment(getClass().getName());
// Clears the default window background, so only the inflated layout is drawn.
getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
View view = inflater.inflate(R.layout.dialog_simple, container);

Button noButton, yesButton;
TextView txtTitle = (TextView) view.findViewById(R.id.tv_title);
// A null title hides the view instead of showing empty text, and the message below follows the
// same rule.
if (this.title != null) {
txtTitle.setText(this.title);
} else {
txtTitle.setVisibility(View.GONE);
}
TextView txtContent = (TextView) view.findViewById(R.id.tv_message);
if (this.message != null) {
txtContent.setText(this.message);
txtContent.setVisibility(View.VISIBLE);
} else {
txtContent.setVisibility(View.GONE);
}
codeInput = (EditText) view.findViewById(R.id.ed_input);
captchaImage = (NetworkedCacheableImageView) view.findViewById(R.id.imageViewValidate);
captchaImage.a(imageUrl, new PicassoBitmapOptions(captchaImage));
// The image shares the buttons' listener, which requests a new captcha when the image is tapped.
captchaImage.setOnClickListener(buttonClickListener);
yesButton = (Button) view.findViewById(R.id.btn_yes);
// The default text is written back into the field, so later reads also see the resource string.
if (this.confirmText == null) this.confirmText = getString(R.string.str_ok);
yesButton.setText(this.confirmText);
yesButton.setOnClickListener(buttonClickListener);
noButton=(Button)view.findViewById(R.id.btn_no);
if (this.cancelText == null) this.cancelText = getString(R.string.str_cancel);
noButton.setText(this.cancelText);
noButton.setOnClickListener(buttonClickListener);

// Without a listener the click handler does nothing, so the dialog is left closable by back.
if (this.clickListener == null) {
this.setCancelable(true);
}
ActivityInfo.endTraceFragment(getClass().getName());
return view;
}

private OnClickListener buttonClickListener = new OnClickListener() {
@SuppressLint("ShowToast")
@Override
public void onClick(View v) {
CrashTrail.getInstance().onClickEventEnter(v, SimpleDialogFragment.class);
if (clickListener != null) {

if (v.getId() == R.id.btn_no) {
dismiss();
} else if (v.getId() == R.id.btn_yes) {
// The text is trimmed, so input made only of spaces counts as empty and the prompt toast is shown.
String validate = codeInput.getText().toString().trim();
if (TextUtils.isEmpty(validate)) {
Toaster.show(getActivity(), "请输入验证码！");
} else {
// The dialog is dismissed before the callback, so the listener runs while the dialog is already
// closing.
dismiss();
clickListener.onInputConfirmed(validate, captchaId);
}
} else if (v.getId() == R.id.imageViewValidate) {
// Refresh the captcha image
new GetValidTask(getActivity(), SimpleDialogFragment.this).httpRequest.request();
}
}
}
};

@Override
public int show(FragmentTransaction transaction, String tag) {
// -1 is returned in place of a transaction id when the commit throws.
int transactionResult = -1;
try {
// super.show commits the transaction. An IllegalStateException, for example after the host has
// saved its state, is printed and swallowed.
transactionResult = super.show(transaction, tag);
} catch (IllegalStateException e) {
e.printStackTrace();
}

return transactionResult;
}

@Override
public void show(FragmentManager manager, String tag) {
// Routed through the int overload, so the same catch covers this entry point.
this.show(manager.beginTransaction(), tag);
}

@Override
public void onPause() {
ActivityInfo.pauseActivity(getClass().getName());
super.onPause();
}

@Override
public void onResume() {
ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
super.onResume();
ActivityInfo.endResumeTrace(getClass().getName());
}

@Override
public void onStop() {
super.onStop();
ActivityInfo.stopActivity();
}
}
