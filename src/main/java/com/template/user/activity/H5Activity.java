/*
 * The WebView fills the whole activity and loads the "url" extra once; per SplashJavaActivityTest,
 * routing fills that extra from the config's wapUrlxx.
 */
package com.template.user.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Shows the page of the "url" extra. */
public class H5Activity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
