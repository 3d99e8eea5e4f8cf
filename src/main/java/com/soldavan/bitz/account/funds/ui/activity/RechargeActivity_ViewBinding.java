/*
 * Connects a RechargeActivity to its layout views and click handling. The constructor finds each
 * required view under source. Thirteen are stored, cast, in the activity's fields, and sixteen get
 * a debouncing listener that forwards the clicked view to onViewClicked, which tells them apart by
 * id. Views with a listener are also kept in this binding's own fields so unbind can detach them.
 * unbind nulls target first, then the activity's fields, then removes every listener, and throws
 * if called a second time.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.widget.ChooseCoinLayout;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; it is the only flag showing that this binding has already been
   * released.
   */
  public RechargeActivity target;

  /**
   * Each of these views carries a click listener set in the constructor; holding them lets unbind
   * remove it, even from views that have no field on the activity.
   */
  public View titleRightView;
  public View chooseCoinView;
  public View normalQrcodeView;
  public View specialQrcodeView;
  public View normalAddressView;
  public View specialAddressView;
  public View specialMemoView;
  public View specialMemoNoteView;
  public View specialMemoWarnView;
  public View normalAddressNoteView;
  public View specialAddressNoteView;
  public View normalAddressCopyView;
  public View normalSaveView;
  public View specialAddressCopyView;
  public View specialSaveView;
  public View specialMemoCopyView;

  public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view produces an error
    // saying what depended on it.
    view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'title_right' and method 'onViewClicked'");
    // castView fails with the field description if the view is not a SuperTextView.
    target.title_right = Utils.castView(view, R.id.tv_title_right, "field 'title_right'", SuperTextView.class);
    titleRightView = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself on the
    // main thread, so a double tap does not run onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because one handler serves all of these views and
        // switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choosecoin, "field 'choosecoin' and method 'onViewClicked'");
    // ChooseCoinLayout is cast like the text views; tapping it opens the coin picker through
    // onViewClicked.
    target.choosecoin = Utils.castView(view, R.id.choosecoin, "field 'choosecoin'", ChooseCoinLayout.class);
    chooseCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_qrcode_iv, "field 'mNormalQrcodeIv' and method 'onViewClicked'");
    target.mNormalQrcodeIv = Utils.castView(view, R.id.normal_qrcode_iv, "field 'mNormalQrcodeIv'", ImageView.class);
    normalQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The special QR image mirrors the normal one: a field for setImageBitmap and a listener for
    // copying the address.
    view = Utils.findRequiredView(source, R.id.special_qrcode_iv, "field 'mSpecialQrcodeIv' and method 'onViewClicked'");
    target.mSpecialQrcodeIv = Utils.castView(view, R.id.special_qrcode_iv, "field 'mSpecialQrcodeIv'", ImageView.class);
    specialQrcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two address layouts are only shown or hidden by the activity, so they are found and cast
    // but get no listener.
    target.mNormalLayout = Utils.findRequiredViewAsType(source, R.id.normal_layout, "field 'mNormalLayout'", RelativeLayout.class);
    target.mSpecialLayout = Utils.findRequiredViewAsType(source, R.id.special_layout, "field 'mSpecialLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.normal_address_tv, "field 'mNormalAddressTv' and method 'onViewClicked'");
    target.mNormalAddressTv = Utils.castView(view, R.id.normal_address_tv, "field 'mNormalAddressTv'", SuperTextView.class);
    normalAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_address_tv, "field 'mSpecialAddressTv' and method 'onViewClicked'");
    target.mSpecialAddressTv = Utils.castView(view, R.id.special_address_tv, "field 'mSpecialAddressTv'", SuperTextView.class);
    specialAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_memo_tv, "field 'mSpecialMemoTv' and method 'onViewClicked'");
    target.mSpecialMemoTv = Utils.castView(view, R.id.special_memo_tv, "field 'mSpecialMemoTv'", SuperTextView.class);
    specialMemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_memo_note_tv, "field 'mSpecialMeMoNoteTV' and method 'onViewClicked'");
    target.mSpecialMeMoNoteTV = Utils.castView(view, R.id.special_memo_note_tv, "field 'mSpecialMeMoNoteTV'", SuperTextView.class);
    specialMemoNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_memo_warn_tv, "field 'mSpecialMemoWarnTv' and method 'onViewClicked'");
    target.mSpecialMemoWarnTv = Utils.castView(view, R.id.special_memo_warn_tv, "field 'mSpecialMemoWarnTv'", SuperTextView.class);
    specialMemoWarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Address note labels act as copy targets as well, so they get both a field and a listener.
    view = Utils.findRequiredView(source, R.id.normal_address_note_tv, "field 'mNormalAddressNoteTv' and method 'onViewClicked'");
    target.mNormalAddressNoteTv = Utils.castView(view, R.id.normal_address_note_tv, "field 'mNormalAddressNoteTv'", SuperTextView.class);
    normalAddressNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_address_note_tv, "field 'mSpecialAddressNoteTv' and method 'onViewClicked'");
    target.mSpecialAddressNoteTv = Utils.castView(view, R.id.special_address_note_tv, "field 'mSpecialAddressNoteTv'", SuperTextView.class);
    specialAddressNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Copy and save controls are never touched by the activity's code, so only the view is looked
    // up, kept here and given a listener; no field is cast.
    view = Utils.findRequiredView(source, R.id.normal_address_copy_tv, "method 'onViewClicked'");
    normalAddressCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save layout is looked up as a plain View, so any view type with this id works.
    view = Utils.findRequiredView(source, R.id.normal_save_layout, "method 'onViewClicked'");
    normalSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_address_copy_tv, "method 'onViewClicked'");
    specialAddressCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.special_save_layout, "method 'onViewClicked'");
    specialSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last listener registered; the memo copy button shares onViewClicked's memo branch with
    // the memo text and its note label.
    view = Utils.findRequiredView(source, R.id.special_memo_copy_tv, "method 'onViewClicked'");
    specialMemoCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local keeps it usable for the clearing below after the field is nulled.
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is reset, so code touching them after unbind sees null
    // instead of a stale view.
    target.title_right = null;
    target.choosecoin = null;
    target.mNormalQrcodeIv = null;
    target.mSpecialQrcodeIv = null;
    target.mNormalLayout = null;
    target.mSpecialLayout = null;
    target.mNormalAddressTv = null;
    target.mSpecialAddressTv = null;
    target.mSpecialMemoTv = null;
    target.mSpecialMeMoNoteTV = null;
    target.mSpecialMemoWarnTv = null;
    target.mNormalAddressNoteTv = null;
    target.mSpecialAddressNoteTv = null;

    // Listeners are removed before each holder field is cleared, since the holder is the only
    // reference this binding has to a method-only view.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    chooseCoinView.setOnClickListener(null);
    chooseCoinView = null;
    normalQrcodeView.setOnClickListener(null);
    normalQrcodeView = null;
    specialQrcodeView.setOnClickListener(null);
    specialQrcodeView = null;
    normalAddressView.setOnClickListener(null);
    normalAddressView = null;
    specialAddressView.setOnClickListener(null);
    specialAddressView = null;
    specialMemoView.setOnClickListener(null);
    specialMemoView = null;
    specialMemoNoteView.setOnClickListener(null);
    specialMemoNoteView = null;
    specialMemoWarnView.setOnClickListener(null);
    specialMemoWarnView = null;
    normalAddressNoteView.setOnClickListener(null);
    normalAddressNoteView = null;
    specialAddressNoteView.setOnClickListener(null);
    specialAddressNoteView = null;
    // The method-only views follow the same order: detach first, then drop the reference.
    normalAddressCopyView.setOnClickListener(null);
    normalAddressCopyView = null;
    normalSaveView.setOnClickListener(null);
    normalSaveView = null;
    specialAddressCopyView.setOnClickListener(null);
    specialAddressCopyView = null;
    specialSaveView.setOnClickListener(null);
    specialSaveView = null;
    // After this, no view from the layout keeps a listener pointing at the activity.
    specialMemoCopyView.setOnClickListener(null);
    specialMemoCopyView = null;
  }
}
