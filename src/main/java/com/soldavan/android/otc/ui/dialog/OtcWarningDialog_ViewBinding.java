/*
 * Connects an OtcWarningDialog to its inflated layout. The constructor looks up the content text
 * and the button, stores them in the dialog's fields, and sends clicks on both the button and the
 * close area to the dialog's single onClick. unbind undoes each of these steps and works only
 * once.
 */
package com.soldavan.android.otc.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

/**
 * Binds the content text and the button, and routes the close area and the button to onClick().
 * ButterKnife uses it for every subclass of OtcWarningDialog, as none has a binding of its own.
 */
public class OtcWarningDialog_ViewBinding implements Unbinder {
  public OtcWarningDialog target;

  public View viewRlClose;

  public View viewTvKnow;

  public OtcWarningDialog_ViewBinding(final OtcWarningDialog target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", SuperTextView.class);
    // tv_know is looked up once as a plain View, so the same reference serves both the field cast
    // and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_know, "field 'mTvKnow' and method 'onClick'");
    target.mTvKnow = Utils.castView(view, R.id.tv_know, "field 'mTvKnow'", SuperTextView.class);
    viewTvKnow = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // pending, so a quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    viewRlClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OtcWarningDialog target = this.target;
    // A second unbind throws, because the first one clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvKnow = null;

    // Removing the listeners stops these views from holding the dialog through the anonymous
    // listeners, which capture target.
    viewTvKnow.setOnClickListener(null);
    viewTvKnow = null;
    viewRlClose.setOnClickListener(null);
    viewRlClose = null;
  }
}
