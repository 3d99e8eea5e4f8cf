/*
 * Connects OtcOrderDetailsPaymentWesternFragment to its inflated layout through Butter Knife. The
 * constructor finds each view in source by id and assigns it to the matching fragment field. It
 * also attaches a debouncing click listener to the four text views, which forwards each tap to the
 * fragment's onViewClicked. The clickable views are kept in this object's own fields so unbind can
 * remove their listeners after the fragment's fields are nulled. unbind may run only once; a
 * second call throws.
 */
package com.soldavan.android.otc.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldavan.android.otc.R;

public class OtcOrderDetailsPaymentWesternFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and the null value marks the bindings as
   * cleared.
   */
  public OtcOrderDetailsPaymentWesternFragment target;

  /**
   * Kept apart from the fragment's fields so unbind can still reach these views to detach their
   * listeners.
   */
  public View sunameView;
  public View nameView;
  public View countriesView;
  public View cityView;

  public OtcOrderDetailsPaymentWesternFragment_ViewBinding(final OtcOrderDetailsPaymentWesternFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and castView throws if the view is
    // not a TextView. Both errors use the description string, which names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_suname, "field 'mTvOtcAddPaymentSuname' and method 'onViewClicked'");
    target.mTvOtcAddPaymentSuname = Utils.castView(view, R.id.tv_otc_add_payment_suname, "field 'mTvOtcAddPaymentSuname'", TextView.class);
    sunameView = view;
    // The debouncing listener drops rapid repeat taps and passes each accepted click to
    // onViewClicked with the tapped view. That method then decides by id which text to copy.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Row layouts have no click handler, so one typed lookup is enough and no reference is kept
    // here.
    target.mLlOtcAddPaymentSuname = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_suname, "field 'mLlOtcAddPaymentSuname'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_name, "field 'mTvOtcAddPaymentName' and method 'onViewClicked'");
    target.mTvOtcAddPaymentName = Utils.castView(view, R.id.tv_otc_add_payment_name, "field 'mTvOtcAddPaymentName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlOtcAddPaymentName = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_name, "field 'mLlOtcAddPaymentName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_countries, "field 'mTvOtcAddPaymentCountries' and method 'onViewClicked'");
    target.mTvOtcAddPaymentCountries = Utils.castView(view, R.id.tv_otc_add_payment_countries, "field 'mTvOtcAddPaymentCountries'", TextView.class);
    countriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlOtcAddPaymentCountries = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_countries, "field 'mLlOtcAddPaymentCountries'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_otc_add_payment_city, "field 'mTvOtcAddPaymentCity' and method 'onViewClicked'");
    target.mTvOtcAddPaymentCity = Utils.castView(view, R.id.tv_otc_add_payment_city, "field 'mTvOtcAddPaymentCity'", TextView.class);
    cityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mLlOtcAddPaymentCity = Utils.findRequiredViewAsType(source, R.id.ll_otc_add_payment_city, "field 'mLlOtcAddPaymentCity'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OtcOrderDetailsPaymentWesternFragment target = this.target;
    // Without this check, a second call would reach the already nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields lets the old view hierarchy be freed even while the
    // fragment instance stays alive.
    target.mTvOtcAddPaymentSuname = null;
    target.mLlOtcAddPaymentSuname = null;
    target.mTvOtcAddPaymentName = null;
    target.mLlOtcAddPaymentName = null;
    target.mTvOtcAddPaymentCountries = null;
    target.mLlOtcAddPaymentCountries = null;
    target.mTvOtcAddPaymentCity = null;
    target.mLlOtcAddPaymentCity = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back at
    // the fragment.
    sunameView.setOnClickListener(null);
    sunameView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    countriesView.setOnClickListener(null);
    countriesView = null;
    cityView.setOnClickListener(null);
    cityView = null;
  }
}
