package com.lanrelor.changzheng.register;

import android.webkit.WebChromeClient;

/**
 * The pay page's chrome client; PayActivity follows the page's loading progress through it.
 */
public class MyWebChromeClient extends WebChromeClient {
}
