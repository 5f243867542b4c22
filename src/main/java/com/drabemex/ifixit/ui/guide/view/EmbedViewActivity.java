/*
 * Builds, in viewEmbed, an intent carrying a URL, and on create loads that URL into the layout's
 * WebView with JavaScript on and a chrome client of its own.
 */
package com.drabemex.ifixit.ui.guide.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.ui.BaseActivity;

/**
 * Embedded media (a page the site embeds in a step) in a web view.
 */
public class EmbedViewActivity extends BaseActivity {
    public static final String EMBED_URL = "EMBED_URL";

    public static Intent viewEmbed(Context context, String url) {
        // The URL travels as the EMBED_URL extra, the only input onCreate reads.
        return new Intent(context, EmbedViewActivity.class).putExtra(EMBED_URL, url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.embed_view);
        WebView webView = (WebView) findViewById(R.id.embed_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new EmbedViewActivity$1(this));
        webView.loadUrl(getIntent().getStringExtra(EMBED_URL));
    }
}
