/*
 * Stand-in for JsBridge (com.github.lzyzsd.jsbridge): the app only loads a page in it, so it is a
 * plain WebView (no JavaScript bridge).
 */
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BridgeWebView extends WebView {

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
