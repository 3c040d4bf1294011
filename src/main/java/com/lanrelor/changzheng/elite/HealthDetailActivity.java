/*
 * Shows one health item received as the "model" extra. The title, name and description go into
 * text views. The item's url is shown either in a WebView or as an image, depending on the item's
 * type. onResume and onStop resume and pause the WebView to match the screen's visibility.
 */
package com.lanrelor.changzheng.elite;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.elite.model.ListItemHealthModel;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

@SuppressLint("NewApi")
@Instrumented
public class HealthDetailActivity extends BaseActivity {

    ListItemHealthModel item;
    NetworkedCacheableImageView imageView;
    TextView titleView;
    TextView nameView;
    TextView descView;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_detail);
        // If the extra is missing, item is null and the header call below throws a
        // NullPointerException.
        item = (ListItemHealthModel) getIntent().getSerializableExtra("model");
        titleView = (TextView) findViewById(R.id2.title_view);
        nameView = (TextView) findViewById(R.id.sub_title);
        descView = (TextView) findViewById(R.id.desc);
        webView = (WebView) findViewById(R.id.webview);
        imageView = (NetworkedCacheableImageView) findViewById(R.id.image);

        new HeaderView(this).setTitle(item.title);
        titleView.setText(item.title);
        nameView.setText(item.name);
        descView.setText(item.description);
        // Stops the WebView from loading local file: URLs.
        webView.getSettings().setAllowFileAccess(false);
        // type "1" shows the content as a web page, otherwise as an image
        if ("1".equals(item.type)) {
            webView.loadUrl(item.url);
            // Set after loadUrl; a WebChromeClient lets the page use browser features such as
            // alerts and progress.
            webView.setWebChromeClient(new WebChromeClient());
            imageView.setVisibility(View.GONE);
        } else {
            // In this branch the web view is hidden and the image view gets item.url with "?2"
            // appended; for example, a url ending in a.jpg is requested as a.jpg?2.
            webView.setVisibility(View.GONE);
            PicassoBitmapOptions options = new PicassoBitmapOptions(imageView);
            options.e = R.drawable.news_default;
            imageView.a(item.url + "?2", options);
        }
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // The guard keeps resume from throwing if the layout has no webview.
        if (webView != null) {
            webView.onResume();
        }
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onStop() {
        // The WebView is paused in onStop rather than onPause, so it keeps running while the
        // screen is only partly covered.
        ActivityInfo.stopActivity();
        super.onStop();
        if (webView != null) {
            webView.onPause();
        }
    }
}
