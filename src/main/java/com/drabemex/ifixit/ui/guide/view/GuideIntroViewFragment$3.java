package com.drabemex.ifixit.ui.guide.view;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebViewClient that consumes every key event so the WebView never handles them.
 */
public class GuideIntroViewFragment$3 extends WebViewClient {
  public final GuideIntroViewFragment fragment;

  public GuideIntroViewFragment$3(GuideIntroViewFragment fragment) {
     this.fragment = fragment;
  }

  @Override
  public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
     // Returning true stops the WebView from acting on any key, navigation keys included.
     return true;
  }
}
