/*
 * A WebChromeClient that keeps a reference to its EmbedViewActivity; it overrides no callbacks, so
 * the WebChromeClient defaults apply.
 */
package com.drabemex.ifixit.ui.guide.view;

import android.webkit.WebChromeClient;

public class EmbedViewActivity$1 extends WebChromeClient {
   public final EmbedViewActivity activity;

   public EmbedViewActivity$1(EmbedViewActivity activity) {
      this.activity = activity;
   }
}
