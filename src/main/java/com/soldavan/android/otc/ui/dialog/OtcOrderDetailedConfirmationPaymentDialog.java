/*
 * A bottom-anchored dialog fragment where the user picks a payment method and confirms payment for
 * an order. onCreateView reads the arguments and sets up a horizontal list that cannot scroll. It
 * fills in the payment prompt, then builds one item per payment id, marking the one that matches
 * the preselected paymentId. Tapping an item makes it the only selected one and stores its id in
 * mPaymentId. The confirm button sends that id with mOrderId and, on success, posts event 10000023
 * and closes. The last four lifecycle overrides only forward to the analytics helper.
 */
package com.soldavan.android.otc.ui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.widget.CustomLinearLayoutManager;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.adapter.OtcSelePaymentDialogAdapter;
import com.soldavan.android.otc.model.OtcSelePaymentVo;
import com.soldavan.android.otc.model.OtcVo;

import app.net.rx.DialogObserver;
import app.event.EventBus;
import app.util.ClipboardUtil;
import app.util.ToastUtil;
import otc.trade.api.OtcApiFactory;

import java.util.ArrayList;

public class OtcOrderDetailedConfirmationPaymentDialog extends DialogFragment {

  @BindView(R2.id.rlv_payment_list)
  public RecyclerView mRlvPaymentList;
  @BindView(R2.id.ck_tv_to_payment)
  public SuperTextView mCkTvToPayment;
  @BindView(R2.id.tv_payment_prompt)
  public SuperTextView mTvPaymentPrompt;
  /**
   * mPaymentId holds the chosen method's id; while it is empty or null, confirming is refused.
   */
  public String mOrderId, mPaymentId, mPrice, mAbbreviate;
  public OtcSelePaymentDialogAdapter mOppositePaymentAdapter;
  /**
   * These are the raw ids from the "paymentList" argument, and each one becomes a single
   * selectable item.
   */
  public ArrayList<String> mPaymentList;

  public OtcOrderDetailedConfirmationPaymentDialog() {
    // Starts empty so a confirm tap before any choice shows a toast instead of sending a request.
    // The arguments may later replace it, even with null, which the emptiness check also treats as
    // unset.
    mPaymentId = "";
  }

  private void initData() {
    ArrayList<OtcSelePaymentVo> list = new ArrayList<>();
    for (String s : mPaymentList) {
      list.add(new OtcSelePaymentVo(s));
    }

    // Preselects the item whose id equals mPaymentId. For example, with ids [a, b] and mPaymentId
    // b, only the second item is marked; a null or unknown id marks none.
    for (OtcSelePaymentVo vo : list) {
      if (vo.getPaymentid()
          .equals(mPaymentId)) {
        vo.setSelect(true);
      }
    }

    mOppositePaymentAdapter.setNewData(list);
    // The confirm button is labelled with the amount, such as "100 CNY".
    mCkTvToPayment.setText(mPrice + " " + mAbbreviate);
  }

  private void initPaymentRecycler() {
    CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
    // Scrolling is disabled and the row is horizontal, so every method must fit across the dialog.
    layoutManager.setScrollEnabled(false);
    layoutManager.setOrientation(CustomLinearLayoutManager.HORIZONTAL);
    mRlvPaymentList.setLayoutManager(layoutManager);
    mOppositePaymentAdapter = new OtcSelePaymentDialogAdapter(null);
    mRlvPaymentList.setAdapter(mOppositePaymentAdapter);
    mOppositePaymentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Keeps the selection single by setting the tapped item to true and every other item to
        // false. For example, tapping position 1 of three items leaves only item 1 selected, and
        // its id becomes mPaymentId.
        for (int i = 0; i < mOppositePaymentAdapter.getData()
            .size(); i++) {
          if (i == position) {
            mPaymentId = mOppositePaymentAdapter.getData()
                .get(position)
                .getPaymentid();
            mOppositePaymentAdapter.getData()
                .get(i)
                .setSelect(true);
          } else {
            mOppositePaymentAdapter.getData()
                .get(i)
                .setSelect(false);
          }
        }
        // A full refresh is used because every item's selected state may have changed.
        mOppositePaymentAdapter.notifyDataSetChanged();
      }
    });
  }

  private void initView() {
    String s = mPrice + " " + mAbbreviate;

    CharSequence tipStr = ClipboardUtil.formatColoredHtml("otc_payWarning", getResources().getColor(R.color.blue),s);
    mTvPaymentPrompt.setTextValue(tipStr);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The style is set here because DialogFragment applies it only if it is set before the dialog
    // is created.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow()
        .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    View contentRoot = inflater.inflate(R.layout.dialog_otc_order_confirmation_payment, null);
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window dialogWindow = getDialog().getWindow();
    dialogWindow.setGravity(Gravity.BOTTOM);

    // Binding must happen before the init calls, because all three of them use the bound views.
    ButterKnife.bind(this, contentRoot);
    // 获取数据
    Bundle bundle = getArguments();
    // The price, abbreviation, order id, preselected id and id list are read before the init calls
    // that depend on them.
    if (bundle != null) {
      mPrice = bundle.getString("price");
      mAbbreviate = bundle.getString("Abbreviate");
      mOrderId = bundle.getString("orderId");
      mPaymentId = bundle.getString("paymentId");
      mPaymentList = bundle.getStringArrayList("paymentList");
    }
    // The adapter must exist before initData hands it the items, so the recycler is set up first.
    initPaymentRecycler();
    initView();
    initData();
    return contentRoot;
  }

  @Override
  public void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Stretches the dialog window to full width and content height, which together with the
      // bottom gravity makes it span the bottom of the screen.
      WindowManager.LayoutParams lp = dialog.getWindow()
          .getAttributes();
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
      dialog.getWindow()
          .setAttributes(lp);
    }
  }

  @OnClick({R2.id.ck_rl_close, R2.id.ck_tv_cancel, R2.id.ck_tv_to_payment})
  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.ck_rl_close || id == R.id.ck_tv_cancel) {
      // 取消
      dismiss();
    } else if (id == R.id.ck_tv_to_payment) {
      // 前往支付
      if (TextUtils.isEmpty(mPaymentId)) {
        // No method has been chosen, so a toast asks for one and no request is sent.
        ToastUtil.updateFormattedToast("choose_payment_method");
        return;
      }
      // 修改订单状态为已付款并且要绑定支付方式
      OtcApiFactory.api.payOrder(mOrderId, mPaymentId)
          .subscribe(new DialogObserver<OtcVo>(getActivity()) {
            @Override
            public void onResult(OtcVo data) {
              // This runs only when the request succeeds: it posts event 10000023 on the shared
              // event bus and then closes the dialog.
              EventBus.getInstance()
                  .post(10000023);
              OtcOrderDetailedConfirmationPaymentDialog.this.dismiss();
            }
          });

    }
  }

  @Override
  public int show(FragmentTransaction transaction, String tag) {
    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    transaction.add(this, tag)
        .disallowAddToBackStack();
    return transaction.commitAllowingStateLoss();
  }

  @Override
  @SensorsDataInstrumented
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
  }

  @Override
  @SensorsDataInstrumented
  public void onResume() {
    super.onResume();
    SensorsDataAutoTrackHelper.trackFragmentResume(this);
  }

  @Override
  @SensorsDataInstrumented
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
  }

  @Override
  @SensorsDataInstrumented
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
  }
}
