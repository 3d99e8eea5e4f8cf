/*
 * Popup window with one LinearLayout field that ButterKnife fills from the ll_test view id.
 */
package com.soldavan.bitz.account.widget;

import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.bitmy.exchange.R;

public class ChoTestAcountPop extends PopupWindow {
    @BindView(R.id.ll_test)
    public LinearLayout ll_test;

}
