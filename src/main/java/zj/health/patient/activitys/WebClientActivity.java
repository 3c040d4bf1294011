/*
 * Shows a web page in a WebView alongside a loading view. `url` and `type` come from the intent on
 * a fresh start or from saved state after recreation, and `load` then replaces the URL and sets
 * the title when `type` is 0. `show` is called before the page starts loading, and `dismiss` is
 * called once the page's progress reaches 100. Both fields are written into the outgoing state
 * bundle so that recreation reloads the same page.
 */
package zj.health.patient.activitys;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Views;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.changzheng.R;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

@SuppressLint("SetJavaScriptEnabled")
public class WebClientActivity extends BaseLoadViewActivity<Void> {

    /**
     * Package-private so the state helper can read and write them directly.
     */
    String url;
    int type;
    private WebView mWebView;
    private HeaderView headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_webview);
        Views.inject(this);
        headerView = new HeaderView(this);

        // Must run before `load`, which reads both `type` and `url`.
        init(savedInstanceState);

        mWebView = (WebView) findViewById(R.id.webview);

        mWebView.getSettings().setJavaScriptEnabled(true);

        show();

        load();

        // Clients are attached after `loadUrl` has been called; setting a `WebViewClient` makes
        // links open inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Can fire once for each page that finishes, so `dismiss` may be called more than
                // once.
                if (progress == 100) {
                    Message msg = Message.obtain();
                    msg.what = 200;
                    dismiss(msg);
                }
            }
        });
    }

    /**
     * On a fresh start, url and type come from the intent (type defaults to 0). On recreation, both
     * url and type come back from the saved state instead.
     */
    private void init(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            type = getIntent().getIntExtra("type", 0);
            url = getIntent().getStringExtra("url");
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    private void load() {

        // Only type 0 sets a title and URL. Any other type loads the url it was given (or the
        // restored value after recreation).
        switch (type) {
            case 0:
                headerView.setTitle(R.string.more_d);
                // Overwriting `url` means the value later saved to state is this fixed page.
                url = "http://wap.health.example/hospital.htm?action=peopleDisclaimer";
                break;
        }
        mWebView.loadUrl(url);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super, so the two fields are written into the same bundle that the base class
        // has already filled.
        Bundles.saveInstanceState(this, outState);
    }

    /**
     * Left empty; page loading is driven by the WebView's progress callback, not by this hook.
     */
    @Override
    public void onLoadFinish(Void data) {

    }

    /**
     * Tells the base class which view is the loading indicator and, below, which view holds the
     * content.
     */
    @Override
    protected int loadResId() {
        return R.id.webview_loading;
    }

    @Override
    protected int contentResId() {
        return R.id.webview;
    }

}
