/*
 * Binds the hint text and download image of OpenGoogleAuth1Activity and sends taps on the Next
 * button to onViewClicked. Only the two views become fields; the button is kept here just so
 * unbind can detach its listener. unbind may be called only once.
 */
package com.soldavan.bitz.account.personalCenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class OpenGoogleAuth1Activity_ViewBinding implements Unbinder {
  public OpenGoogleAuth1Activity target;

  public View btnNextView;

  public OpenGoogleAuth1Activity_ViewBinding(final OpenGoogleAuth1Activity target, View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.ivDownLoad = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownLoad'", ImageView.class);
    // The Next button has no field on the activity, so the lookup's description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpenGoogleAuth1Activity target = this.target;
    // A second unbind fails here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.ivDownLoad = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
