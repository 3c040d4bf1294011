package zj.health.patient.activitys.waplinkpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.bonree.agent.android.instrumentation.Instrumented;
import com.bonree.agent.android.instrumentation.JSONObjectInstrumentation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
public class WebViewUtils {

    public static void configureWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + WapLinkConfig.userAgentSuffix);
        webView.getSettings().setBuiltInZoomControls(true);
    }

    public static WebResourceResponse interceptLocalResource(WebResourceResponse response, String url) throws FileNotFoundException {
        if (url.startsWith(WapLinkConfig.resourceHost)) {
            // Example: with localPath "/data/res" and the URL resourceHost + "/css/app.css", sub
            // is "/css/app.css" and the file is "/data/res/css/app.css".
            String sub = url.substring(WapLinkConfig.resourceHost.length());
            String localPath = String.valueOf(WapLinkConfig.localPath);
            File resourceFile = new File(localPath + sub);
            // Served only when the canonical file lies under localPath and exists; otherwise the
            // response passed in is returned unchanged. Every served file is labelled "text/css"
            // in UTF-8, whatever its extension.
            if (isInsideDir(new File(localPath), resourceFile) && resourceFile.exists()) {
                FileInputStream fileInputStream = new FileInputStream(resourceFile);
                response = new WebResourceResponse("text/css", "UTF-8", fileInputStream);
            }
        }
        return response;
    }

    /**
     * Canonical paths resolve "." and ".." before the prefix test. The added separator keeps
     * "/data/res2/a" from matching base "/data/res". Any IOException counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath += File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    public static void handleUrl(final WebView view, String url, final Activity activity, final JSUtils utils) {
        if (url.startsWith("rubik-x")) {
            try {
                // Decodes percent escapes, then drops eight characters: the seven of "rubik-x" and
                // the one after them, leaving the JSON text. If decoding fails, the undecoded URL
                // goes to the JSON parser.
                url = URLDecoder.decode(url, "UTF-8");
                url = url.substring(8);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            try {
                JSONObject json = JSONObjectInstrumentation.init(url);

                final PGMethodModel methodModel = new PGMethodModel(json);

                if ("PluginLoadingDialogShowArrayArgu".equals(methodModel.method)) {
                    utils.activity.showProgressDialog();

                } else if ("PluginLoadingDialogDismissArrayArgu".equals(methodModel.method)) {
                    utils.activity.dismissProgressDialog();

                } else if ("PluginWXPayArrayArgu".equals(methodModel.method)) {
                    final String callback = methodModel.callback;
                    final JSONObject params = methodModel.params;

                    final WXPayModel payModel = new WXPayModel(params);
                    WeiXinUtils.pay(utils.activity, payModel);
                    utils.callbackName = callback;

                } else if ("PluginAliPayArrayArgu".equals(methodModel.method)) {
                    final String callback = methodModel.callback;
                    final JSONObject params = methodModel.params;
                    utils.callbackName = callback;
                    // Payment runs on a new thread, and its result returns as message 1002 to
                    // payHandler on the thread that built JSUtils. Only the "sign" value from
                    // params is passed to pay.
                    Runnable payRunnable = new Runnable()
                    {

                        @Override
                        public void run()
                        {
                            PayTask alipay = new PayTask(utils.activity);
                            String result = alipay.pay(params.optString("sign"), true);                            
                            Message msg = new Message();
                            msg.what = 1002;
                            msg.obj = result;
                            utils.payHandler.sendMessage(msg);                           
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();

                } else if ("PluginAccessCameraArgu".equals(methodModel.method) || "PluginAccessGalleryArgu".equals(methodModel.method)) {
                } else if ("PluginTitleBarArgu".equals(methodModel.method)) {
                }

            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } else if (url.startsWith("intent://")) {
            try {
                // Marks the parsed intent browsable and clears its explicit component and
                // selector, so the page cannot name a specific component and the target is
                // resolved from action, data and categories. Request code -1 asks for no result.
                // Parse errors and a missing target are printed, and the link is dropped.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                activity.startActivityIfNeeded(intent, -1);

            } catch (Exception e1) {
                e1.printStackTrace();

            }
        } else {
            // Ordinary URLs load in the same view; page links load this way because
            // shouldOverrideUrlLoading always returns true.
            view.loadUrl(url);
        }
    }
}
