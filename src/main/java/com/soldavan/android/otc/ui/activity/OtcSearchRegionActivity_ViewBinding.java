/*
 * Connects OtcSearchRegionActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also routes clicks on the search view to
 * onViewClicked through a debouncing listener. unbind reverses all of this and may run only once.
 */
package com.soldavan.android.otc.ui.activity;

import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class OtcSearchRegionActivity_ViewBinding implements Unbinder {
  /**
   * This holds the activity until unbind; a null value marks the bindings as already cleared.
   */
  public OtcSearchRegionActivity target;

  /**
   * The search view is kept here as well, so unbind can still remove its click listener after the
   * activity's field has been set to null.
   */
  public View etSearchView;

  public OtcSearchRegionActivity_ViewBinding(final OtcSearchRegionActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBack = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'mTitleBack'", FrameLayout.class);
    target.mTitleBarCenter = Utils.findRequiredViewAsType(source, R.id.title_bar_center, "field 'mTitleBarCenter'", TextView.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
    target.mIvTitleSearch = Utils.findRequiredViewAsType(source, R.id.iv_title_search, "field 'mIvTitleSearch'", ImageView.class);
    target.mFlTitleSearch = Utils.findRequiredViewAsType(source, R.id.fl_title_search, "field 'mFlTitleSearch'", FrameLayout.class);
    // The view is looked up once and used both as the field and as the click source. A missing id
    // throws, and the description string names the field and the method.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onViewClicked'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", SearchView.class);
    etSearchView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIndexableLayout = Utils.findRequiredViewAsType(source, R.id.indexableLayout, "field 'mIndexableLayout'", IndexableLayout.class);
  }

  @Override
  public void unbind() {
    OtcSearchRegionActivity target = this.target;
    // A second call to unbind fails at this point instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBack = null;
    target.mTitleBarCenter = null;
    target.mTvTitleRight = null;
    target.mIvTitleRight = null;
    target.mIvTitleSearch = null;
    target.mFlTitleSearch = null;
    target.mEtSearch = null;
    target.mIndexableLayout = null;

    // Removing the listener breaks the view's link to the anonymous listener, which holds the
    // activity.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
  }
}
