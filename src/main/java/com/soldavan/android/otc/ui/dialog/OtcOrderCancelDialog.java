/*
 * Asks the user to confirm cancelling an order. It shows the price with its currency abbreviation
 * and a cancellation count, with different tip wording when isPusher is set. getBundle stores the
 * arguments that initWidget later formats. The ck_tv_to_payment button sends the cancel request
 * for mOrderId; on success it posts event 100000051 on the event bus and closes. Close and cancel
 * only dismiss.
 */
package com.soldavan.android.otc.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.model.OtcVo;

import app.net.rx.DialogObserver;
import app.event.EventBus;
import app.util.ClipboardUtil;
import otc.trade.api.OtcApiFactory;

public class OtcOrderCancelDialog extends BaseAdvPlaceDialog {

  @BindView(R2.id.ck_rl_close)
  public RelativeLayout mCkRlClose;
  @BindView(R2.id.tv_content)
  public SuperTextView mTvContent;
  @BindView(R2.id.tv_tips)
  public SuperTextView mTvTips;
  @BindView(R2.id.ck_tv_cancel)
  public SuperTextView mCkTvCancel;
  @BindView(R2.id.ck_tv_to_payment)
  public SuperTextView mCkTvToPayment;
  public String mOrderId;

  @Override
  public void getBundle(Bundle bundle) {
    mPrice = bundle.getString("price");
    mAbbreviate = bundle.getString("Abbreviate");
    mOrderId = bundle.getString("orderId");
    mCancelNum = bundle.getInt("cancelNum");
    // A missing flag defaults to false, which selects the normal tip text; a missing cancelNum
    // reads as 0.
    isPusher = bundle.getBoolean("isPusher",false);
  }
  public String mPrice, mAbbreviate;
  public int mCancelNum;
  public boolean isPusher;

  @Override
  public int getLayout() {
    return R.layout.dialog_otc_order_cancel;
  }

  @Override
  public void initWidget() {

    // For example, price "100" and abbreviation "CNY" give "100 CNY", which is inserted into the
    // translated warning in blue. A missing value appears as the text "null".
    String price = mPrice+" "+mAbbreviate;
    CharSequence colorPrice = ClipboardUtil.formatColoredHtml("otc_cancelOrderWarning",getResources().getColor(R.color.blue),price);

    mTvContent.setTextValue(colorPrice);

    // The count is turned into text and placed into whichever tip template isPusher selected.
    String cancelNum = String.valueOf(mCancelNum);
    String tipString = isPusher ? "otc_cancelOrderPusher" : "otc_cancelOrderNormal";
    CharSequence colorStr = ClipboardUtil.formatColoredHtml(tipString,getResources().getColor(R.color.blue),cancelNum);
    mTvTips.setTextValue(colorStr);
  }

  @OnClick({R2.id.ck_rl_close, R2.id.ck_tv_cancel, R2.id.ck_tv_to_payment})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.ck_tv_cancel) {
      dismiss();
    } else if (id == R.id.ck_rl_close) {
      dismiss();
    } else if (id == R.id.ck_tv_to_payment) {
      // The success result is the only path here that dismisses after the request is sent.
      OtcApiFactory.api.cancelOrder(mOrderId).subscribe(new DialogObserver<OtcVo>(getActivity()) {
        @Override
        public void onResult(OtcVo data) {
          EventBus.getInstance().post(100000051);
          OtcOrderCancelDialog.this.dismiss();
        }
      });
    }
  }
}
