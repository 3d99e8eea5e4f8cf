/*
 * A popup window whose three option views (default, sell order and buy order) are routed by
 * ButterKnife's @OnClick to one onViewClicked handler.
 */
package com.soldavan.bitz.exchange.widget;

import android.view.View;
import android.widget.PopupWindow;

import butterknife.OnClick;

import com.bitmy.exchange.R;

public class ChooseOrderTypePop extends PopupWindow {

  @OnClick({ R.id.tv_default, R.id.tv_sellorder, R.id.tv_buyorder})
  public void onViewClicked(View view) {
  }
}
