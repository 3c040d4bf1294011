/*
 * Loads the health talk column in one request. parse keeps the header values in fields, and result
 * later writes them into HealthActivity's header views, loads the header picture and sets the list
 * adapter. Because parse stores the title, subtitle and image address before result reads them,
 * this object holds state between the two calls.
 */
package com.lanrelor.changzheng.elite.task;

import android.app.Activity;
import android.widget.TextView;

import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.adapter.ListItemHealthAdapter;
import com.lanrelor.changzheng.elite.HealthActivity;
import com.lanrelor.changzheng.elite.model.ListItemHealthModel;
import com.pelvofen.httpclient.adapter.AppHttpRequest;
import com.pelvofen.httpclient.exception.AppPaserException;

import java.util.ArrayList;

import org.json.JSONObject;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.uitls.ParseUtil;

/**
 * Loads the health talks (健康之声): the column's title, subtitle and picture fill HealthActivity's
 * header, the talks its list. Callers start it with request.request().
 */
public class HealthTask extends RequestCallBackAdapter<ArrayList<ListItemHealthModel>> {

    public AppHttpRequest<ArrayList<ListItemHealthModel>> request;
    private final TextView titleView;
    private final TextView subtitleView;
    /**
     * Set in parse and read in result, so they only hold values after a response has been parsed.
     */
    private String title;
    private String subtitle;
    private String imageUrl;

    public HealthTask(Activity activity, Object target, TextView titleView, TextView subtitleView) {
        super(activity, target);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        request = new AppHttpRequest<ArrayList<ListItemHealthModel>>(activity, this);
        request.setApiName("HealthVoiceList");
    }

    @Override
    public ArrayList<ListItemHealthModel> parse(JSONObject response) throws AppPaserException {
        // optString gives an empty string when a key is missing, so a response without a title
        // clears the view rather than leaving it unchanged.
        title = response.optString("title");
        subtitle = response.optString("sub_title");
        imageUrl = response.optString("image_url");
        return ParseUtil.parseList(null, response.optJSONArray("list"), ListItemHealthModel.class);
    }

    @Override
    public void result(ArrayList<ListItemHealthModel> list) {
        HealthActivity health = (HealthActivity) getTarget();
        titleView.setText(title);
        subtitleView.setText(subtitle);
        // An empty imageUrl, which is what a missing image_url key produces, skips the picture
        // load entirely.
        if (imageUrl.length() > 0) {
            PicassoBitmapOptions options = new PicassoBitmapOptions(health.headerImage);
            options.e = R.drawable.bg_health_default;
            health.headerImage.a(imageUrl, options);
        }
        health.listView.setAdapter(new ListItemHealthAdapter(health, list));
    }
}
