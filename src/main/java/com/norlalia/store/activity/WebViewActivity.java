package com.norlalia.store.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.library.activity.BasicActivity;
import com.norlalia.store.R;

/**
 * H5 page of an advert: loads the "url" extra in a WebView; links open in the same view.
 */
public class WebViewActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        WebView webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        // Loads whatever the "url" extra holds, as passed by the caller.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
