/*
 * Shows a web page from the "url" extra in a WebView and bridges it to native payment. onCreate
 * reads the extras, wires the title bar and configures the WebView through WebViewUtils. The
 * chrome client records titles by URL. The view client tracks errors, the loading dialog, the home
 * state and visited URLs, passes each navigation to WebViewUtils.handleUrl and serves local
 * resources. handleBack walks history, skipping an Alipay gateway page, and otherwise closes the
 * screen or asks to cancel the order.
 */
package zj.health.patient.activitys.waplinkpay;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bonree.agent.android.harvest.ActivityInfo;
import com.bonree.agent.android.harvest.crash.CrashTrail;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.WebViewInstrumentation;
import com.lanrelor.changzheng.R;
import com.lanrelor.changzheng.medicalrecords.task.CancelsOrderTask;
import com.pelvofen.utils.ViewUtils;

import java.io.IOException;
import java.util.HashMap;

import zj.health.patient.uitls.UIHelper;

@Instrumented
public class WapLinkMainActivity1 extends BaseWapActivity implements
        DialogInterface.OnClickListener
{
    /**
     * Static, so it keeps the value read by the latest onCreate; -1 when the "from" extra is
     * absent.
     */
    public static int fromSource;
    TextView titleView;
    ImageButton backButton;
    ImageButton closeButton;
    ImageButton refreshButton;
    WebView webView;
    String url;
    /**
     * Set by onReceivedError and reset on each page start; onPageFinished uses it to choose
     * between the web view and the error image.
     */
    Boolean hasError = false;
    Boolean atHome = false;
    /**
     * Page title keyed by URL, filled as titles arrive and read when that URL finishes loading.
     */
    HashMap<String, String> titles = new HashMap<String, String>();
    /**
     * Only the keys matter: every started URL is added, and removePayUrl takes out one that
     * contains the Alipay gateway.
     */
    HashMap<String, String> payUrls = new HashMap<String, String>();
    HashMap<String, String> extras = new HashMap<String, String>();
    /**
     * Static so WeiXinUtils can reach it through getJsUtils; each onCreate replaces it with one
     * bound to the newest activity.
     */
    static JSUtils jsUtils;
    public static String outTradeNo;
    private String order;
    ImageView errorImage;
    String orderId;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public class TestFindListener implements WebView.FindListener
    {
        private Context context;

        public TestFindListener(Context context)
        {
            this.context = context;
        }
        @Override
        public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting){}
    }
    

    @Override
    protected void onCreate(Bundle bundle){
        ActivityInfo.startTraceActivity(this.getClass().getName());
        super.onCreate(bundle);
        setContentView(R.layout.patient_approve_layout);

        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");
        url = intent.getStringExtra("url");
        outTradeNo = intent.getStringExtra("out_trade_no");
        order = intent.getStringExtra("order");
        fromSource = getIntent().getIntExtra("from", -1);
        backButton = (ImageButton)findViewById(R.id.top_view_back);
        titleView = (TextView)findViewById(R.id.top_view_title);
        refreshButton = (ImageButton)findViewById(R.id.top_view_refresh);
        closeButton = (ImageButton)findViewById(R.id.top_view_close);
        webView = (WebView)findViewById(R.id.approve_wv);
        errorImage = (ImageView)findViewById(R.id.approve_error_img);

        backButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v){
                CrashTrail.getInstance().onClickEventEnter(v, WapLinkMainActivity1.class);
                handleBack();
            }});

        // Must be built here on the UI thread, because its payHandler binds to the constructing
        // thread's Looper.
        jsUtils = new JSUtils(this);
        WebViewUtils.configureWebView(webView);
        
        this.webView.getSettings().setAllowFileAccess(false);
        webView.setWebChromeClient(new WebChromeClient()
        {
            public void onReceivedTitle(android.webkit.WebView view, String title)
            {
                super.onReceivedTitle(view, title);
                titles.put(view.getUrl(), title);
            }
        });

        WebViewClient webViewClient = new WebViewClient()
        {
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
                hasError = true;
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                super.onPageStarted(view, url, favicon);
                // Records each started page, so removePayUrl finds a visited Alipay gateway.
                payUrls.put(url, "0");
                hasError = false;
                showProgressDialog();
                ViewUtils.setInvisible(backButton, false);
                ViewUtils.setInvisible(closeButton, true);
                ViewUtils.setInvisible(refreshButton, true);

                // A URL containing the home action marks the home page, where handleBack exits
                // instead of going back through history.
                if (url.contains(WapLinkConfig.goHomeAction))
                {
                    atHome = true;
                    backButton.setImageResource(R.drawable.z_ico_back);
                } else
                {
                    atHome = false;
                    backButton.setImageResource(R.drawable.z_ico_history);
                }
            }

            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);

                ViewUtils.setGone(webView, hasError);
                ViewUtils.setGone(errorImage, !hasError);

                // Dismisses only while the dialog is up and the activity is not finishing.
                if (progressDialog != null && progressDialog.isShowing()
                        && WapLinkMainActivity1.this != null
                        && (!(WapLinkMainActivity1.this).isFinishing())) dismissProgressDialog();

                // Uses the title stored for this exact URL; if none was received, the map returns
                // null.
                titleView.setText(titles.get(url));
                WebViewInstrumentation.webViewPageFinished(WapLinkMainActivity1.class, view);

            }

            // Always returns true, so the WebView never loads the URL by itself and handleUrl
            // decides. A gateway URL is dropped only when a gateway URL was already started.
            // removePayUrl then removes that entry, so the next gateway request goes through
            // again.
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                if (!url.contains(WapLinkConfig.alipayGateway) || !removePayUrl())
                {
                    WebViewUtils.handleUrl(view, url, WapLinkMainActivity1.this,
                            jsUtils);
                }
                return true;
            }

            public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
                WebResourceResponse response = null;
                // Below Honeycomb the method returns null, so the WebView loads the request
                // normally.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    response = super.shouldInterceptRequest(webView,url);
                    try {
                        response = WebViewUtils.interceptLocalResource(response,url);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return response;
            }
        };

        if (!(webView instanceof WebView))
        {
            webView.setWebViewClient(webViewClient);
        }
        else
        {
            WebViewInstrumentation.setsetWebViewClient(webView, webViewClient);
        }

        if (url != null && url.trim().length() > 0)
        {
            webView.setFindListener(new TestFindListener(this));
            webView.loadUrl(url);
        }
        ActivityInfo.endTraceActivity(this.getClass().getName());
    }

    /**
     * Removes at most one matching key and returns at once, so the HashMap is not changed while
     * the loop goes on. Which match is found first is not fixed.
     */
    final Boolean removePayUrl()
    {
        for (String key : payUrls.keySet())
        {
            if (key.contains(WapLinkConfig.alipayGateway))
            {
                payUrls.remove(key);
                return true;
            }
        }
        return false;
    }

    /**
     * Example: with history home, gateway, result page and the gateway recorded, back jumps two
     * entries to home rather than onto the gateway. At home or with no history, an order extra of
     * "100" shows the exit dialog and any other value finishes the activity.
     */
    public final void handleBack()
    {
        if (!atHome && webView.canGoBack())
        {
            if (removePayUrl())
            {
                webView.goBackOrForward(-2);
            } else
            {
                webView.goBack();
            }
        } else
        { 
            if ("100".equals(order))
            {
                UIHelper.createExitDialog(this, this).show();
            }
            else
            {
                this.finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returns false for every key, including back after handleBack ran, so each key event is
        // reported as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            handleBack();
        }
        return false;
    }


	/**
	 * Listener for the exit dialog shown by handleBack. It calls request on a CancelsOrderTask
	 * built with the order id from the "id" extra, then finishes the activity and dismisses the
	 * dialog.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		 new CancelsOrderTask(this, this).withOrderId(orderId).request.request();
	        this.finish();
	        dialog.dismiss();
	}

    public static JSUtils getJsUtils()
    {
        return jsUtils;
    }
    
    @Override
    protected void onResume()
    {
    	ActivityInfo.resumeActivity(
    			this.getClass().getName(),
    			this.getClass().getName());
    	super.onResume();
    	ActivityInfo.endResumeTrace(this.getClass().getName());

    }

}
