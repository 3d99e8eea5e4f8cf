/*
 * Binds the activity's single web view. The constructor assigns it, and unbind clears it once,
 * throwing if called again.
 */
package com.soldavan.bitz;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.widget.ProgressWebView;

public class WebViewActivity_ViewBinding implements Unbinder {
  public WebViewActivity target;

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a ProgressWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
