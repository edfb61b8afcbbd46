/*
 * Shows an account's web page inside a WebView, built from the id passed in the "author_id" extra.
 * A missing or empty id shows a "Bad link" toast and closes the screen. Navigation is limited by
 * WebUrlClient, and back steps through the page history before leaving.
 */
package com.brivadex.video.downloader.tt.ui.activity;

import android.app.Activity;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.brivadex.video.downloader.tt.R;
import app.ui.base.BaseActivity;

import common.helper.EditorHelper;

public class WebActivity extends BaseActivity {

    @BindView(R.id.webview)
    public WebView webview;

    @Override
    public int getResActivity() {
        return R.layout.activity_web;
    }

    @Override
    public void initUi() {
        // Sets the field straight from the layout, so it is ready even if the binding class has
        // not yet run. Both give the same view.
        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);

        webview.setWebViewClient(new WebUrlClient());

        // A missing extra and a null or empty value end the same way: toast, then finish.
        if(!getIntent().hasExtra("author_id")){
            EditorHelper.showToast(this,"Bad link");
            finish();
        } else {
            String ids = getIntent().getStringExtra("author_id");
            if (ids== null || ids.isEmpty()) {
                EditorHelper.showToast(this, "Bad link");
                finish();
            } else {
                String link = "https://www.tiktok.com/@" + ids;
                webview.loadUrl(link);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's history first. Only once no page is left behind does
        // the activity handle it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    // Only the listed pages load inside the WebView; every other navigation is blocked.
    public class WebUrlClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself, and returning true cancels it.
            // Each check is a substring match anywhere in the URL.
            if (url.indexOf("journaldev.com") > -1) {
                return false;
            }
            if (url.contains("https://tiktok.com/@")) {
                return false;
            }
            if (url.contains("https://www.tiktok.com/@")) {
                return false;
            }
            return true;
        }
    }

}
