/*
 * Sets a web view's height from its measured width the first time it is laid out, then unregisters
 * itself so it runs once. The cast requires the web view's layout params to be
 * LinearLayout.LayoutParams.
 */
package com.drabemex.ifixit.ui.guide.view;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class GuideIntroViewFragment$4 implements ViewTreeObserver.OnGlobalLayoutListener {
   public final GuideIntroViewFragment fragment;
   public final WebView webView;

   public GuideIntroViewFragment$4(GuideIntroViewFragment fragment, WebView webView) {
      this.fragment = fragment;
      this.webView = webView;
   }

   @Override
   public void onGlobalLayout() {
      // Size the web view to a 16:9 aspect ratio based on its width, then stop listening.
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.webView.getLayoutParams();
      // Width 1600 gives a height of 1600 × 0.5625 = 900.
      params.height = (int)((float)this.webView.getWidth() * 0.5625F);
      this.webView.setLayoutParams(params);
      ViewTreeObserver observer = this.webView.getViewTreeObserver();
      // removeOnGlobalLayoutListener exists only from API 16; older releases offer just
      // removeGlobalOnLayoutListener.
      if (Build.VERSION.SDK_INT < 16) {
         observer.removeGlobalOnLayoutListener(this);
      } else {
         observer.removeOnGlobalLayoutListener(this);
      }

   }
}
