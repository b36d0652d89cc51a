/*
 * Creates a WebView in code and fills this frame with it. getWebView exposes it so callers can set
 * options and load pages.
 */
package com.dorrivik.trip.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * Frame holding the WebView of the web page screens (WebViewActivity, InviteFriendsActivity); pages open inside it.
 */
public class MyWebView extends FrameLayout {

    private final WebView webView;

    public MyWebView(Context context) {
        this(context, null);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        webView = new WebView(context);
        // With a plain WebViewClient set, tapped links load inside this WebView instead of being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        // The WebView matches the frame in both directions, so the frame's size sets the page
        // area.
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebView getWebView() {
        return webView;
    }
}
