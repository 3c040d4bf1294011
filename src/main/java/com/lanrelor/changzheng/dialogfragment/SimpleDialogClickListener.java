package com.lanrelor.changzheng.dialogfragment;

public interface SimpleDialogClickListener {
/**
 * Receives the trimmed, non-empty captcha text together with the captcha id held by the dialog.
 */
void onInputConfirmed(String text, String captchaId);
}
