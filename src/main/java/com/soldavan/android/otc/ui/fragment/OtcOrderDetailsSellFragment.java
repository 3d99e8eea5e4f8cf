/*
 * Shows one OTC order's details and redraws the screen for order status "1" to "4". The
 * counterpart is the userDealInfo entry whose role id differs from the session uid. The presenter
 * answers through the OrderEvaluateView callbacks. showOtcOrderDetailsData rebuilds the views only
 * when the status changes, while the opposite payment list, the saved evaluation and the password
 * check arrive through their own callbacks and are kept in fields. Trust and evaluation taps go
 * through one debounced RxJava stream built in initData, and a CountDownTimer rewrites the status
 * text every second while the status is "1". Payment detail fragments are created lazily as child
 * fragments in fl_content and switched by hiding all of them and showing one.
 */
package com.soldavan.android.otc.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOrderWarningVo;
import com.soldavan.android.common.widget.dialog.ActionSheetDialog;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.adapter.OtcOppositePaymentItemRecyclerAdapter;
import com.soldavan.android.otc.im.OTCIMActivity;
import com.soldavan.android.otc.model.OtcOrderDetailsOppositePaymentVo;
import com.soldavan.android.otc.model.OtcOrderDetailsVo;
import com.soldavan.android.otc.model.OtcOrderEvaluationVo;
import com.soldavan.android.otc.model.OtcVo;
import com.soldavan.android.otc.presenter.OtcOrderDetailsPresenter;
import com.soldavan.android.otc.ui.dialog.OtcUnBindPhoneDialog;
import com.soldavan.android.otc.ui.popwindows.WarningKYCNamePop;
import com.soldavan.android.otc.widget.OTCNormalItemView;
import com.soldavan.android.otc.widget.PraiseView;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import app.event.EventMessage;
import app.util.MathUtils;
import app.util.ClipboardUtil;
import app.util.ToastUtil;
import app.util.DateUtil;
import app.util.DialogUtil;
import app.util.DisplayUtil;
import app.util.ClickDebouncer;
import app.util.NumberFormatUtils;
import app.i18n.StringResolver;
import otc.trade.view.BasePresenter2;
import otc.trade.view.OrderEvaluateView;
import order.unread.UnReadCountStore;
import app.util2.DialogLauncher;
import order.floating.FloatingButtonFactory;
import order.floating.FloatingButton;
import app.account.session.UserSession;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Implements OrderEvaluateView so the presenter created in initData can push results back here;
 * setPresenter and showOrderCancelData have empty bodies.
 */
public class OtcOrderDetailsSellFragment extends BaseFragment implements OrderEvaluateView {
    //评价
    public static final int TYPE_EVALUATION = 1;
    //是否信任
    public static final int TYPE_IS_TRUST = 2;

    @BindView(R2.id.sv_container)
    public ScrollView mSvContainer;
    @BindView(R2.id.ck_tv_order_detail_white)
    public SuperTextView mCkTvOrderDetailWhite;
    @BindView(R2.id.ck_tv_order_detail_blue)
    public SuperTextView mCkTvOrderDetailBlue;
    @BindView(R2.id.ck_ll_order1)
    public LinearLayout mCkLlOrder1;
    @BindView(R2.id.ll_bt_container)
    public LinearLayout mLlBtContainer;
    @BindView(R2.id.tv_order_type)
    public SuperTextView mTvOrderType;
    @BindView(R2.id.oi_order_type)
    public OTCNormalItemView mOiOrderType;
    @BindView(R2.id.iv_order_type)
    public ImageView mIvOrderType;
    @BindView(R2.id.fl_content)
    public FrameLayout mFlContent;
    @BindView(R2.id.show_ll_buyer_seller_type)
    public LinearLayout mShowLlBuyerSellerType;
    @BindView(R2.id.tv_otc_order_detail_buyer_seller_type)
    public OTCNormalItemView mTvOtcOrderDetailBuyerSellerType;
    @BindView(R2.id.vb_ll_buyer_seller)
    public LinearLayout mVbLlBuyerSeller;
    @BindView(R2.id.vb_ll_payment_1)
    public RelativeLayout mVbLlPayment1;
    @BindView(R2.id.vb_ll_payment_switch)
    public LinearLayout mVbLlPaymentSwitch;
    @BindView(R2.id.tv_otc_order_detail_order_id_num)
    public OTCNormalItemView mTvOtcOrderDetailOrderIdNum;
    @BindView(R2.id.tv_otc_order_detail_unit_price_num)
    public OTCNormalItemView mTvOtcOrderDetailUnitPriceNum;

    @BindView(R2.id.tv_otc_order_detail_number_num)
    public OTCNormalItemView mTvOtcOrderDetailNumberNum;
    @BindView(R2.id.tv_otc_order_detail_price_num)
    public OTCNormalItemView mTvOtcOrderDetailPriceNum;
    @BindView(R2.id.tv_otc_order_nickname)
    public OTCNormalItemView mTvOtcOrderNickname;
    @BindView(R2.id.tv_otc_order_pay_timer)
    public OTCNormalItemView mTvOtcOrderPayTimer;
    @BindView(R2.id.tv_otc_order_complete_num)
    public OTCNormalItemView mTvOtcOrderCompleteNum;
    @BindView(R2.id.pv_praise)
    public PraiseView mPvPraise;
    @BindView(R2.id.tv_otc_order_rate_num)
    public OTCNormalItemView mTvOtcOrderRateNum;
    @BindView(R2.id.vb_tv_otc_order_buyer_seller_msg)
    public OTCNormalItemView mVbTvOtcOrderBuyerSellerMsg;
    @BindView(R2.id.vb_tv_otc_order_payment_way)
    public OTCNormalItemView mVbTvOtcOrderPaymentWay;
    @BindView(R2.id.vb_tv_otc_order_payment_time)
    public OTCNormalItemView mVbTvOtcOrderPaymentTime;
    @BindView(R2.id.rlv_mine_payment_way_list)
    public RecyclerView mRlvMinePaymentWayList;

    /**
     * Child fragment manager, set in initWidget; the payment detail fragments are added to it.
     */
    public FragmentManager mFragmentManager;
    /**
     * The transaction opened by setTabSelection; hideFragment only adds hides to it, so it must be
     * begun before hideFragment runs.
     */
    public FragmentTransaction mTransaction;
    public OtcOppositePaymentItemRecyclerAdapter mOppositePaymentAdapter;
    public String mOrderId;
    /**
     * Set only by showOtcOrderDetailsOppositePaymentData. The status "1" and "2" branches read it
     * during a rebuild, so a list that arrives after the rebuild is bound only at the next status
     * change.
     */
    public List<OtcOrderDetailsOppositePaymentVo> mOppositePaymentList;
    public OtcOrderDetailsPaymentAlipayFragment mPaymentAlipayFragment;
    public OtcOrderDetailsPaymentWeChatFragment mPaymentWeChatFragment;
    public OtcOrderDetailsPaymentBankFragment mPaymentBankFragment;

    public OtcOrderDetailsPaymentPaypalFragment mPaypaPaypalFragment;
    public OtcOrderDetailsPaymentMoneyFragment mPaymentMoneygramFragment;
    public OtcOrderDetailsPaymentNetellerFragment mPaymentNetellerFragment;
    public OtcOrderDetailsPaymentWesternFragment mPaymentWesternFragment;
    /**
     * s_payment_id of the last clicked payment item; it is parsed with Integer.valueOf, so it must
     * be a decimal string.
     */
    public String mPaymentId;
    public OtcOrderDetailsPresenter mOrderDetailsPresenter;
    /**
     * Replaced on every detail response, even when the status is unchanged, so the countdown and
     * click handlers always read the newest order data.
     */
    public OtcOrderDetailsVo.OrderInfoBean mOrderInfo;
    /**
     * The order passed in through getInstance; showCertification keys its warning record on this
     * object's order id.
     */
    public OtcOrderDetailsVo mOtcOrderVo;
    public String mRealName;
    public String mNickName;
    public String mCoinName;
    public String mAbbreviate;
    /**
     * 1 when the bad radio is pressed, 3 for the good one, or the grade loaded from the server;
     * putEvaluation sends it after the debounce.
     */
    public int mGrade;
    /**
     * Captured when the debounced stream in initData is subscribed; listeners null-check it so a
     * tap before that point emits nothing.
     */
    public ObservableEmitter mEmitter;
    /**
     * Countdown used only for status "1". initEndOrderTime replaces it each time, and it is
     * cancelled in onStop and before any other status is drawn.
     */
    public CountDownTimer mEndOrderTime;
    public FloatingButton msgFloatViewProxy;
    public FrameLayout contentParent;
    public FloatingButton phoneFloatViewProxy;
    /**
     * Status last drawn; the empty start value matches no status, so the first response always
     * triggers a full rebuild.
     */
    public String currentState = "";
    @BindView(R2.id.tv_authentication_msg)
    public SuperTextView mTvAuthenticationMsg;
    @BindView(R2.id.show_tv_trading_tips)
    public SuperTextView mShowTvTradingTips;
    @BindView(R2.id.oi_trading_tips)
    public OTCNormalItemView mOiTradingTips;
    @BindView(R2.id.vb_oi_evaluation)
    public OTCNormalItemView mVbOiEvaluation;
    @BindView(R2.id.rb_good)
    public RadioButton mRbGood;
    @BindView(R2.id.rb_bad)
    public RadioButton mRbBad;
    @BindView(R2.id.rb_evaluation)
    public RadioGroup mRbEvaluation;
    @BindView(R2.id.vb_ll_trading_tips)
    public LinearLayout mVbLlTradingTips;
    @BindView(R2.id.vb_oi_trust)
    public OTCNormalItemView mVbOiTrust;
    @BindView(R2.id.cb_trust)
    public CheckBox mCbTrust;

    /**
     * 根据两种文案中较宽的一个设置按钮宽度
     */
    private void fixTrustButtonWidth() {
        // Both labels are measured because the trust listener swaps the checkbox text between
        // them.
        String unEditable = StringResolver.translate("AddToTrusted");
        String editable = StringResolver.translate("trusted_added");

        // A 13sp Paint measures each label so the checkbox width fits the longer text and does not
        // jump when the label flips.
        Paint paint = new Paint();
        paint.setTextSize(DisplayUtil.spToPxGlobal(13));
        Rect rect = new Rect();
        paint.getTextBounds(unEditable, 0, unEditable.length(), rect);
        int unEditableWidth = rect.width();
        paint.getTextBounds(editable, 0, editable.length(), rect);
        int editableWidth = rect.width();
        // Worked example: labels measuring 120 px and 150 px keep 150 px, then 41 dp, converted to
        // pixels, is added on top.
        int width = editableWidth > unEditableWidth ? editableWidth : unEditableWidth;
        width += DisplayUtil.dipToPxTypedValue(41);
        mCbTrust.setWidth(width);
    }

    /**
     * 获取实例
     */
    public static OtcOrderDetailsSellFragment getInstance(OtcOrderDetailsVo otcOrderVo) {
        // Packs the order as a Parcelable under "otcOrderVo", the key initWidget reads back, so
        // the fragment should be built through this method.
        Bundle args = new Bundle();
        args.putParcelable("otcOrderVo", otcOrderVo);
        OtcOrderDetailsSellFragment fragment = new OtcOrderDetailsSellFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otc_order_detail_sell;
    }

    /**
     * 获取otc订单详情
     */
    public void getOtcOrderDetailsData() {
        // Passes null and the current mOrderId; the result comes back through
        // showOtcOrderDetailsData.
        mOrderDetailsPresenter.loadOrderDetails(null, mOrderId);
    }

    @Override
    public void initData() {
        // The subscribe callback only stores the emitter, and the trust and evaluation listeners
        // push values through it later. debounce keeps the last value after 500 ms of quiet, so
        // repeated taps send one request. Both types share this stream, so if an evaluation and a
        // trust change land within 500 ms only the later one reaches the presenter.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @SuppressLint("CheckResult")
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                mEmitter = emitter;
            }
        }).debounce(500, TimeUnit.MILLISECONDS).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                // debounce without a scheduler argument emits on RxJava's computation scheduler,
                // so these presenter calls run off the main thread.
                switch (integer) {
                    case TYPE_EVALUATION:
                        //评价
                        mOrderDetailsPresenter.putEvaluation(mOrderId, mGrade);
                        break;
                    case TYPE_IS_TRUST:
                        //是否信任
                        mOrderDetailsPresenter.loadOrderEvaluation(getActivity(), mOrderId);
                        break;
                }
            }
        });
        // Registered as a lifecycle observer so the presenter receives this fragment's lifecycle
        // events; the loads in onResume and onEventComing depend on it existing.
        mOrderDetailsPresenter = new OtcOrderDetailsPresenter(this);
        getLifecycle().addObserver(mOrderDetailsPresenter);
    }

    @Override
    public void initWidget(View view) {
        initEvent();
        // Reads the order from the arguments; if it is absent, mOrderInfo and mOrderId stay null
        // until the first detail response fills them.
        mOtcOrderVo = getArguments().getParcelable("otcOrderVo");
        if (null != mOtcOrderVo) {
            mOrderInfo = mOtcOrderVo.getOrderInfo();
            mOrderId = mOrderInfo.getOrder_id();
        }

        mFragmentManager = getChildFragmentManager();
        // Every status-dependent view starts hidden before any data arrives.
        initOrderState();
        initPaymentRecycler();
        if (getActivity() != null) {
            // The floating buttons are attached to the activity's android.R.id.content frame, so
            // they sit above the whole screen, not inside this fragment's layout.
            contentParent = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            // The lambda reads mOrderId when clicked, so the chat opens for the id most recently
            // set by showOtcOrderDetailsData.
            msgFloatViewProxy = FloatingButtonFactory.create(2, contentParent);
            msgFloatViewProxy.setClickListener((view1) -> {
                OTCIMActivity.start(getContext(), mOrderId, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            });
            // Its click listener is attached in showOtcOrderDetailsData, once the counterpart's
            // mobile is known.
            phoneFloatViewProxy = FloatingButtonFactory.create(3, contentParent);

        }
    }

    @Override
    public void onEventComing(EventMessage eventMessage) {
        // Any other event code is ignored.
        int eventType = eventMessage.getCode();
        // 收到这两类事件时重新加载订单详情
        switch (eventType) {
            case 10000023:
            case 10000020:
                getOtcOrderDetailsData();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. showOtcOrderDetailsData only restarts the payment countdown
        // unless the status has changed.
        getOtcOrderDetailsData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the per-second redraw while the fragment is not visible; onResume's reload
        // restarts the countdown through the same-status branch while the status is still "1".
        if (null != mEndOrderTime) {
            mEndOrderTime.cancel();
        }
    }

    @OnClick({R2.id.tv_otc_order_detail_buyer_seller_type, R2.id.oi_trading_tips, R2.id.ck_tv_order_detail_white,
            R2.id.ck_tv_order_detail_blue})
    public void onViewClicked(View view) {
        int i = view.getId();
        Bundle bundle = new Bundle();
        // Taps that ClickDebouncer reports as too rapid are dropped before any handler runs.
        if (ClickDebouncer.isRapidClick()) {
            return;
        }
        if (i == R.id.tv_otc_order_detail_buyer_seller_type) {
            // toggleExpand's return value decides the panel: true hides the content below the
            // item, false shows it.
            if (mTvOtcOrderDetailBuyerSellerType.toggleExpand()) {
                mShowLlBuyerSellerType.setVisibility(View.GONE);
            } else {
                mShowLlBuyerSellerType.setVisibility(View.VISIBLE);
            }
        } else if (i == R.id.oi_trading_tips) {
            if (mOiTradingTips.toggleExpand()) {
                mShowTvTradingTips.setVisibility(View.GONE);
            } else {
                mShowTvTradingTips.setVisibility(View.VISIBLE);
            }
        } else if (i == R.id.ck_tv_order_detail_white) {
            // Both bottom buttons act on the last loaded status. For "1" and "4"
            // showOtcOrderDetailsData hides the button container, and these cases do nothing.
            switch (mOrderInfo.getStatus()) {
                case "1":
                    //待付款

                    break;
                case "2":
                    //已付款，待放币,申诉
                    Intent it = new Intent(getActivity(), ZopimChatActivity.class);
                    // Status "2": the white button, labelled trade_dispute, opens the Zopim chat
                    // activity.
                    startActivity(it);

                    break;
                // Status "3": the white button, labelled BackItem, closes the host activity.
                case "3":
                    //订单完成，返回
                    getActivity().finish();

                    break;
                case "4":
                    //订单已取消

                    break;
            }
        } else if (i == R.id.ck_tv_order_detail_blue) {
            switch (mOrderInfo.getStatus()) {
                case "1":
                    //待付款
                    break;
                // Status "2": the blue button, labelled otc_confirmReleaseCoin, asks the presenter
                // to check password authentication; the answer returns in
                // showOtcOrderPasswordAuthentification.
                case "2":
                    //已付款，待放币,确认放币
                    mOrderDetailsPresenter.checkPasswordAuthentication(getActivity(), mOrderId);
                    break;
                case "3":
                    //订单完成，查看资产

                    Intent intent = new Intent();
                    intent.putExtra("status", 1);
                    // The funds screen is opened by an implicit intent whose action is the package
                    // name plus this path, with extra status 1; it resolves only if some activity
                    // declares that action in an intent filter.
                    intent.setAction(getActivity().getPackageName() + ".funds.ui.activity.FundsActivity");
                    startActivity(intent);

                    break;
                case "4":
                    //订单已取消
                    break;
            }
        }
    }

    /**
     * 设置selection
     */
    public void setTabSelection(int paymentId) {
        // 开启一个Fragment事务
        mTransaction = mFragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment
        hideFragment();
        // Each id from 1 to 7 maps to its own fragment field. An id outside that range leaves
        // every fragment hidden and commits only the hides.
        switch (paymentId) {
            case 1:
                if (mPaymentAlipayFragment == null) {
                    // 如果AlipayFragment为空，则创建一个并添加到界面上
                    mPaymentAlipayFragment = OtcOrderDetailsPaymentAlipayFragment.getInstance(mOrderId, paymentId);
                    // A new fragment gets mOrderId and the payment id and is added to fl_content;
                    // later calls only show it, so each kind is created at most once per instance
                    // of this fragment.
                    mTransaction.add(R.id.fl_content, mPaymentAlipayFragment);
                } else {
                    // 如果AlipayFragment不为空，则直接将它显示出来
                    mTransaction.show(mPaymentAlipayFragment);
                }
                break;
            case 2:
                if (mPaymentWeChatFragment == null) {
                    // 如果WeChatFragment为空，则创建一个并添加到界面上
                    mPaymentWeChatFragment = OtcOrderDetailsPaymentWeChatFragment.getInstance(mOrderId, paymentId);
                    mTransaction.add(R.id.fl_content, mPaymentWeChatFragment);
                } else {
                    // 如果WeChatFragment不为空，则直接将它显示出来
                    mTransaction.show(mPaymentWeChatFragment);
                }
                break;
            case 3:
                if (mPaymentBankFragment == null) {
                    // 如果BankFragment为空，则创建一个并添加到界面上
                    mPaymentBankFragment = OtcOrderDetailsPaymentBankFragment.getInstance(mOrderId, paymentId);
                    mTransaction.add(R.id.fl_content, mPaymentBankFragment);
                } else {
                    // 如果BankFragment不为空，则直接将它显示出来
                    mTransaction.show(mPaymentBankFragment);
                }
                break;
            case 4:
                if (mPaymentWesternFragment == null) {
                    // 如果WesternFragment为空，则创建一个并添加到界面上
                    mPaymentWesternFragment = OtcOrderDetailsPaymentWesternFragment.getInstance(mOrderId, paymentId);
                    mTransaction.add(R.id.fl_content, mPaymentWesternFragment);
                } else {
                    // 如果WesternFragment不为空，则直接将它显示出来
                    mTransaction.show(mPaymentWesternFragment);
                }
                break;
            case 5:
                if (mPaymentMoneygramFragment == null) {
                    // 如果MoneygramFragment为空，则创建一个并添加到界面上
                    mPaymentMoneygramFragment = OtcOrderDetailsPaymentMoneyFragment.getInstance(mOrderId, paymentId);
                    mTransaction.add(R.id.fl_content, mPaymentMoneygramFragment);
                } else {
                    // 如果MoneygramFragment不为空，则直接将它显示出来
                    mTransaction.show(mPaymentMoneygramFragment);
                }

                break;
            case 6:
                if (mPaymentNetellerFragment == null) {
                    // 如果NetellerFragment为空，则创建一个并添加到界面上
                    mPaymentNetellerFragment = OtcOrderDetailsPaymentNetellerFragment.getInstance(mOrderId, paymentId);
                    mTransaction.add(R.id.fl_content, mPaymentNetellerFragment);
                } else {
                    // 如果NetellerFragment不为空，则直接将它显示出来
                    mTransaction.show(mPaymentNetellerFragment);
                }
                break;
            case 7:
                if (mPaypaPaypalFragment == null) {
                    // 如果PaypalFragment为空，则创建一个并添加到界面上
                    mPaypaPaypalFragment = OtcOrderDetailsPaymentPaypalFragment.getInstance(mOrderId, paymentId);
                    mTransaction.add(R.id.fl_content, mPaypaPaypalFragment);
                } else {
                    // 如果PaypalFragment不为空，则直接将它显示出来
                    mTransaction.show(mPaypaPaypalFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch commit even after the host's state was saved,
        // but such a change can be lost when that state is restored.
        mTransaction.commitAllowingStateLoss();

    }

    /**
     * 设置对方支付方式列表
     */
    private void initPaymentRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The list is horizontal. Every item except the last adapter item gets a 20dp right gap.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlvMinePaymentWayList.setLayoutManager(layoutManager);

        mRlvMinePaymentWayList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Example: with 3 items, positions 0 and 1 get the 20 dp right offset and position
                // 2 gets none.
                if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) {
                    outRect.right = DisplayUtil.dipToPxTypedValue(20);
                }
            }
        });
        mOppositePaymentAdapter = new OtcOppositePaymentItemRecyclerAdapter(null);
        mRlvMinePaymentWayList.setAdapter(mOppositePaymentAdapter);
        mOppositePaymentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The tapped item's selection is toggled, then isSelected decides: a selected item
                // shows its fragment in fl_content, and an unselected one hides fl_content
                // entirely.
                mPaymentId = mOppositePaymentAdapter.getData().get(position).getS_payment_id();
                mOppositePaymentAdapter.toggleSelection(position);
                if (mOppositePaymentAdapter.getData().get(position).isSelected()) {
                    setTabSelection(Integer.valueOf(mPaymentId));
                    mFlContent.setVisibility(View.VISIBLE);
                } else {
                    mFlContent.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 初始化所有布局状态
     */
    private void initOrderState() {
        // Hides every status-dependent section and both bottom buttons, and resets the title
        // style, so no view from the previous status survives; showOtcOrderDetailsData calls this
        // before drawing each new status.
        mVbTvOtcOrderBuyerSellerMsg.setVisibility(View.GONE);
        mVbTvOtcOrderPaymentWay.setVisibility(View.GONE);
        mVbTvOtcOrderPaymentTime.setVisibility(View.GONE);
        mVbLlBuyerSeller.setVisibility(View.GONE);
        mShowLlBuyerSellerType.setVisibility(View.GONE);
        mVbLlPaymentSwitch.setVisibility(View.GONE);
        mVbLlPayment1.setVisibility(View.GONE);
        mFlContent.setVisibility(View.GONE);
        mVbLlTradingTips.setVisibility(View.GONE);
        mShowTvTradingTips.setVisibility(View.GONE);

        mVbOiEvaluation.setVisibility(View.GONE);
        mVbOiTrust.setVisibility(View.GONE);

        mCkTvOrderDetailWhite.setVisibility(View.GONE);
        mCkTvOrderDetailBlue.setVisibility(View.GONE);
        mOiOrderType.resetTitleStyle();
        mTvOrderType.setVisibility(View.VISIBLE);
        // Default label; showOtcOrderEvaluation and the checkbox listener set the real one later.
        mCbTrust.setText(StringResolver.translate("trusted_added"));
    }

    /**
     * fragment hide
     */

    private void hideFragment() {
        // Hides every payment fragment created so far and skips the ones never created.
        if (mPaymentAlipayFragment != null) {
            mTransaction.hide(mPaymentAlipayFragment);
        }
        if (mPaymentWeChatFragment != null) {
            mTransaction.hide(mPaymentWeChatFragment);
        }
        if (mPaymentBankFragment != null) {
            mTransaction.hide(mPaymentBankFragment);
        }
        if (mPaymentWesternFragment != null) {
            mTransaction.hide(mPaymentWesternFragment);
        }
        if (mPaymentMoneygramFragment != null) {
            mTransaction.hide(mPaymentMoneygramFragment);
        }
        if (mPaymentNetellerFragment != null) {
            mTransaction.hide(mPaymentNetellerFragment);
        }
        if (mPaypaPaypalFragment != null) {
            mTransaction.hide(mPaypaPaypalFragment);
        }
    }

    public void showMsgView() {
        // Pushes the stored unread chat count for the current order id to the message button.
        Integer imUnReadCount = UnReadCountStore.getInstance().getCount(mOrderId);
        msgFloatViewProxy.update(imUnReadCount);
    }

    @Override
    public void showOtcOrderDetailsData(OtcOrderDetailsVo otcOrderDetailsVo) {
        mOrderInfo = otcOrderDetailsVo.getOrderInfo();
        // The view is rebuilt only when the status changes. currentState starts as "", so the
        // first response always gets through. Later reloads with the same status only restart the
        // payment countdown and change nothing else, including mOrderId and the phone listener.
        if (currentState.equals(mOrderInfo.getStatus())) {
            if ("1".equals(currentState)) {
                if (mEndOrderTime != null) {
                    mEndOrderTime.cancel();
                }
                // Example: payment_time 1900 and currentTime 1000 give 900, which initEndOrderTime
                // treats as seconds, a 15-minute countdown. The old timer is cancelled first so
                // two timers never write the status text.
                initEndOrderTime(Long.valueOf(mOrderInfo.getPayment_time()) - otcOrderDetailsVo.getCurrentTime());
                mEndOrderTime.start();
            }
            return;
        } else {
            currentState = mOrderInfo.getStatus();
        }
        // From here on the code runs only on a status change, so mOrderId, the unread count and
        // the phone listener are refreshed only then.
        mOrderId = mOrderInfo.getOrder_id();
        showMsgView();

        // Checks run in order: if the session's own account has no bound mobile, a dialog opens;
        // if the order has no counterpart mobile, a toast shows; otherwise an action sheet offers
        // copy and call.
        phoneFloatViewProxy.setClickListener((view) -> {
            if (!UserSession.getInstance().getUserInfo().isBindMobile()) {
                new OtcUnBindPhoneDialog().show(getChildFragmentManager(), null);
            } else if (TextUtils.isEmpty(mOrderInfo.getMobile())) {
                ToastUtil.updateFormattedToast("user_not_bind_phone");
            } else {
                String mobile = mOrderInfo.getMobile();
                String areacode = mOrderInfo.getAreacode();
                ActionSheetDialog actionSheetDialog = ActionSheetDialog.create(getContext());
                // Example: areacode "44" and mobile "123456" show "+44 123456" in the title, while
                // copy and dial both use "+44123456" with no space.
                actionSheetDialog.setTitle(StringResolver.translate("buyerPhoneNumber") + "\n" + "+" + areacode + " " + mobile, 18, getResources().getColor(R.color.black));
                actionSheetDialog.setCancelStyle("Cancel", 18, getContext().getResources().getColor(R.color.blue46));
                actionSheetDialog.setItemTextColor(getContext().getResources().getColor(R.color.blue46));
                actionSheetDialog.setItemTextSize(18);
                actionSheetDialog.addItem("otc_copy_phone", index -> {
                    ClipboardUtil.copyToClipboard("+" + areacode + mobile);
                });
                actionSheetDialog.addItem("otc_call", index -> {
                    Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse("tel:+" + areacode + mobile));
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(phoneIntent);
                });
                actionSheetDialog.show();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Clears the previous status's views before the new status is drawn below.
        initOrderState();
        // Coin name and currency abbreviation come from the local database by the ad's ids; the
        // coin name is upper-cased for every label that uses it.
        mCoinName = BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(otcOrderDetailsVo.getAdInfo().getS_otc_coin_id()).toUpperCase();
        mAbbreviate = BitZDataBase.getInstance().getOtcCurrencyDao().getAbbreviateById(otcOrderDetailsVo.getAdInfo().getS_currency_id());
        OtcOrderDetailsVo.OrderInfoBean orderInfoVo = otcOrderDetailsVo.getOrderInfo();
        mTvOtcOrderDetailOrderIdNum.setValue(orderInfoVo.getOrder_id());
        mTvOtcOrderDetailUnitPriceNum.setValue(NumberFormatUtils.addThousandsSeparators(orderInfoVo.getPrice()) + " " + mAbbreviate + "/" + mCoinName);
        mTvOtcOrderDetailNumberNum.setValue(NumberFormatUtils.addThousandsSeparators(orderInfoVo.getNumber()) + " " + mCoinName);
        mTvOtcOrderDetailPriceNum.setValue(NumberFormatUtils.addThousandsSeparators(NumberFormatUtils.toTwoDecimals(orderInfoVo.getAmount_money() ) ));
        mTvOtcOrderDetailPriceNum.setUnit(mAbbreviate);
        Map<String, OtcOrderDetailsVo.UserDealInfoBean> userDealInfo = otcOrderDetailsVo.getUserDealInfo();
        // Every entry whose u_role_id differs from the session uid writes the counterpart fields,
        // so if several match, the last in the map's iteration order wins.
        ArrayList<OtcOrderDetailsVo.UserDealInfoBean> objectArrayList = new ArrayList<>(userDealInfo.values());
        for (OtcOrderDetailsVo.UserDealInfoBean it : objectArrayList) {
            if (!it.getU_role_id().equals(UserSession.getInstance().getUid())) {
                mNickName = it.getNick_name();
                mTvOtcOrderNickname.setValue(it.getNick_name());
                mTvOtcOrderPayTimer.setValue(DateUtil.formatDuration(it.getAvg_payment_time()));
                mTvOtcOrderCompleteNum.setValue(it.getTrade_num());
                // If either count is zero the praise view is left unchanged, which also keeps the
                // division below from dividing by zero.
                if (Double.valueOf(it.getAppraise_good_value()) == 0 || Double.valueOf(it.getAppraise_value()) == 0) {
                } else {
                    try {
                        // Worked example: a ratio of 0.95 times 10 is 9.5, and minus 9 gives 0.5;
                        // a ratio of 0.80 gives -1, clamped to 0. Only ratios above 0.9 give a
                        // positive value, and 1.0 gives 1.
                        Double aDouble = MathUtils.divide(Double.valueOf(it.getAppraise_good_value() ), Double.valueOf(it.getAppraise_value()), 2);
                        Double scale = aDouble * 10;
                        scale = scale - 9;
                        mPvPraise.setPercent(scale > 0 ? scale : 0);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }

                // The authentication message is replaced only for a non-empty real name; otherwise
                // it keeps its earlier text.
                mRealName = it.getRealName();
                mTvOtcOrderDetailBuyerSellerType.setUnit(mRealName);
                if (!TextUtils.isEmpty(mRealName)) {
                    mTvAuthenticationMsg.setTextValue(ClipboardUtil.formatColoredHtml("otcRealNameSellerTip", getResources().getColor(R.color.blue), mRealName));
                }
            }
        }

        switch (mOrderInfo.getStatus()) {
            // Status "4": hides the bottom buttons and the phone button and shows the cancel time.
            // cancel_type must parse as an integer: 4 picks buyer_cancel_order, 6 picks
            // buyer_overtime_unpaid, anything else system_cancel.
            case "4":
                if (mEndOrderTime != null) {
                    mEndOrderTime.cancel();
                }
                mLlBtContainer.setVisibility(View.GONE);
                mTvOtcOrderDetailPriceNum.resetValueStyle();
                mTvOtcOrderDetailPriceNum.setValueUnitColor(ContextCompat.getColor(getActivity(), R.color.black3a));
                mVbTvOtcOrderBuyerSellerMsg.setVisibility(View.VISIBLE);
                mVbTvOtcOrderBuyerSellerMsg.setUnit(mNickName);
                mVbTvOtcOrderPaymentTime.setVisibility(View.VISIBLE);
                mVbTvOtcOrderPaymentTime.setTitleKey("otc_cancle_time");
                // updated_time is multiplied by 1000 before formatting, so it is read as seconds.
                mVbTvOtcOrderPaymentTime.setValue(DateUtil.formatTimestamp(Long.valueOf(mOrderInfo.getUpdated_time()) * 1000));
                phoneFloatViewProxy.hide();
                mOiOrderType.setTitleKey("trade_has_been_cancel");
                mIvOrderType.setVisibility(View.GONE);
                int cancelType = Integer.valueOf(mOrderInfo.getCancel_type());
                if (cancelType == 4) {
                    mTvOrderType.bindTextKey("buyer_cancel_order");
                } else if (cancelType == 6) {
                    mTvOrderType.bindTextKey("buyer_overtime_unpaid");
                } else {
                    mTvOrderType.bindTextKey("system_cancel");
                }
                break;
            // Status "2": shows the payment list, if already loaded, with fl_content closed, plus
            // the counterpart section, the expanded trading tips and the dispute and confirm
            // buttons; the subtitle names the u_payment_id method and the amount.
            case "2":
                if (mEndOrderTime != null) {
                    mEndOrderTime.cancel();
                }
                mLlBtContainer.setVisibility(View.VISIBLE);
                mTvOtcOrderDetailPriceNum.setValueUnitColor(ContextCompat.getColor(getActivity(), R.color.blue));
                mVbLlPaymentSwitch.setVisibility(View.VISIBLE);
                mVbLlPayment1.setVisibility(View.VISIBLE);
                if (mOppositePaymentList != null) {
                    mOppositePaymentAdapter.setNewData(mOppositePaymentList);
                }
                mFlContent.setVisibility(View.GONE);
                mVbLlBuyerSeller.setVisibility(View.VISIBLE);
                mTvOtcOrderDetailBuyerSellerType.setUnit(mRealName);
                mVbLlTradingTips.setVisibility(View.VISIBLE);
                mShowTvTradingTips.setVisibility(View.VISIBLE);
                // toggleExpand flips the item's state rather than setting it, so it is called once
                // here, together with showing the tip text.
                mOiTradingTips.toggleExpand();
                mShowTvTradingTips.setText(ClipboardUtil.formatColoredHtml("otc_order_trading_to_remind_sell", getActivity().getResources().getColor(R.color.blue), mRealName));
                mCkTvOrderDetailWhite.setVisibility(View.VISIBLE);
                mCkTvOrderDetailWhite.bindTextKey("trade_dispute");
                mCkTvOrderDetailBlue.setVisibility(View.VISIBLE);
                mCkTvOrderDetailBlue.bindTextKey("otc_confirmReleaseCoin");
                mOiOrderType.setTitleKey("otc_wait_seller_put_coin");
                mOiOrderType.highlightTitle();
                mIvOrderType.setImageResource(R.mipmap.otc_order_status_3);
                mTvOrderType.setText(ClipboardUtil.formatColoredHtml("android_buyer_payer_money_need_check", getActivity().getResources().getColor(R.color.blue),
                        " " + mOrderDetailsPresenter.getPaymentMethodTitle(orderInfoVo.getU_payment_id()) + " ", NumberFormatUtils.addThousandsSeparators(orderInfoVo.getAmount_money()) + " " + mAbbreviate));
                break;
            // Status "3": shows the counterpart, payment method, completion time, evaluation and
            // trust rows, and the back and see-assets buttons, then loads the saved evaluation.
            case "3":
                if (mEndOrderTime != null) {
                    mEndOrderTime.cancel();
                }
                mLlBtContainer.setVisibility(View.VISIBLE);
                mVbTvOtcOrderBuyerSellerMsg.setVisibility(View.VISIBLE);
                mVbTvOtcOrderBuyerSellerMsg.setUnit(mNickName);
                mVbTvOtcOrderPaymentWay.setVisibility(View.VISIBLE);
                // A u_payment_id that is empty or "0" falls back to the first s_payment_id entry,
                // or to an empty unit when that list is null or empty.
                if (TextUtils.isEmpty(mOrderInfo.getU_payment_id()) || mOrderInfo.getU_payment_id().equals("0")) {
                    if (mOrderInfo.getS_payment_id() != null && mOrderInfo.getS_payment_id().size() > 0) {
                        mVbTvOtcOrderPaymentWay.setUnit(mOrderDetailsPresenter.getPaymentMethodTitle(mOrderInfo.getS_payment_id().get(0)));
                    } else {
                        mVbTvOtcOrderPaymentWay.setUnit("");
                    }
                } else {
                    mVbTvOtcOrderPaymentWay.setUnit(mOrderDetailsPresenter.getPaymentMethodTitle(mOrderInfo.getU_payment_id()));
                }
                mVbTvOtcOrderPaymentTime.setVisibility(View.VISIBLE);
                mVbTvOtcOrderPaymentTime.setTitleKey("Complete_Time");
                mVbTvOtcOrderPaymentTime.setValue(DateUtil.formatTimestamp(Long.valueOf(mOrderInfo.getUpdated_time()) * 1000));
                mTvOtcOrderDetailPriceNum.setValueUnitColor(ContextCompat.getColor(getActivity(), R.color.black3a));
                mTvOtcOrderDetailPriceNum.resetValueStyle();
                mVbOiEvaluation.setVisibility(View.VISIBLE);
                // The width is fixed before the row is shown, so later label changes do not resize
                // the checkbox.
                fixTrustButtonWidth();
                mVbOiTrust.setVisibility(View.VISIBLE);
                // setChecked from showOtcOrderEvaluation also triggers this listener. The label
                // always follows, but the isPressed check lets only a user tap emit TYPE_IS_TRUST.
                mCbTrust.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        mCbTrust.setText(StringResolver.translate("trusted_added"));
                    } else {
                        mCbTrust.setText(StringResolver.translate("AddToTrusted"));
                    }
                    if (mCbTrust.isPressed() || mCbTrust.isPressed()) {
                        if (mEmitter != null) {
                            mEmitter.onNext(TYPE_IS_TRUST);
                        }
                    }

                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                });

                mCkTvOrderDetailWhite.setVisibility(View.VISIBLE);
                mCkTvOrderDetailWhite.bindTextKey("BackItem");
                mCkTvOrderDetailBlue.setVisibility(View.VISIBLE);
                mCkTvOrderDetailBlue.bindTextKey("see_assets");


                // Only a pressed radio sets mGrade (bad gives 1, good gives 3) and emits
                // TYPE_EVALUATION, so restoring the saved grade does not submit it again.
                mRbEvaluation.setOnCheckedChangeListener((group, checkedId) -> {
                    if (mRbGood.isPressed() || mRbBad.isPressed()) {
                        if (checkedId == R.id.rb_bad) {
                            mGrade = 1;
                        } else if (checkedId == R.id.rb_good) {
                            mGrade = 3;
                        }

                        if (mEmitter != null) {
                            mEmitter.onNext(TYPE_EVALUATION);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
                });
                // The saved grade and trust flag come back through showOtcOrderEvaluation, after
                // the listeners above are attached.
                mOrderDetailsPresenter.loadEvaluation(mOrderId);
                mOiOrderType.setTitleKey("otc_order_fulfill");
                mIvOrderType.setImageResource(R.mipmap.otc_order_status_4);
                mTvOrderType.setText(ClipboardUtil.formatColoredHtml("android_you_have_release_coin", getActivity().getResources().getColor(R.color.blue), orderInfoVo.getNumber() + " " + mCoinName));

                break;
            // Status "1": hides the bottom buttons and shows the payment list with the first item
            // preselected and its fragment open. It also shows the counterpart section and the
            // name warning, then starts the countdown that writes the subtitle.
            case "1":
                mLlBtContainer.setVisibility(View.GONE);
                mTvOtcOrderDetailPriceNum.setValueUnitColor(ContextCompat.getColor(getActivity(), R.color.blue));

                mVbLlPaymentSwitch.setVisibility(View.VISIBLE);
                mVbLlPayment1.setVisibility(View.VISIBLE);
                mFlContent.setVisibility(View.VISIBLE);
                // get(0) and Integer.valueOf need at least one item with a decimal s_payment_id.
                if (mOppositePaymentList != null) {
                    mOppositePaymentAdapter.setNewData(mOppositePaymentList);
                    mOppositePaymentAdapter.toggleSelection(0);
                    setTabSelection(Integer.valueOf(mOppositePaymentList.get(0).getS_payment_id()));
                }
                mVbLlBuyerSeller.setVisibility(View.VISIBLE);
                mTvOtcOrderDetailBuyerSellerType.setUnit(mRealName);
                // The popup appears only while no warning record exists for this order.
                showCertification(mRealName);

                // The text is set, but this button and its container stay hidden in status "1".
                mCkTvOrderDetailBlue.bindTextKey("I_have_payed");
                mOiOrderType.setTitleKey("otc_wait_buyer_payment");
                mOiOrderType.highlightTitle();
                mIvOrderType.setImageResource(R.mipmap.otc_order_status_2);
                if (mEndOrderTime != null) {
                    mEndOrderTime.cancel();
                }
                // The length is payment_time minus the server's currentTime, in seconds; if it is
                // zero or negative, CountDownTimer.start calls onFinish at once and the cancelled
                // layout is drawn.
                initEndOrderTime(Long.valueOf(mOrderInfo.getPayment_time()) - otcOrderDetailsVo.getCurrentTime());
                mEndOrderTime.start();

                break;
        }

    }

    @Override
    public void setPresenter(BasePresenter2 presenter) {

    }

    @Override
    public void showOrderCancelData(OtcVo otcVo) {

    }

    @Override
    public void showOtcOrderDetailsOppositePaymentData(List<OtcOrderDetailsOppositePaymentVo> dataList) {
        // Only stores the list; it reaches the adapter the next time a status change rebuilds
        // status "1" or "2".
        mOppositePaymentList = dataList;
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void showOtcOrderPasswordAuthentification(OtcVo otcVo, String mOrderId) {
        Bundle bundle = new Bundle();
        // An is_check other than 1 gets a confirmation dialog naming the coin, and confirming
        // calls putCoinAndReload with "1". An is_check of 1 gets the password dialog with payment
        // id, amount, currency and order id. this.mOrderId is used, not the parameter of the same
        // name, and mCoinName must already be set by a detail response.
        if (otcVo.getIs_check() != 1) {
            DialogUtil.createConfirmDialog(getActivity(), StringResolver.translate("confrim_money_recieved", mCoinName.toUpperCase()), (di, witch) -> {
                mOrderDetailsPresenter.putCoinAndReload(getActivity(), this.mOrderId, "1");
                SensorsDataAutoTrackHelper.trackDialog(di, witch);
            }, (dialog1, witch) -> {
                dialog1.dismiss();
                SensorsDataAutoTrackHelper.trackDialog(dialog1, witch);

            }).show();
        } else {
            bundle.putString("paymentId", mOrderInfo.getU_payment_id());
            bundle.putString("money", mOrderInfo.getAmount_money());
            bundle.putString("currency", mAbbreviate);
            bundle.putString("orderId", this.mOrderId);
            DialogLauncher.showOrderInputPasswordDialog((AppCompatActivity) getActivity(), bundle);
        }
    }

    @Override
    public void showOtcOrderEvaluation(OtcOrderEvaluationVo otcOrderEvaluationVo) {
        // A grade other than 1 or 3 updates mGrade but leaves both radios as they were. The
        // isPressed checks in the listeners keep these programmatic changes from being sent back.
        mGrade = otcOrderEvaluationVo.getGrade();
        if (otcOrderEvaluationVo.getGrade() == 1) {
            mRbBad.setChecked(true);
        } else if (otcOrderEvaluationVo.getGrade() == 3) {
            mRbGood.setChecked(true);
        }

        // The label is set here too, so it matches the trust flag even before the checkbox
        // listener is attached.
        if (1 == otcOrderEvaluationVo.getIs_trust()) {
            mCbTrust.setChecked(true);
            mCbTrust.setText(StringResolver.translate("trusted_added"));
        } else {
            mCbTrust.setChecked(false);
            mCbTrust.setText(StringResolver.translate("AddToTrusted"));
        }
    }

    @Override
    public void showOtcOrderPutEvaluation(OtcOrderEvaluationVo otcOrderEvaluationVo) {
        // Shows the submitted toast and checks the radio matching the returned grade 1 or 3.
        ToastUtil.updateFormattedToast("EvaluateSubmited");
        if (otcOrderEvaluationVo.getGrade() == 1) {
            mRbBad.setChecked(true);
        } else if (otcOrderEvaluationVo.getGrade() == 3) {
            mRbGood.setChecked(true);
        }
    }

    private void initEndOrderTime(long endOrderTime) {
        // The duration is seconds converted to milliseconds, with one tick per second.
        mEndOrderTime = new CountDownTimer(endOrderTime * 1000, 1000) {
            @Override
            public void onTick(long time) {
                // Example: 125000 ms left gives "2" minutes and "5" seconds. These fill
                // buyer_must_pay_in_limit_time together with the amount, a &nbsp;, the currency
                // and verif_code, and the result is parsed as HTML.
                String s = ClipboardUtil.setHintColor(StringResolver.translate("buyer_must_pay_in_limit_time", time / 60000 + "", (int) (time % 60000 / 1000) + "", mOrderInfo.getAmount_money() + "&nbsp;" + mAbbreviate, mOrderInfo.getVerif_code()), getResources().getColor(R.color.blue));
                mTvOrderType.setTextValue(Html.fromHtml(s));
            }

            @Override
            public void onFinish() {
                // Redraws the cancelled look locally without a reload: hides the buttons and shows
                // the counterpart and cancel time. cancel_type "3", compared as a string here,
                // picks userCancel, and anything else picks system_cancel.
                if (null != mEndOrderTime) {
                    mEndOrderTime.cancel();
                }
                mLlBtContainer.setVisibility(View.GONE);

                mTvOtcOrderDetailPriceNum.setValueUnitColor(ContextCompat.getColor(getActivity(), R.color.black3a));

                mVbTvOtcOrderBuyerSellerMsg.setVisibility(View.VISIBLE);
                mVbTvOtcOrderBuyerSellerMsg.setUnit(mNickName);
                mVbTvOtcOrderPaymentTime.setVisibility(View.VISIBLE);
                mVbTvOtcOrderPaymentTime.setTitleKey("otc_cancle_time");

                mVbTvOtcOrderPaymentTime.setValue(DateUtil.formatTimestamp(Long.valueOf(mOrderInfo.getUpdated_time()) * 1000));

                mOiOrderType.setTitleKey("trade_has_been_cancel");
                if (mOrderInfo.getCancel_type().equals("3")) {
                    mTvOrderType.bindTextKey("userCancel");
                } else {
                    mTvOrderType.bindTextKey("system_cancel");
                }
            }
        };
    }

    private void showCertification(String name) {
        // Shown at most once per order on this device: the count is checked by order id, and a
        // record is inserted right after the popup shows.
        if (0 == BitZDataBase.getInstance().getOtcOrderWarningDao().countByOrderId(mOtcOrderVo.getOrderInfo().getOrder_id())) {
            // Waits for a global layout so the anchor is measured; the listener removes itself
            // first so it runs only once.
            mVbLlBuyerSeller.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mVbLlBuyerSeller.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    WarningKYCNamePop warningKYCNamePop = new WarningKYCNamePop(getContext());
                    warningKYCNamePop.show(mVbLlBuyerSeller, false, name);
                    OtcOrderWarningVo otcOrderWarningVo = new OtcOrderWarningVo(mOtcOrderVo.getOrderInfo().getOrder_id());
                    BitZDataBase.getInstance().getOtcOrderWarningDao().insert(otcOrderWarningVo);
                }
            });
        }
    }

}
