/*
 * Shows the registration payment page in a WebView and sends a pay request for the same record.
 * The launching intent supplies a string array of record id, page URL and trade number, which must
 * hold at least three items. The trade number is appended to the URL as a patcid parameter, so the
 * URL is expected to already carry a query. The progress bar follows page loading and hides when
 * it reaches 100.
 */
package com.lanrelor.changzheng.register;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.register.task.OrderPayTask;

import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

@Instrumented
public class PayActivity extends BaseActivity {
    WebView webView;
    ProgressBar progressBar;
    String outTradeNo;
    String clientIp;
    String recordId;
    String url;

    /**
     * Read from the "infos" extra: index 0 is the record id, 1 the URL, 2 the trade number.
     */
    String[] infos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        new HeaderView(this).setTitle("挂号支付");
        infos = getIntent().getStringArrayExtra("infos");
        recordId = infos[0];
        url = infos[1];
        outTradeNo = infos[2];
        webView = (WebView) findViewById(R.id2.web_view);
        progressBar = (ProgressBar) findViewById(R.id2.progress_bar);
        url += "&patcid=" + outTradeNo;
        webView.loadUrl(url);
        WebSettings settings = webView.getSettings();
        // Scripts can run on the page, while file access and saved passwords are turned off.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setSavePassword(false);
        webView.getSettings().setUseWideViewPort(true);
        // Older WebView versions expose these JavaScript interfaces by default
        if (Build.VERSION.SDK_INT <= 17) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        webView.setWebChromeClient(new MyWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                if (newProgress == 100)
                    progressBar.setVisibility(View.GONE);
            }
        });
        // The pay request carries the record id, trade number and client IP fields, and is sent
        // alongside the page load.
        OrderPayTask task = new OrderPayTask(this, this);
        task.request.add("recordId", recordId);
        task.request.add("out_trade_no", outTradeNo);
        task.request.add("IP", clientIp);
        task.request.request();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName(), getClass().getName());
        super.onResume();
        // Bus registration lasts only from onResume to onPause.
        BusProvider.getInstance().register(this);
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }
}
