// Stand-in for Bonree's APM agent: WebView hooks; the client is still installed, the page timing is not recorded.
package com.bonree.agent.android.instrumentation;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewInstrumentation {

    private WebViewInstrumentation() {
    }

    /**
     * The agent wraps the client to time pages; without it the client is set as it is.
     */
    public static void setsetWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public static void webViewPageFinished(Class<?> source, WebView webView) {
    }
}
