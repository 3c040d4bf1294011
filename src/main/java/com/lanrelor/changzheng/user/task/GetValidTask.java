package com.lanrelor.changzheng.user.task;

import android.app.Activity;

import com.lanrelor.changzheng.dialogfragment.SimpleDialogFragment;
import com.lanrelor.changzheng.user.AddTreatCardActivity;
import com.lanrelor.changzheng.user.OnlineAddCardActivity;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

import zj.health.patient.RequestCallBackAdapter;

/**
 * Fetches a new captcha: its id, which goes back with the typed code, and its image address. The
 * target keeps both and shows the image.
 */
public class GetValidTask extends RequestCallBackAdapter<String[]> {

    public AppHttpRequest<String[]> httpRequest;

    public GetValidTask(Activity activity, Object target) {
        super(activity, target);
        httpRequest = new AppHttpRequest<String[]>(activity, this);
        httpRequest.apiName = "api.cz.captcha";
    }

    /**
     * 0 captcha id, 1 image url.
     */
    @Override
    public String[] parse(JSONObject json) throws AppPaserException {
        // optString yields "" for a missing field, so both entries are always non-null.
        return new String[] { json.optString("id"), json.optString("url") };
    }

    @Override
    public void result(String[] captcha) {
        // Only these three targets take the captcha. For any other target the answer is dropped.
        if (target instanceof AddTreatCardActivity) {
            AddTreatCardActivity a = (AddTreatCardActivity) target;
            // The id is stored before the image loads, so the id sent back belongs to the picture
            // being shown.
            a.captchaId = captcha[0];
            a.imageUrl = captcha[1];
            a.captchaImage.a(a.imageUrl, new PicassoBitmapOptions(a.captchaImage));
        } else if (target instanceof OnlineAddCardActivity) {
            // The online form sends this field as the captcha id of its SMS request.
            OnlineAddCardActivity a = (OnlineAddCardActivity) target;
            a.captchaId = captcha[0];
            a.imageUrl = captcha[1];
            a.captchaImage.a(a.imageUrl, new PicassoBitmapOptions(a.captchaImage));
        } else if (target instanceof SimpleDialogFragment) {
            // The dialog hands this field to its listener as the captcha id.
            SimpleDialogFragment f = (SimpleDialogFragment) target;
            f.captchaId = captcha[0];
            f.imageUrl = captcha[1];
            // The image view can be null here. The id and address are stored first so they are
            // kept either way.
            if (f.captchaImage != null) {
                f.captchaImage.a(f.imageUrl, new PicassoBitmapOptions(f.captchaImage));
            }
        }
    }
}
