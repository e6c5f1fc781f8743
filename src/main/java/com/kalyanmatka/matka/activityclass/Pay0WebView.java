/*
 * Hosts a WebView built in code and loads the address in the payment_url extra.
 */
package com.kalyanmatka.matka.activityclass;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The gateway's payment page. Reaching the success address ends it with RESULT_OK; back ends it
 * cancelled.
 */
public class Pay0WebView extends AppCompatActivity {
    public static final String SUCCESS_URL = "https://payments.example/payment-success.php";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // JavaScript is turned on for the payment page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A prefix match lets the success address count even with a query string. The
                // check runs when navigation starts, so the activity finishes before that page
                // loads.
                if (url.startsWith(SUCCESS_URL)) {
                    // The launching intent is returned as the result data.
                    setResult(RESULT_OK, getIntent());
                    finish();
                }
            }
        });
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("payment_url"));
    }
}
