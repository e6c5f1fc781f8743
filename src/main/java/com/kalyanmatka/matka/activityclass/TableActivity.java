/*
 * Shows a chart page in a WebView built in code. The extra's key is itself a string resource, so
 * the caller must use the same resource string as the key.
 */
package com.kalyanmatka.matka.activityclass;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.kalyanmatka.matka.R;

/**
 * Shows a market's chart page, whose URL comes under the chart_url_key string.
 */
public class TableActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(getString(R.string.chart_url_key)));
    }
}
