/*
 * Fills NoticeDialog's four view fields and connects its click handler, then undoes both on
 * unbind. The one-argument constructor searches the dialog's decor view. Each required lookup
 * fails if the id is absent or has the wrong view type, and the quoted text names the field in
 * that error. Both clickable views forward to onViewClicked through a debouncing listener. unbind
 * may run only once; it nulls the target's fields and detaches both listeners.
 */
package com.soldavan.bitz.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  public NoticeDialog target;

  public View btnNextDetailView;
  public View ivDelAdsView;

  public NoticeDialog_ViewBinding(NoticeDialog target) {
    // getWindow().getDecorView() only holds the notice views once the content view is set, which
    // NoticeDialog's constructor does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    View view;
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_detail, "field 'btnNextDetail' and method 'onViewClicked'");
    target.btnNextDetail = Utils.castView(view, R.id.btn_next_detail, "field 'btnNextDetail'", TextView.class);
    // Kept here so unbind can still detach the listener after the target's field has been nulled.
    btnNextDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContentNotice = Utils.findRequiredViewAsType(source, R.id.tv_content_notice, "field 'tvContentNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_del_ads, "field 'ivDelAds' and method 'onViewClicked'");
    target.ivDelAds = Utils.castView(view, R.id.iv_del_ads, "field 'ivDelAds'", ImageView.class);
    ivDelAdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NoticeDialog target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeTitle = null;
    target.btnNextDetail = null;
    target.tvContentNotice = null;
    target.ivDelAds = null;

    btnNextDetailView.setOnClickListener(null);
    btnNextDetailView = null;
    ivDelAdsView.setOnClickListener(null);
    ivDelAdsView = null;
  }
}
