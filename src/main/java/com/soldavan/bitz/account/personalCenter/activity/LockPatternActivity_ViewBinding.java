/*
 * Binds the pattern-setting screen's LockPatternView and SuperTextView from the root view,
 * throwing if either id is missing, and nulls both in unbind.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.widget.LockPattern.LockPatternView;

public class LockPatternActivity_ViewBinding implements Unbinder {
  public LockPatternActivity target;

  public LockPatternActivity_ViewBinding(LockPatternActivity target, View source) {
    this.target = target;

    target.lockPatternView = Utils.findRequiredViewAsType(source, R.id.lock_pattern, "field 'lockPatternView'", LockPatternView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", SuperTextView.class);
  }

  @Override
  public void unbind() {
    LockPatternActivity target = this.target;
    // Target is cleared before the fields, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lockPatternView = null;
    target.messageTv = null;
  }
}
