/*
 * Lists the user's open orders for the selected market, or for every market, and keeps the list
 * current by polling. The OpenTrustPresenter loads and cancels orders and reports back through the
 * TrustOrderView callbacks, which refill mData and enable or disable the cancel-all button. A
 * self-rescheduling runnable on handler reloads every 5000 ms while the fragment is shown and the
 * session has a token. Market changes from ExchangeVM and the popup filter both end in
 * toMyTransAction.
 */
package com.soldavan.bitz.exchange.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.DefaultItemAnimator;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.exchange.activity.OpenOrderDetailActivity;
import com.soldavan.bitz.exchange.activity.OrderHisActivity;
import com.soldavan.bitz.exchange.activity.PlanTrustHisActivity;
import com.soldavan.bitz.exchange.adapter.OpenTrustRvAdapter;
import com.soldavan.bitz.exchange.presenter.ExchangeVM;
import com.soldavan.bitz.exchange.presenter.OpenTrustPresenter;
import com.soldavan.bitz.model.OrderTrustVo;

import app.account.session.UserSession;
import app.trade.order.TrustOrderPresenter;
import app.trade.order.TrustOrderView;
import app.util.ClickDebouncer;
import app.util.DialogUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class OpenTrustFragment extends BaseFragment
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, TrustOrderView {

  @BindView(R.id.open_order_recycler)
  public RecyclerView openOrderRecycler;
  @BindView(R.id.text_bit_kind)
  public SuperTextView textBitKind;
  @BindView(R.id.btn_cancelall)
  public Button mBtnCancelAll;
  public Handler handler;

  public OpenTrustRvAdapter mAdapter;
  public OpenTrustPresenter mPresenter;

  public List<OrderTrustVo.OrderVo> mData = new ArrayList<>();
  public boolean isChange = false; // 是否切换币对

  public static OpenTrustFragment newInstance() {
    Bundle args = new Bundle();
    OpenTrustFragment fragment = new OpenTrustFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initData() {
    mPresenter = new OpenTrustPresenter(this);
    // Registered as a lifecycle observer so the presenter receives this fragment's lifecycle
    // events.
    getLifecycle().addObserver(mPresenter);

    // Each selection change resets the filter to that market and reloads.
    ViewModelProviders.of(getActivity()).get(ExchangeVM.class).getSelectedMarket().observe(this, this::changePair);
  }

  @Override
  public void initWidget(View view) {

    // Bound to the looper of the thread running initWidget, so the polling runnable runs on that
    // thread.
    handler = new Handler();

    openOrderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    openOrderRecycler.setItemAnimator(new DefaultItemAnimator());

    // Stays disabled until a load returns at least one order.
    mBtnCancelAll.setEnabled(false);

    mAdapter = new OpenTrustRvAdapter(R.layout.item_trust_dark, mData);
    openOrderRecycler.setAdapter(mAdapter);
    // The adapter and the fragment share mData, so the callbacks below refresh the list by
    // changing it in place.
    mAdapter.setNewData(mData);
    mAdapter.setOnItemChildClickListener(this);
    mAdapter.setOnItemClickListener(this);

    // Polling starts only when the session has a non-empty token.
    if (handler != null && !UserSession.getInstance().getToken().isEmpty()) {
      handler.post(runnable);
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_openorder;
  }

  @Override
  public void setPresenter(TrustOrderPresenter presenter) {
  }

  @Override
  public void onOpenTrustSuccess(List<OrderTrustVo.OrderVo> list) {
    mData.clear();
    // A null or empty result disables cancel-all and shows the empty layout; mData was cleared
    // first, so no earlier orders remain.
    if (null != list && list.size() > 0) {
      mBtnCancelAll.setEnabled(true);
      mData.addAll(list);
    } else {
      mBtnCancelAll.setEnabled(false);
      mAdapter.setEmptyView(R.layout.layout_empty_black, openOrderRecycler);
    }
    mAdapter.notifyDataSetChanged();
  }

  @Override
  public void onCancelTransSuccess() {
    toMyTransAction();
    ToastUtil.updateFormattedToast("cancelsuccess");
  }

  @Override
  public void onCancelAllSuccess() {
    ToastUtil.updateFormattedToast("cancelsuccess");
    toMyTransAction();
  }


  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    if (ClickDebouncer.isRapidClick()) {
      return;
    }
    // The id is read before the dialog opens, so confirming cancels the order that was tapped even
    // if the list reloads in between.
    String id = ((OrderTrustVo.OrderVo) adapter.getData().get(position)).getId();
    DialogUtil.createHtmlConfirmDialog(getActivity(), "sureCancelTrust",
            (dialog1, which) -> {
              mPresenter.cancelTrust(id, getActivity());
            }, null).show();
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    if (ClickDebouncer.isRapidClick()) {
      return;
    }
    List<OrderTrustVo.OrderVo> data = adapter.getData();
    OpenOrderDetailActivity.start(getActivity(), data.get(position).getId(), "1", 0);
  }

  /**
   * Showing the fragment reloads at once and restarts polling; hiding it removes pending runs of
   * runnable, which ends the chain.
   */
  public void onHideChanged(boolean hidden) {
    if (!hidden) {
      if (handler != null && !UserSession.getInstance().getToken().isEmpty()) {
        handler.post(runnable);
      }
    } else {
      if (handler != null) {
        handler.removeCallbacks(runnable);
      }
    }
  }

  @Override
  public void onDestroyView() {
    if (handler != null) {
      handler.removeCallbacks(runnable);
    }
    super.onDestroyView();
  }

  /**
   * 执行自动刷新委托列表
   */
  public Runnable runnable = new Runnable() {
    // Each run reloads and then schedules itself again after 5000 ms. In this class the chain
    // stops only through removeCallbacks in onHideChanged or onDestroyView.
    public void run() {
      toMyTransAction();
      handler.postDelayed(runnable, 5000);
    }
  };

  /**
   * mPairName is the market chosen in ExchangeVM; transPairName is the filter actually sent to the
   * presenter, either that name or an empty string for all markets.
   */
  public String mPairName;
  public String transPairName;

  /**
   * Every reload goes through here, so no request is made before initData creates the presenter or
   * while the token is empty.
   */
  private void toMyTransAction() {
    if (mPresenter != null && !UserSession.getInstance().getToken().isEmpty()) {
      mPresenter.loadOpenTrust(transPairName);
    }
  }

  /**
   * 监听币对变化
   */
  public void changePair(MarketsDetailVo vo) {
    isChange = true;
    mPairName = vo.getName();
    // A market change always resets the filter to that market, which drops an earlier all-markets
    // choice.
    transPairName = mPairName;
    // When textBitKind is null the label is skipped, but the filter still changes and a reload is
    // still attempted.
    if (textBitKind != null) {
      textBitKind.bindTextKey("order_cur_coinpair");
    }
    toMyTransAction();
  }

  @OnClick({R.id.text_bit_kind, R.id.btn_cancelall, R.id.fl_stopLimit, R.id.fl_history_entrust})
  public void onViewClicked(View view) {
    // Cancel-all is guarded by the presenter's own check, which a check here would make reject
    // the same tap.
    if (view.getId() != R.id.btn_cancelall && ClickDebouncer.isRapidClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.fl_history_entrust:
        OrderHisActivity.start(getActivity(), transPairName, 0);
        break;
      case R.id.fl_stopLimit:
        PlanTrustHisActivity.start(getActivity());
        break;
      case R.id.btn_cancelall:
        // Passes the orders currently shown to the presenter.
        mPresenter.cancelAll(mData, getActivity());
        break;
      case R.id.text_bit_kind:
        showPopWindow();
        break;
    }
  }

  /**
   * 显示popWindow ,可选:只看当前币对, 全部币对
   */
  public void showPopWindow() {

    View contentView = LayoutInflater.from(getActivity())
            .inflate(R.layout.popwidow_order_type, null);
    final PopupWindow popupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT);
    // Focusable together with outside-touchable lets a tap outside the popup dismiss it.
    popupWindow.setFocusable(true);
    popupWindow.setOutsideTouchable(true);
    //设置各个控件的点击响应
    TextView presentDeal = (TextView) contentView.findViewById(R.id.pop_btn_present_deal);
    TextView allDeal = (TextView) contentView.findViewById(R.id.pop_btn_all_deal);
    // 当前币对
    presentDeal.setOnClickListener(view -> {
      transPairName = mPairName;
      textBitKind.bindTextKey("order_cur_coinpair");
      popupWindow.dismiss();
      toMyTransAction();
    });
    // 全部币对
    allDeal.setOnClickListener(v -> {
      // An empty name is the all-markets filter for loadOpenTrust.
      transPairName = "";
      textBitKind.bindTextKey("order_all_coinpair");
      popupWindow.dismiss();
      toMyTransAction();
    });
    // Anchored below the filter label and shifted 5 pixels to the left.
    popupWindow.showAsDropDown(textBitKind, -5, 0); // 设置窗口位置
  }
}
