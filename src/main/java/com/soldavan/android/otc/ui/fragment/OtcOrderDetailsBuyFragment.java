/*
 * Shows one over-the-counter order from the buyer's side and redraws it whenever the order's
 * status string changes: "1" unpaid with a payment countdown, "2" paid and waiting, "3" completed
 * with rating and trust controls, "4" cancelled. getInstance stores the order in the arguments,
 * initData builds the presenter and a debounced event stream, and initWidget reads the order,
 * hides every section and builds the payment list and floating buttons. onResume and three event
 * codes call getOtcOrderDetailsData, and the show… view callbacks render each result.
 * currentState, mOrderInfo, mEndOrderTime, mGrade and mEmitter are shared between these callbacks
 * and the click handlers.
 */
package com.soldavan.android.otc.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOrderWarningVo;
import com.soldavan.android.common.widget.dialog.ActionSheetDialog;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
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

import app.account.session.UserSession;
import app.event.EventMessage;
import app.i18n.StringResolver;
import app.util.ClickDebouncer;
import app.util.ClipboardUtil;
import app.util.DateUtil;
import app.util.DisplayUtil;
import app.util.MathUtils;
import app.util.NumberFormatUtils;
import app.util.ToastUtil;
import otc.trade.view.BasePresenter2;
import otc.trade.view.OrderEvaluateView;
import app.util2.DialogLauncher;
import order.floating.FloatingButton;
import order.floating.FloatingButtonFactory;
import order.unread.UnReadCountStore;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class OtcOrderDetailsBuyFragment extends BaseFragment implements OrderEvaluateView {

    /**
     * Values pushed through mEmitter; the debounced subscriber in initData switches on them to
     * choose the presenter call.
     */
    public static final int TYPE_EVALUATION = 1;
    public static final int TYPE_IS_TRUST = 2;

    /**
     * Created in initData, so initData must run before any method that loads or submits data.
     */
    public OtcOrderDetailsPresenter mOrderDetailsPresenter;
    public OtcOrderDetailsVo mOtcOrderVo;
    public OtcOrderDetailsVo.OrderInfoBean mOrderInfo;

    public FragmentManager mFragmentManager;
    public FragmentTransaction mTransaction;

    public OtcOrderDetailsPaymentAlipayFragment mPaymentAlipayFragment;
    public OtcOrderDetailsPaymentWeChatFragment mPaymentWeChatFragment;
    public OtcOrderDetailsPaymentBankFragment mPaymentBankFragment;
    public OtcOrderDetailsPaymentWesternFragment mPaymentWesternFragment;
    public OtcOrderDetailsPaymentMoneyFragment mPaymentMoneygramFragment;
    public OtcOrderDetailsPaymentNetellerFragment mPaymentNetellerFragment;
    public OtcOrderDetailsPaymentPaypalFragment mPaypaPaypalFragment;

    /**
     * Payment countdown for status "1"; it is rebuilt on each refresh of that status and cancelled
     * in onStop and on every other status.
     */
    public CountDownTimer mEndOrderTime;
    /**
     * Status of the last full redraw, empty until the first one, so the first
     * showOtcOrderDetailsData call never takes the early-return path.
     */
    public String currentState = "";

    public String mNickName;
    public String mRealName;
    public String mPaymentId;
    public String mOrderId;
    public String mAbbreviate;
    public String mCoinName;

    public FloatingButton msgFloatViewProxy;
    public FloatingButton phoneFloatViewProxy;

    @BindView(R.id.show_ll_buyer_seller_type)
    public LinearLayout mShowLlBuyerSellerType;
    @BindView(R.id.vb_ll_payment_1)
    public RelativeLayout mVbLlPayment1;
    @BindView(R.id.vb_ll_payment_2)
    public OTCNormalItemView mVbLlPayment2;
    @BindView(R.id.vb_ll_payment_switch)
    public LinearLayout mVbLlPaymentSwitch;
    @BindView(R.id.fl_content)
    public FrameLayout mFlContent;
    @BindView(R.id.vb_ll_trading_tips)
    public LinearLayout mVbLlTradingTips;
    @BindView(R.id.show_tv_trading_tips)
    public SuperTextView mShowTvTradingTips;
    @BindView(R.id.ll_bt_container)
    public LinearLayout mLlBtContainer;
    @BindView(R.id.ck_tv_order_detail_white)
    public SuperTextView mCkTvOrderDetailWhite;
    @BindView(R.id.ck_tv_order_detail_blue)
    public SuperTextView mCkTvOrderDetailBlue;
    @BindView(R.id.ck_ll_order_1)
    public LinearLayout mCkLlOrder1;
    @BindView(R.id.vb_ll_buyer_seller)
    public LinearLayout mVbLlBuyerSeller;
    @BindView(R.id.tv_authentication_msg)
    public SuperTextView mTvAuthenticationMsg;
    @BindView(R.id.oi_order_type)
    public OTCNormalItemView mOiOrderType;
    @BindView(R.id.iv_order_type)
    public ImageView mIvOrderType;
    @BindView(R.id.tv_order_type)
    public SuperTextView mTvOrderType;
    @BindView(R.id.tv_otc_order_detail_buyer_seller_type)
    public OTCNormalItemView mTvOtcOrderDetailBuyerSellerType;
    @BindView(R.id.tv_otc_order_detail_order_id_num)
    public OTCNormalItemView mTvOtcOrderDetailOrderIdNum;
    @BindView(R.id.tv_otc_order_detail_unit_price_num)
    public OTCNormalItemView mTvOtcOrderDetailUnitPriceNum;
    @BindView(R.id.tv_otc_order_detail_number_num)
    public OTCNormalItemView mTvOtcOrderDetailNumberNum;
    @BindView(R.id.tv_otc_order_detail_price_num)
    public OTCNormalItemView mTvOtcOrderDetailPriceNum;
    @BindView(R.id.tv_otc_order_nickname)
    public OTCNormalItemView mTvOtcOrderNickname;
    @BindView(R.id.tv_otc_order_rate_num)
    public OTCNormalItemView mTvOtcOrderRateNum;
    @BindView(R.id.tv_otc_order_complete_num)
    public OTCNormalItemView mTvOtcOrderCompleteNum;
    @BindView(R.id.tv_otc_order_putcoin_timer)
    public OTCNormalItemView mTvOtcOrderPutcoinTimer;
    @BindView(R.id.rb_good)
    public RadioButton mRbGood;
    @BindView(R.id.rb_bad)
    public RadioButton mRbBad;
    @BindView(R.id.rb_evaluation)
    public RadioGroup mRbEvaluation;
    @BindView(R.id.cb_trust)
    public CheckBox mCbTrust;
    @BindView(R.id.vb_oi_evaluation)
    public OTCNormalItemView mVbOiEvaluation;
    @BindView(R.id.vb_oi_trust)
    public OTCNormalItemView mVbOiTrust;
    @BindView(R.id.rlv_mine_payment_way_list)
    public RecyclerView mRlvMinePaymentWayList;
    @BindView(R.id.vb_tv_otc_order_buyer_seller_msg)
    public OTCNormalItemView mVbTvOtcOrderBuyerSellerMsg;
    @BindView(R.id.vb_tv_otc_order_payment_way)
    public OTCNormalItemView mVbTvOtcOrderPaymentWay;
    @BindView(R.id.vb_tv_otc_order_payment_time)
    public OTCNormalItemView mVbTvOtcOrderPaymentTime;
    @BindView(R.id.oi_trading_tips)
    public OTCNormalItemView mOiTradingTips;
    @BindView(R.id.sv_container)
    public ScrollView mSvContainer;
    @BindView(R.id.pv_praise)
    public PraiseView mPvPraise;

    /**
     * The list is stored by showOtcOrderDetailsOppositePaymentData and only handed to the adapter
     * when a status "1" order is rendered.
     */
    public OtcOppositePaymentItemRecyclerAdapter mOppositePaymentAdapter;
    public List<OtcOrderDetailsOppositePaymentVo> mOppositePaymentList;

    /**
     * Set once initData subscribes; stays null before that, which is why each onNext call is
     * guarded.
     */
    public ObservableEmitter mEmitter;
    /**
     * Rating sent with an evaluation: 1 for the bad button and 3 for the good one, or whatever
     * grade the server returned last.
     */
    public int mGrade;
    public Map<String, OtcOrderDetailsVo.UserDealInfoBean> mUserMap;
    /**
     * Cancel count from showOrderCancelData, passed as "cancelNum" to the cancel dialog; it stays
     * 0 until that callback arrives.
     */
    public int mMConsumerCancelNum = 0;

    public FrameLayout contentParent;

    /**
     * Sizes the trust checkbox to the wider of its two labels, so the button keeps one width when
     * toggling swaps the text. Both strings are measured at 13sp, and 41dp is added for the box
     * and padding; for labels of 80px and 95px the width becomes 95px plus 41dp in pixels. Called
     * before the trust row is shown in the completed state.
     */
    private void fixTrustButtonWidth() {
        String addText = StringResolver.translate("AddToTrusted");
        String addedText = StringResolver.translate("trusted_added");
        Paint paint = new Paint();
        paint.setTextSize(DisplayUtil.spToPxGlobal(13));
        Rect rect = new Rect();

        paint.getTextBounds(addText, 0, addText.length(), rect);
        int realWidth = rect.width();
        paint.getTextBounds(addedText, 0, addedText.length(), rect);
        realWidth = realWidth > rect.width() ? realWidth : rect.width();

        realWidth += DisplayUtil.dipToPxTypedValue(41);
        mCbTrust.setWidth(realWidth);
    }

    /**
     * The "otcOrderVo" key must match the one initWidget reads back.
     */
    public static OtcOrderDetailsBuyFragment getInstance(OtcOrderDetailsVo otcOrderVo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("otcOrderVo", otcOrderVo);
        OtcOrderDetailsBuyFragment otcOrderDetailsBuyFragment = new OtcOrderDetailsBuyFragment();
        otcOrderDetailsBuyFragment.setArguments(bundle);
        return otcOrderDetailsBuyFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_otc_order_detail_buy;
    }

    /**
     * Starts a fresh load of the order by id, then calls the presenter's cancelOrder. mOrderId
     * must already be set, so this is only safe after initWidget.
     */
    public void getOtcOrderDetailsData() {
        mOrderDetailsPresenter.loadOrderDetails(getActivity(), mOrderId);
        mOrderDetailsPresenter.cancelOrder();
    }

    @Override
    public void initData() {

        // The emitter is captured when subscribe runs on the next line, so mEmitter is set by the
        // time initData returns.
        Observable<Integer> observable = Observable.create((ObservableOnSubscribe<Integer>) emitter -> mEmitter = emitter);
        // debounce keeps only the last value pushed within 500 ms, so quick repeated taps on the
        // rating or trust controls cause one presenter call. By default RxJava's timed debounce
        // delivers on its computation scheduler, not the main thread.
        observable.debounce(500, TimeUnit.MILLISECONDS).subscribe(integer -> {
            switch (integer) {
                //评价
                case TYPE_EVALUATION:
                    mOrderDetailsPresenter.putEvaluation(mOrderId, mGrade);
                    break;
                //信任
                case TYPE_IS_TRUST:
                    mOrderDetailsPresenter.loadOrderEvaluation(getActivity(), mOrderId);
                    break;
                default:
                    break;
            }
        });

        // Registering the presenter as a lifecycle observer lets it react to this fragment's
        // lifecycle events.
        mOrderDetailsPresenter = new OtcOrderDetailsPresenter(this);
        getLifecycle().addObserver(mOrderDetailsPresenter);

    }

    @Override
    public void initWidget(View rootView) {
        initEvent();

        // A missing order leaves mOrderInfo and mOrderId null, and later calls that dereference
        // them will fail.
        mOtcOrderVo = getArguments().getParcelable("otcOrderVo");
        if (mOtcOrderVo != null) {
            mOrderInfo = mOtcOrderVo.getOrderInfo();
            mOrderId = mOrderInfo.getOrder_id();
        }
        mFragmentManager = getChildFragmentManager();
        initOrderState();
        initPaymentRecycler();

        // The floating buttons attach to the activity's content frame, so they need an attached
        // activity; the phone button's click handler is only set later, in
        // showOtcOrderDetailsData.
        if (getActivity() != null) {
            contentParent = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            msgFloatViewProxy = FloatingButtonFactory.create(2, contentParent);
            msgFloatViewProxy.setClickListener(v -> {
                OTCIMActivity.start(getContext(), mOrderId, 0);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            phoneFloatViewProxy = FloatingButtonFactory.create(3, contentParent);
        }
    }

    @Override
    public void onEventComing(EventMessage eventMessage) {
        // Any of these three event codes triggers a full reload of the order.
        int code = eventMessage.getCode();
        if (code == 10000023
                || code == 10000020
                || code == 100000051) {
            getOtcOrderDetailsData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also rebuilds the countdown that onStop cancelled, because the
        // unchanged-status path in showOtcOrderDetailsData restarts the timer for status "1".
        getOtcOrderDetailsData();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the countdown ticking while the fragment is not visible.
        if (mEndOrderTime != null) {
            mEndOrderTime.cancel();
        }
    }

    @OnClick({R.id.tv_otc_order_detail_buyer_seller_type, R.id.vb_ll_payment_1, R.id.vb_ll_payment_2,
            R.id.vb_ll_payment_switch, R.id.oi_trading_tips, R.id.show_tv_trading_tips, R.id.vb_oi_evaluation, R.id.vb_oi_trust,
            R.id.ck_tv_order_detail_white, R.id.ck_tv_order_detail_blue, R.id.ck_ll_order_1})
    public void onViewClicked(View view) {
        int id = view.getId();
        Bundle arguments = new Bundle();
        // The Bundle is built first, but a rapid repeat click returns before any branch uses it.
        if (ClickDebouncer.isRapidClick()) return;
        if (id == R.id.tv_otc_order_detail_buyer_seller_type) {//卖家详情
            if (mTvOtcOrderDetailBuyerSellerType.toggleExpand()) {
                mShowLlBuyerSellerType.setVisibility(View.GONE);
            } else {
                mShowLlBuyerSellerType.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.vb_ll_payment_1) {//其他
        } else if (id == R.id.vb_ll_payment_2) {//其他
            // The chosen payment id must parse as an integer (Integer.valueOf throws otherwise);
            // its content fragment is shown before the row's expanded state decides whether the
            // container is visible.
            setTabSelection(Integer.valueOf(mOrderInfo.getU_payment_id()));
            if (mVbLlPayment2.toggleExpand()) {
                mFlContent.setVisibility(View.GONE);
            } else {
                mFlContent.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.vb_ll_payment_switch) {//其他
        } else if (id == R.id.oi_trading_tips) {//交易提醒
            if (mOiTradingTips.toggleExpand()) {
                mShowTvTradingTips.setVisibility(View.GONE);
            } else {
                mShowTvTradingTips.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.show_tv_trading_tips) {//买方点击交易提醒
            arguments.putString("Abbreviate", mAbbreviate);
            arguments.putString("price", mOrderInfo.getAmount_money());
            arguments.putString("orderId", mOrderId);
            arguments.putInt("cancelNum", mMConsumerCancelNum);
            // The flag is true when the order's role id equals the logged-in user's id.
            arguments.putBoolean("isPusher", mOrderInfo.getU_role_id().equals(UserSession.getInstance().getUid()));
            DialogLauncher.showOrderCancelDialog((AppCompatActivity) getActivity(), arguments);
        } else if (id == R.id.vb_oi_evaluation) {//评价
        } else if (id == R.id.vb_oi_trust) {//信任
        } else if (id == R.id.ck_tv_order_detail_white) {//按钮1
            // The left button's action depends on status: "1" opens the cancel dialog, "2" opens a
            // support chat activity, "3" closes the activity, "4" does nothing.
            switch (mOrderInfo.getStatus()) {
                case "1":
                    //未支付
                    arguments.putString("Abbreviate", mAbbreviate);
                    arguments.putString("price", mOrderInfo.getAmount_money());
                    arguments.putString("orderId", mOrderId);
                    arguments.putInt("cancelNum", mMConsumerCancelNum);
                    arguments.putBoolean("isPusher", mOrderInfo.getU_role_id().equals(UserSession.getInstance().getUid()));
                    DialogLauncher.showOrderCancelDialog((AppCompatActivity) getActivity(), arguments);
                    break;
                case "2":
                    //已支付
                    startActivity(new Intent(getActivity(), ZopimChatActivity.class));
                    break;
                case "3":
                    //已完成
                    getActivity().finish();
                    break;
                case "4":
                    //取消
                    break;
            }
        } else if (id == R.id.ck_tv_order_detail_blue) {//按钮2
            // The right button: "1" opens the payment-confirmation dialog, "2" closes the
            // activity, "3" opens the funds screen, "4" does nothing.
            switch (mOrderInfo.getStatus()) {
                case "1":
                    //未支付(确认付款)

                    arguments.putString("Abbreviate", mAbbreviate);
                    arguments.putString("paymentId", mPaymentId);
                    arguments.putString("price", mOrderInfo.getAmount_money());
                    arguments.putString("orderId", mOrderId);
                    // The cast requires getS_payment_id to return an ArrayList at runtime; any
                    // other List implementation throws ClassCastException.
                    arguments.putStringArrayList("paymentList", (ArrayList<String>) mOrderInfo.getS_payment_id());
                    DialogLauncher.showOrderConfirmationPaymentDialog((AppCompatActivity) getActivity(), arguments);
                    break;
                case "2":
                    //已支付 (返回)
                    getActivity().finish();
                    break;
                case "3":
                    //已完成
                    Intent intent = new Intent();
                    intent.putExtra("status", 1);
                    // The implicit action is built from the app's own package name, so the target
                    // activity must declare an intent filter with this exact action string.
                    intent.setAction(getActivity().getPackageName() + ".funds.ui.activity.FundsActivity");
                    startActivity(intent);
                    break;
                case "4":
                    //取消
                    break;
            }
        }
    }

    @Override
    public void showOtcOrderDetailsOppositePaymentData(List<OtcOrderDetailsOppositePaymentVo> mOppositePaymentList) {
        // Stored only; showOtcOrderDetailsData uses it the next time a status "1" order is
        // rendered, so this should arrive before that render for the first method to be
        // preselected.
        this.mOppositePaymentList = mOppositePaymentList;
    }

    @Override
    public void showOtcOrderPasswordAuthentification(OtcVo otcVo, String msg) {

    }

    /**
     * time is the number of seconds left to pay; it is turned into milliseconds with a 1-second
     * tick. A zero or negative value makes CountDownTimer.start go straight to onFinish without
     * any tick.
     */
    private void initEndOrderTime(long time) {
        long currentHaveTime = time;

        mEndOrderTime = new CountDownTimer(currentHaveTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time for display: with 125,000 ms left, minute is 2 and
                // second is 5.
                long minute = millisUntilFinished / 60000;
                int second = (int) (millisUntilFinished % 60000 / 1000);
                String torderamount;
                String format;

                torderamount = ClipboardUtil.setHintColor(StringResolver.translate("buyer_need_pay_money",
                        "" + minute,
                        "" + second,
                        "&nbsp;" + mOrderInfo.getAmount_money() + "&nbsp;" +
                                mAbbreviate,
                        StringResolver.translate("I_have_payed"),
                        mOrderInfo.getVerif_code()
                ), getResources().getColor(R.color.blue));

                // The literal is only placeholder text under the icon span; its length fixes how
                // many trailing characters the icon covers.
                final String copyText = "复制";

                format = torderamount + "&nbsp;&nbsp;&nbsp;" + copyText;

                // Html.fromHtml turns each &nbsp; into one character, so the copy text stays as
                // the last copyText.length() characters. The ImageSpan below draws the icon over
                // exactly those characters; anything appended after copyText would move the icon.
                SpannableString ss = new SpannableString(Html.fromHtml(format));
                int length = ss.length();

                // Icon bounds are fixed at 13 by 17.5 dp; an ImageSpan draws nothing without
                // bounds.
                Drawable copyIcon = getResources().getDrawable(R.mipmap.otc_order_copy_white);
                copyIcon.setBounds(0, 0, DisplayUtil.dipToPxGlobal(13), DisplayUtil.dipToPxGlobal(17.5f));
                ss.setSpan(new ImageSpan(copyIcon), length - copyText.length(), length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // The link movement method makes spans in the translated text clickable.
                mTvOrderType.setMovementMethod(LinkMovementMethod.getInstance());//使用默认的链接处理方式
                mTvOrderType.setTextValue(ss);
                // Tapping the status text copies the verification code; initOrderState clears this
                // listener when the status changes.
                mTvOrderType.setOnClickListener(v -> {
                    ClipboardUtil.copyToClipboard(mOrderInfo.getVerif_code());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            @Override
            public void onFinish() {
                // Once the time is up the screen switches to the cancelled layout locally, without
                // waiting for the server to report status "4".
                if (mEndOrderTime != null) {
                    mEndOrderTime.cancel();
                }
                mLlBtContainer.setVisibility(View.GONE);
                mTvOtcOrderDetailPriceNum.setValueUnitColor(ContextCompat.getColor(getActivity(), R.color.black3a));
                mVbTvOtcOrderBuyerSellerMsg.setVisibility(View.VISIBLE);
                mVbTvOtcOrderBuyerSellerMsg.setUnit(mNickName);
                mVbTvOtcOrderPaymentTime.setVisibility(View.VISIBLE);
                mVbTvOtcOrderPaymentTime.setTitleKey("otc_cancle_time");
                mVbTvOtcOrderPaymentTime.setValue(
                        DateUtil.formatTimestamp(Long.valueOf(mOrderInfo.getUpdated_time()) * 1000));
                mIvOrderType.setVisibility(View.GONE);
                mOiOrderType.setTitleKey(("trade_has_been_cancel"));
                // Chooses between the user-cancel and system-cancel message based on this cancel
                // type code; every other value shows the system message.
                if (mOrderInfo.getCancel_type().equals("3")) {
                    mTvOrderType.bindTextKey("userCancel");
                } else {
                    mTvOrderType.bindTextKey("system_cancel");
                }
            }
        };
    }

    @Override
    public void showOtcOrderDetailsData(OtcOrderDetailsVo detailsVo) {

        mOrderInfo = detailsVo.getOrderInfo();
        // Same status as the last render: only status "1" needs work, restarting the countdown
        // from the new server time; every other unchanged status returns without touching the
        // views.
        if (currentState.equals(mOrderInfo.getStatus())) {
            if ("1".equals(currentState)) {
                if (mEndOrderTime != null) {
                    mEndOrderTime.cancel();
                }
                // Remaining seconds are the payment deadline minus the server's current time: a
                // deadline of 1,000,900 with a current time of 1,000,000 gives 900 seconds, which
                // is 15 minutes.
                initEndOrderTime(
                        Long.valueOf(mOrderInfo.getPayment_time()) - detailsVo.getCurrentTime());
                mEndOrderTime.start();
            }
            return;
        }
        // From here on the status has changed (or this is the first load), so the whole screen is
        // reset and rebuilt.
        currentState = mOrderInfo.getStatus();
        mOrderId = mOrderInfo.getOrder_id();
        showMsgView();
        // This replaces the phone button's click handler on every status change, so it always
        // reads the latest mOrderInfo; it needs phoneFloatViewProxy from initWidget.
        phoneFloatViewProxy.setClickListener(view -> {
            if (!UserSession.getInstance().getUserInfo().isBindMobile()) {
                new OtcUnBindPhoneDialog().show(getChildFragmentManager(),null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Two checks run before the dialog opens: the current user must have a bound mobile
            // (otherwise the bind-phone dialog opens), and the other party's mobile must not be
            // empty (otherwise a toast is shown).
            String mobile = mOrderInfo.getMobile();
            if (TextUtils.isEmpty(mOrderInfo.getMobile())) {
                ToastUtil.updateFormattedToast("user_not_bind_phone");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            mobile = mOrderInfo.getMobile();

            // The title shows a space between area code and number, but the copied text and the
            // dial URI join them: area code 44 and number 7000 give "+44 7000" in the title and
            // "+447000" when copied.
            String areacode = mOrderInfo.getAreacode();
            final ActionSheetDialog dialog = ActionSheetDialog.create(getContext());
            dialog.setTitle(StringResolver.translate("sellerPhoneNumber")
                    + "\n+" + areacode + " " + mobile, 18,
                    getResources().getColor(R.color.black));
            dialog.setTitleLineSpacing(DisplayUtil.dipToPxTypedValue(6), 1);
            dialog.setTitleLineVisible(false);
            dialog.setCancelStyle("Cancel", 18, getContext().getResources().getColor(R.color.blue46));

            dialog.setItemTextColor(getContext().getResources().getColor(R.color.blue46));
            dialog.setItemTextSize(18);

            String copyText = "otc_copy_phone";
            String phoneNum = mobile;
            dialog.addItem(copyText, v -> ClipboardUtil.copyToClipboard("+" + areacode + phoneNum));

            dialog.addItem("otc_call", v -> {
                // ACTION_DIAL only opens the dialer with the number filled in; no call is placed
                // and no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+" + areacode + phoneNum));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            });
            dialog.show();

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Hides every state-dependent section before the status switch below makes the right ones
        // visible again.
        initOrderState();

        // Coin and currency names come from the local database by the ad's ids; a missing coin
        // name would make toUpperCase throw.
        mCoinName = BitZDataBase.getInstance().getOtcCoinListDao().getCoinNameByOtcCoinId(detailsVo.getAdInfo().getS_otc_coin_id()).toUpperCase();
        mAbbreviate = BitZDataBase.getInstance().getOtcCurrencyDao().getAbbreviateById(detailsVo.getAdInfo().getS_currency_id());
        OtcOrderDetailsVo.OrderInfoBean orderInfo = detailsVo.getOrderInfo();
        mTvOtcOrderDetailOrderIdNum.setValue(orderInfo.getOrder_id());
        mTvOtcOrderDetailUnitPriceNum.setValue(
                NumberFormatUtils.addThousandsSeparators(orderInfo.getPrice())
                        + " " + mAbbreviate + "/" + mCoinName);
        mTvOtcOrderDetailNumberNum.setValue(
                NumberFormatUtils.addThousandsSeparators(orderInfo.getNumber()) + " " + mCoinName);
        mTvOtcOrderDetailPriceNum.setValue(
                NumberFormatUtils.addThousandsSeparators(NumberFormatUtils.toTwoDecimals(orderInfo.getAmount_money())));
        mTvOtcOrderDetailPriceNum.setUnit(mAbbreviate);

        mUserMap = detailsVo.getUserDealInfo();
        // Every entry whose role id differs from the current user is treated as the counterparty;
        // if several match, the last one's values remain in the views and in mNickName and
        // mRealName.
        List<OtcOrderDetailsVo.UserDealInfoBean> userList = new ArrayList<>(mUserMap.values());
        for (OtcOrderDetailsVo.UserDealInfoBean user : userList) {
            if (!user.getU_role_id().equals(UserSession.getInstance().getUid())) {
                mNickName = user.getNick_name();
                //昵称
                mTvOtcOrderNickname.setValue(user.getNick_name());
                //平均点币
                mTvOtcOrderPutcoinTimer.setValue(DateUtil.formatDuration(user.getAvg_put_coin_time()));
                //交易总数
                mTvOtcOrderCompleteNum.setValue(user.getTrade_num());
                // The rating is drawn only when both the good count and the total count are
                // non-zero.
                double percentage = Double.valueOf(user.getAppraise_good_value());
                if (percentage != 0 && Double.valueOf(user.getAppraise_value()) != 0) {
                    try {
                        // Maps the good ratio onto the praise view's range: a ratio of 0.95
                        // becomes 0.95 × 10 − 9 = 0.5, a ratio of 0.9 becomes 0, and anything
                        // lower is clamped to 0.
                        double percentage2 = MathUtils.divide(Double.valueOf(user.getAppraise_good_value()), Double.valueOf(user.getAppraise_value()), 2) * 10 - 9;
                        mPvPraise.setPercent(percentage2 > 0 ? percentage2 : 0);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
                mRealName = user.getRealName();
                //真实姓名
                mTvOtcOrderDetailBuyerSellerType.setUnit(mRealName);

                if (!TextUtils.isEmpty(mRealName)) {
                    mTvAuthenticationMsg.setTextValue(
                            ClipboardUtil.formatColoredHtml("otcRealNameBuyerTip",
                                    getResources().getColor(R.color.blue), mRealName));
                }
            }
        }

        // Only the four status strings "1" to "4" make sections visible; any other value leaves
        // everything as initOrderState hid it.
        switch (mOrderInfo.getStatus()) {
            case "1":

                mLlBtContainer.setVisibility(View.VISIBLE);
                mTvOtcOrderDetailPriceNum.setValueUnitColor(ContextCompat.getColor(getActivity(), R.color.blue));

                //买家 未支付

                mVbLlPaymentSwitch.setVisibility(View.VISIBLE);
                mVbLlPayment1.setVisibility(View.VISIBLE);
                mFlContent.setVisibility(View.VISIBLE);

                //切换默认选中第一个
                if (mOppositePaymentList != null) {
                    // Preselects the first payment method; the list must hold at least one element
                    // or get(0) throws.
                    mOppositePaymentAdapter.setNewData(mOppositePaymentList);
                    mOppositePaymentAdapter.toggleSelection(0);
                    setTabSelection(Integer.valueOf(mOppositePaymentList.get(0).getS_payment_id()));
                }

                //交易关系 卖家信息
                mVbLlBuyerSeller.setVisibility(View.VISIBLE);
                //卖家名字
                mTvOtcOrderDetailBuyerSellerType.setUnit(mRealName);
                showCertification(mRealName);

                mCkTvOrderDetailWhite.setVisibility(View.VISIBLE);
                mCkTvOrderDetailWhite.bindTextKey("Cancel_Order");
                mCkTvOrderDetailBlue.setVisibility(View.VISIBLE);
                mCkTvOrderDetailBlue.bindTextKey("I_have_payed");
                mOiOrderType.setTitleKey("otc_wait_buyer_payment");
                mIvOrderType.setImageResource(R.mipmap.otc_order_status_2);


                // The timer is cancelled and rebuilt so that only one countdown is ever updating
                // mTvOrderType.
                if (mEndOrderTime != null) {
                    mEndOrderTime.cancel();
                }

                // Same remaining-seconds calculation as the unchanged-status path above.
                initEndOrderTime(
                        Long.valueOf(mOrderInfo.getPayment_time()) - detailsVo.getCurrentTime());
                mEndOrderTime.start();
                break;

            case "2":
                //已支付 等待卖家放币

                if (mEndOrderTime != null) {
                    mEndOrderTime.cancel();
                }
                mLlBtContainer.setVisibility(View.VISIBLE);
                mTvOtcOrderDetailPriceNum.setValueUnitColor(ContextCompat.getColor(getActivity(), R.color.blue));

                //已选择的付款方式
                mVbLlPaymentSwitch.setVisibility(View.VISIBLE);
                mVbLlPayment2.setVisibility(View.VISIBLE);
                mVbLlPayment2.setUnit(mOrderDetailsPresenter.getPaymentMethodTitle(mOrderInfo.getU_payment_id()));
                // Shows the content fragment for the method the buyer chose; the id must parse as
                // an integer.
                setTabSelection(Integer.valueOf(mOrderInfo.getU_payment_id()));

                //交易关系 卖家信息
                mVbLlBuyerSeller.setVisibility(View.VISIBLE);
                mTvOtcOrderDetailBuyerSellerType.setUnit(mRealName);

                //交易提醒
                mVbLlTradingTips.setVisibility(View.VISIBLE);
                mShowTvTradingTips.setVisibility(View.VISIBLE);
                // Called once because the tips text was just made visible, so the row's expanded
                // state matches what is shown.
                mOiTradingTips.toggleExpand();
                CharSequence tips = ClipboardUtil.formatColoredHtml("otc_order_trading_to_remind_buy",
                        getActivity().getResources().getColor(R.color.blue),
                        DateUtil.formatTimestamp(Long.valueOf(mOrderInfo.getPayment_time()) * 1000),
                        mOrderInfo.getVerif_code(), StringResolver.translate("cancel_order_alert_btn"));
                SpannableString tipsText = new SpannableString(tips);
                // A first-line indent of 0 and a rest-of-lines indent of 15dp make wrapped lines
                // of the tips start further in than the first line.
                tipsText.setSpan(new LeadingMarginSpan.Standard(0, DisplayUtil.dipToPxTypedValue(15)), 0,
                        tipsText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                mShowTvTradingTips.setText(tipsText);

                mCkTvOrderDetailWhite.setVisibility(View.VISIBLE);
                mCkTvOrderDetailWhite.bindTextKey("trade_dispute");
                mCkTvOrderDetailBlue.setVisibility(View.VISIBLE);
                mCkTvOrderDetailBlue.bindTextKey("later_see");
                mOiOrderType.setTitleKey("otc_wait_seller_put_coin");
                mOiOrderType.highlightTitle();
                mIvOrderType.setImageResource(R.mipmap.otc_order_status_3);
                mTvOrderType.setVisibility(View.GONE);
                break;

            case "3":
                //订单完成

                if (mEndOrderTime != null) {
                    mEndOrderTime.cancel();
                }
                mLlBtContainer.setVisibility(View.VISIBLE);

                //交易关系
                mVbTvOtcOrderBuyerSellerMsg.setVisibility(View.VISIBLE);
                //昵称
                mVbTvOtcOrderBuyerSellerMsg.setUnit(mNickName);
                //支付方式
                mVbTvOtcOrderPaymentWay.setVisibility(View.VISIBLE);
                // The method shown is the one the buyer chose, unless it is empty or "0"; then the
                // first method the seller supports is used, and with none an empty string.
                if (!TextUtils.isEmpty(mOrderInfo.getU_payment_id()) && !mOrderInfo.getU_payment_id().equals("0")) {//已经选择
                    mVbTvOtcOrderPaymentWay.setUnit(mOrderDetailsPresenter.getPaymentMethodTitle(mOrderInfo.getU_payment_id()));
                } else if (mOrderInfo.getS_payment_id() != null && mOrderInfo.getS_payment_id().size() > 0) {//支持的收款方式
                    mVbTvOtcOrderPaymentWay.setUnit(mOrderDetailsPresenter.getPaymentMethodTitle(mOrderInfo.getS_payment_id().get(0)));
                } else {
                    mVbTvOtcOrderPaymentWay.setUnit("");
                }

                //完成时间
                mVbTvOtcOrderPaymentTime.setVisibility(View.VISIBLE);
                mVbTvOtcOrderPaymentTime.setTitleKey("Complete_Time");
                mVbTvOtcOrderPaymentTime.setValue(
                        DateUtil.formatTimestamp(Long.valueOf(mOrderInfo.getUpdated_time()) * 1000));

                mTvOtcOrderDetailPriceNum.setValueUnitColor(ContextCompat.getColor(getActivity(), R.color.black3a));
                mTvOtcOrderDetailPriceNum.resetValueStyle();

                //评价信息
                mVbOiEvaluation.setVisibility(View.VISIBLE);

                // Must run before the trust row is shown so the checkbox already has its final
                // width.
                fixTrustButtonWidth();
                mVbOiTrust.setVisibility(View.VISIBLE);

                mCkTvOrderDetailWhite.setVisibility(View.VISIBLE);
                mCkTvOrderDetailWhite.bindTextKey("BackItem");
                mCkTvOrderDetailBlue.setVisibility(View.VISIBLE);
                mCkTvOrderDetailBlue.bindTextKey("see_assets");
                mOiOrderType.setTitleKey("otc_order_fulfill");

                mOrderDetailsPresenter.loadEvaluation(mOrderId);

                // These listeners are registered again on every redraw into status "3", each time
                // replacing the previous one.
                mRbEvaluation.setOnCheckedChangeListener((group, checkedId) -> {
                    // isPressed is true only while the user is touching a button, so the
                    // setChecked calls from the evaluation callbacks update the buttons without
                    // sending another evaluation.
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

                // The label always follows the checked state, but the debounced trust event is
                // only pushed for a touch, not for a programmatic setChecked.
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

                mIvOrderType.setImageResource(R.mipmap.otc_order_status_4);

                CharSequence builder = ClipboardUtil.formatColoredHtml("otc_order_receive_coin",
                        getResources().getColor(R.color.blue), orderInfo.getNumber(), mCoinName);
                mTvOrderType.setTextValue(builder);

                break;
            case "4":
                //取消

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
                mVbTvOtcOrderPaymentTime.setValue(
                        DateUtil.formatTimestamp(Long.valueOf(mOrderInfo.getUpdated_time()) * 1000));

                phoneFloatViewProxy.hide();
                mOiOrderType.setTitleKey("trade_has_been_cancel");
                mIvOrderType.setVisibility(View.GONE);
                // Integer.valueOf requires a numeric cancel type. Codes 4 and 6 have their own
                // messages, and every other value shows the system-cancel text.
                int cancelType = Integer.valueOf(mOrderInfo.getCancel_type());
                switch (cancelType) {
                    case 4://主动取消
                        mTvOrderType.bindTextKey("buyer_cancel_order");
                        break;
                    case 6://超时未付款
                        mTvOrderType.bindTextKey("buyer_overtime_unpaid");
                        break;
                    default:
                        mTvOrderType.bindTextKey("system_cancel");
                        break;
                }

                break;

            default:
                break;

        }

    }

    /**
     * Shows the order's unread message count on the floating message button; called on every
     * status change.
     */
    public void showMsgView() {
        int count = UnReadCountStore.getInstance().getCount(mOrderId);
        msgFloatViewProxy.update(count);
    }

    @Override
    public void showOtcOrderEvaluation(OtcOrderEvaluationVo otcOrderEvaluationVo) {
        // Grade 1 checks the bad button, 3 checks the good one, and 2 leaves both as they are.
        // Because these are programmatic setChecked calls, the pressed check in the listeners
        // keeps them from resubmitting.
        mGrade = otcOrderEvaluationVo.getGrade();
        switch (otcOrderEvaluationVo.getGrade()) {
            case 1:
                mRbBad.setChecked(true);
                break;
            case 2:
                break;
            case 3:
                mRbGood.setChecked(true);
                break;
        }
        // The trust label is set here as well as by the checkbox listener, because that listener
        // only exists after a status "3" render.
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
        // Shows a submitted toast and checks the button matching the grade in the response; grade
        // 2 leaves the buttons unchanged.
        ToastUtil.updateFormattedToast("EvaluateSubmited");
        switch (otcOrderEvaluationVo.getGrade()) {
            case 1:
                mRbBad.setChecked(true);
                break;
            case 2:
                break;
            case 3:
                mRbGood.setChecked(true);
                break;
        }
    }

    @Override
    public void showOrderCancelData(OtcVo otcVo) {
        // Stores the count used later by the cancel dialog buttons.
        mMConsumerCancelNum = otcVo.getConsumer_cancel_num();
    }

    /**
     * Resets everything the status switch can show: every state-specific section and button is
     * hidden, the status text is visible with no click handler, and the trust label is back to its
     * default. This lets each status branch turn on only its own views.
     */
    private void initOrderState() {
        mVbTvOtcOrderBuyerSellerMsg.setVisibility(View.GONE);
        mVbTvOtcOrderPaymentWay.setVisibility(View.GONE);
        mVbTvOtcOrderPaymentTime.setVisibility(View.GONE);
        mVbLlBuyerSeller.setVisibility(View.GONE);
        mShowLlBuyerSellerType.setVisibility(View.GONE);
        mVbLlPaymentSwitch.setVisibility(View.GONE);
        mVbLlPayment1.setVisibility(View.GONE);
        mVbLlPayment2.setVisibility(View.GONE);
        mFlContent.setVisibility(View.GONE);
        mVbLlTradingTips.setVisibility(View.GONE);
        mShowTvTradingTips.setVisibility(View.GONE);
        mVbOiEvaluation.setVisibility(View.GONE);
        mVbOiTrust.setVisibility(View.GONE);
        mCkTvOrderDetailWhite.setVisibility(View.GONE);
        mCkTvOrderDetailBlue.setVisibility(View.GONE);
        mOiOrderType.resetTitleStyle();
        mTvOrderType.setVisibility(View.VISIBLE);
        mTvOrderType.setOnClickListener(null);
        mCbTrust.setText(StringResolver.translate("AddToTrusted"));
    }

    /**
     * Sets up the horizontal list of the seller's payment methods; the adapter starts empty and is
     * filled for status "1" orders.
     */
    private void initPaymentRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRlvMinePaymentWayList.setLayoutManager(linearLayoutManager);
        mOppositePaymentAdapter = new OtcOppositePaymentItemRecyclerAdapter(null);

        mRlvMinePaymentWayList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                /*
                 * 获取子view对应的position
                 * 如果不是最后一项，就将其右边偏移一些
                 * 实现各个子view之间的间隔
                 * */
                if (!(parent.getChildAdapterPosition(view) == state.getItemCount() - 1)) {
                    // Gives each item except the last a 20dp right gap, so there is space between
                    // items but none after the final one.
                    outRect.right = DisplayUtil.dipToPxTypedValue(20);
                }
            }
        });

        mRlvMinePaymentWayList.setAdapter(mOppositePaymentAdapter);

        // Tapping a method records its id in mPaymentId (sent with the confirm-payment dialog) and
        // toggles its selection; when the tapped item ends up deselected its detail panel is
        // hidden.
        mOppositePaymentAdapter.setOnItemClickListener((adapter, view, position) -> {
            OtcOrderDetailsOppositePaymentVo otcOrderDetailsOppositePaymentVo =
                    mOppositePaymentAdapter.getData().get(position);
            mPaymentId = otcOrderDetailsOppositePaymentVo.getS_payment_id();

            //切换选中状态
            mOppositePaymentAdapter.toggleSelection(position);
            //切换fragment数据
            if (!mOppositePaymentAdapter.getData().get(position).isSelected()) {
                mFlContent.setVisibility(View.GONE);
            } else {
                setTabSelection(Integer.valueOf(mPaymentId));
                mFlContent.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Shows the real-name warning popup at most once per order on this device, using a local table
     * of orders already warned about.
     */
    private void showCertification(String realName) {
        // The order id is read from the fragment's original arguments, not from the latest
        // refresh.
        int count = BitZDataBase.getInstance().getOtcOrderWarningDao().countByOrderId(mOtcOrderVo.getOrderInfo().getOrder_id());
        if (count == 0) {
            // Waiting for a global layout pass means the anchor row has been measured before the
            // popup is positioned on it.
            mVbLlBuyerSeller.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first so later layout passes do not show the
                    // popup again.
                    mVbLlBuyerSeller.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    WarningKYCNamePop warningKYCNamePop = new WarningKYCNamePop(getContext());
                    warningKYCNamePop.show(mVbLlBuyerSeller, true, realName);
                    OtcOrderWarningVo otcOrderWarningVo = new OtcOrderWarningVo(mOtcOrderVo.getOrderInfo().getOrder_id());
                    BitZDataBase.getInstance().getOtcOrderWarningDao().insert(otcOrderWarningVo);
                }
            });
        }
    }

    /**
     * Shows the detail fragment for payment type index 1 to 7 inside fl_content. Each fragment is
     * created and added only the first time it is needed, then hidden and shown on later calls, so
     * its state is kept. Any other index leaves all of them hidden.
     */
    public void setTabSelection(int index) {
        // 开启一个Fragment事务
        mTransaction = mFragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragment();

        // A fragment is created with the current mOrderId and keeps it, even if mOrderId changes
        // later.
        switch (index) {
            case 1:
                //切换支付方式
                if (mPaymentAlipayFragment == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    mPaymentAlipayFragment = OtcOrderDetailsPaymentAlipayFragment.getInstance(mOrderId, index);
                    mTransaction.add(R.id.fl_content, mPaymentAlipayFragment);
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    mTransaction.show(mPaymentAlipayFragment);
                }
                break;
            case 2:
                if (mPaymentWeChatFragment == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    mPaymentWeChatFragment = OtcOrderDetailsPaymentWeChatFragment.getInstance(mOrderId, index);
                    mTransaction.add(R.id.fl_content, mPaymentWeChatFragment);
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    mTransaction.show(mPaymentWeChatFragment);
                }
                break;
            case 3:
                if (mPaymentBankFragment == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    mPaymentBankFragment = OtcOrderDetailsPaymentBankFragment.getInstance(mOrderId, index);
                    mTransaction.add(R.id.fl_content, mPaymentBankFragment);
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    mTransaction.show(mPaymentBankFragment);
                }
                break;
            case 4:
                if (mPaymentWesternFragment == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    mPaymentWesternFragment = OtcOrderDetailsPaymentWesternFragment.getInstance(mOrderId, index);
                    mTransaction.add(R.id.fl_content, mPaymentWesternFragment);
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    mTransaction.show(mPaymentWesternFragment);
                }
                break;
            case 5:
                if (mPaymentMoneygramFragment == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    mPaymentMoneygramFragment = OtcOrderDetailsPaymentMoneyFragment.getInstance(mOrderId, index);
                    mTransaction.add(R.id.fl_content, mPaymentMoneygramFragment);
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    mTransaction.show(mPaymentMoneygramFragment);
                }
                break;
            case 6:
                if (mPaymentNetellerFragment == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    mPaymentNetellerFragment = OtcOrderDetailsPaymentNetellerFragment.getInstance(mOrderId, index);
                    mTransaction.add(R.id.fl_content, mPaymentNetellerFragment);
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    mTransaction.show(mPaymentNetellerFragment);
                }
                break;
            case 7:
                if (mPaypaPaypalFragment == null) {
                    // 如果Fragment为空，则创建一个并添加到界面上
                    mPaypaPaypalFragment = OtcOrderDetailsPaymentPaypalFragment.getInstance(mOrderId, index);
                    mTransaction.add(R.id.fl_content, mPaypaPaypalFragment);
                } else {
                    // 如果Fragment不为空，则直接将它显示出来
                    mTransaction.show(mPaypaPaypalFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch run even after the host has saved its state, at
        // the cost of the change possibly not being restored.
        mTransaction.commitAllowingStateLoss();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     */
    private void hideFragment() {
        // Works on the transaction started in setTabSelection, so it must only be called after
        // beginTransaction.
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


    public void setPresenter(BasePresenter2 presenter) {
    }
}
