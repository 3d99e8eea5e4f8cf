/*
 * Binds CertificationLv2CheckStatusActivity's views and clicks. The constructor looks up the title
 * bar, texts, icon, back button and bottom layout by id and casts them into the activity's fields.
 * It then routes taps on the back, check-again and manpower buttons through debouncing listeners
 * to onClick. unbind clears those fields and listeners once, so the activity keeps no references
 * to the view tree.
 */
package com.soldavan.bitz.account.kyc.lv2.liveness;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.CommonTitleBar;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class CertificationLv2CheckStatusActivity_ViewBinding implements Unbinder {
  public CertificationLv2CheckStatusActivity target;

  public View viewBack;

  public View viewCheckAgain;

  public View viewManpower;

  public CertificationLv2CheckStatusActivity_ViewBinding(final CertificationLv2CheckStatusActivity target,
                                                         View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class, so the
    // layout must provide each id with a matching type.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", SuperTextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", SuperTextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    // btn_back is both a field and a click target, so one lookup serves both. btn_check_again and
    // btn_manpower are looked up only for their listeners, and are kept in viewCheckAgain and
    // viewManpower so unbind can detach them.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", SuperButton.class);
    viewBack = view;
    // The debouncing listener drops repeat taps that arrive before the previous one is released,
    // guarding onClick against starting screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_check_again, "method 'onClick'");
    viewCheckAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_manpower, "method 'onClick'");
    viewManpower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationLv2CheckStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.tvStatus = null;
    target.tvTips = null;
    target.ivStatus = null;
    target.btnBack = null;
    target.llBottom = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCheckAgain.setOnClickListener(null);
    viewCheckAgain = null;
    viewManpower.setOnClickListener(null);
    viewManpower = null;
  }
}
