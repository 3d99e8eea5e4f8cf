package com.soldavan.bitz.account.other.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.luck.picture.lib.tools.DoubleUtils;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.AppSettingVo;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.model.OtcOrderStateVo;
import com.soldavan.android.otc.model.OtcValuaVo;
import com.soldavan.bitz.NMainActivity;
import com.soldavan.bitz.account.funds.ui.activity.FundsActivity;
import com.soldavan.bitz.account.funds.widget.FundsCircleLayout;
import com.soldavan.bitz.account.loginReg.activity.LoginActivity;
import com.soldavan.bitz.account.other.activity.AboutActivity;
import com.soldavan.bitz.account.other.activity.CoinManageActivity;
import com.soldavan.bitz.account.other.activity.OtcPaymentManageActivity;
import com.soldavan.bitz.account.other.activity.SettingActivity;
import com.soldavan.bitz.account.other.activity.StationMsgActivity;
import com.soldavan.bitz.account.other.presenter.AccountPresenter;
import com.soldavan.bitz.account.personalCenter.activity.PersonInfoActivity;
import com.soldavan.bitz.account.widget.AccountLinearLayout;
import com.soldavan.bitz.model.BalanceVo;
import com.soldavan.bitz.service.LoopService;

import app.account.session.AppConfig;
import app.account.session.UserSession;
import app.event.EventMessage;
import app.util.AmountFormatter;
import app.util.ClickDebouncer;
import app.util.NumberFormatUtil;
import app.util.StringMaskUtil;
import app.account.AccountView;
import app.account.AccountContract;
import app.util.ActivityStack;
import app.util2.ImageLoader2;
import app.locale.LocaleManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * 个人中心--个人中心页
 */
public class AccountFragment extends BaseFragment implements AccountView {


    @BindView(R.id.iv_hideBalance)
    public ImageView mIvEye;
    @BindView(R.id.tv_total_btc)
    public TextView mTvTotalBtc;
    @BindView(R.id.tv_total_valua)
    public SuperTextView mTvTotalValua;
    @BindView(R.id.tv_email)
    public TextView mTvUserId;
    @BindView(R.id.tv_uid)
    public TextView mTvUid;
    @BindView(R.id.unlogin_hide1)
    public RelativeLayout mUnlogin_hide1;
    @BindView(R.id.unlogin_hide2)
    public RelativeLayout mUnlogin_hide2;
    @BindView(R.id.unlogin_hide3)
    public LinearLayout mUnlogin_hide3;
    @BindView(R.id.ll_unlogin)
    public LinearLayout mLlUnlogin;
    @BindView(R.id.tv_coinbtc)
    public TextView mTvCoinbtc;
    @BindView(R.id.tv_coinvalua)
    public SuperTextView mTvCoinvalua;
    @BindView(R.id.tv_otcbtc)
    public TextView mTvOtcbtc;
    @BindView(R.id.tv_otcvalua)
    public SuperTextView mTvOtcvalua;
    @BindView(R.id.funds_circle)
    public FundsCircleLayout mCircleFunds;
    @BindView(R.id.al_verify)
    public AccountLinearLayout mAlVartify;
    @BindView(R.id.tv_dot)
    public SuperTextView tvDot;
    @BindView(R.id.al_intra_field)
    public AccountLinearLayout mAlIntraField;
    @BindView(R.id.al_otc)
    public AccountLinearLayout mAlOtc;
    @BindView(R.id.iv_head)
    public ImageView mIvHead;
    @BindView(R.id.ll_allCoin)
    public LinearLayout mLl_allCoin;


    public AccountPresenter mPresenter;

    //是否显示资产数据
    public boolean mShowBalance = true;
    public BalanceVo mBalanceVo;

    //法币资产数据
    public OtcValuaVo mOtcValuaVo;

    //语言
    public String mLanguage;

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_account;
    }

    @Override
    public void initData() {
        // The unread badge caps at two digits: 7 shows "7", 150 shows "···". Zero or negative uses
        // INVISIBLE, so the badge keeps its layout space. onEventComing applies the same rule.
        if (LoopService.globalUnreadCount > 0) {
            tvDot.setVisibility(View.VISIBLE);
            if (LoopService.globalUnreadCount > 99) {
                tvDot.setTextValue("···");
            } else {
                tvDot.setTextValue(LoopService.globalUnreadCount + "");
            }
        } else {
            tvDot.setVisibility(View.INVISIBLE);
        }

        //隐藏私募和所有币种
        mCircleFunds.setVisibility(View.GONE);
        mLl_allCoin.setVisibility(View.GONE);
        //执行关闭场外
        mAlOtc.setVisibility(View.GONE);

        initEvent();
        // The language is read once here. Every "zh" check below uses this cached value, so "zh"
        // shows CNY amounts and any other language shows USD.
        mLanguage = LocaleManager.getInstance().getLanguage();
        // isOnResume dereferences mPresenter, so it must be assigned before the first onResume or
        // onHiddenChanged(false).
        mPresenter = new AccountPresenter(this);
        getLifecycle().addObserver(mPresenter);
    }

    @OnClick({R.id.al_verify, R.id.al_setting, R.id.al_about, R.id.al_personInfo, R.id.iv_hideBalance, R.id.ll_otc, R.id.ll_coin, R.id.ll_unlogin, R.id.iv_head, R.id.ll_userInfo, R.id.rl_bibi, R.id.rl_chatlist, R.id.al_intra_field, R.id.al_otc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_setting: {//设置
                SettingActivity.start(getActivity());
                break;
            }
            case R.id.al_about: {//关于
                AboutActivity.start(getActivity());
                break;
            }
            case R.id.al_verify: {
                PersonInfoActivity.startFromFragment(this);
                break;
            }
            case R.id.al_personInfo: {//个人信息
                PersonInfoActivity.start(getActivity());
                break;
            }
            case R.id.iv_head:
            case R.id.ll_userInfo: {
                PersonInfoActivity.start(getActivity());
                break;
            }
            // Hiding masks the six amount fields and persists the choice so isOnResume restores
            // it. Showing rebinds from the cached mBalanceVo and mOtcValuaVo without a new
            // request. If neither has arrived yet, the masks stay until data comes.
            case R.id.iv_hideBalance: {//隐藏余额
                if (mShowBalance) {
                    mIvEye.setImageResource(R.mipmap.eye_half_grey);
                    mShowBalance = false;
                    hideAll();
                    AppConfig.getInstance().setShowHideBal(true);
                } else {
                    mIvEye.setImageResource(R.mipmap.eye_grey);
                    mShowBalance = true;
                    bindFundsData(mBalanceVo);
                    bindOtcFundsData(mOtcValuaVo);
                    AppConfig.getInstance().setShowHideBal(false);
                }
                break;
            }

            case R.id.ll_coin: {//币币账户
                // ll_coin and rl_bibi both open FundsActivity with 0 for the coin account; ll_otc
                // passes 1 for the fiat account.
                if (!DoubleUtils.isFastDoubleClick()) {
                    FundsActivity.start(getActivity(), 0);
                }
                break;
            }
            case R.id.rl_bibi: {//币币账户
                if (!DoubleUtils.isFastDoubleClick()) {
                    FundsActivity.start(getActivity(), 0);
                }
                break;
            }
            case R.id.ll_otc: {//法币账户
                if (!DoubleUtils.isFastDoubleClick()) {
                    FundsActivity.start(getActivity(), 1);
                }
                break;
            }
            case R.id.ll_unlogin: {
                LoginActivity.start(getActivity(), 0);
                break;
            }
            case R.id.al_intra_field://内场币种管理
                CoinManageActivity.start(getActivity());
                break;
            case R.id.rl_chatlist: {
                // This entry returns early on a rapid repeat, on top of the debouncing listener
                // that the binding already installs.
                if (ClickDebouncer.isRapidClick()) return;
                StationMsgActivity.Launcher.start(getContext());
                break;
            }
            case R.id.al_otc:
                OtcPaymentManageActivity.start(getActivity());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this exact request/result pair relaunches login; every other result is ignored.
        if (requestCode == Constants.REQUEST_START_SAFE && resultCode == Constants.RESULT_START_SAFE) {
            LoginActivity.start(getActivity(), 0);
        }
    }

    //更新用户信息
    @Override
    public void showUserInfo(UserVo userInfo) {
        //请求资产
        mPresenter.loadBalance();
        UserSession.getInstance().saveUid(userInfo.getUid());
        UserSession.getInstance().saveUserInfo(userInfo);

        mUnlogin_hide1.setVisibility(View.VISIBLE);
        mUnlogin_hide2.setVisibility(View.VISIBLE);
        mUnlogin_hide3.setVisibility(View.VISIBLE);
        mLlUnlogin.setVisibility(View.GONE);

        //绑定手机号或邮箱
        if (userInfo.getSignup_type().equals("1")) {
            mTvUserId.setText(StringMaskUtil.maskEmail(userInfo.getEmail()));
        } else {
            mTvUserId.setText(StringMaskUtil.maskBytes(userInfo.getMobile()));
        }
        mTvUid.setText("UID : " + userInfo.getUid());
        //绑定身份
        if (userInfo.getLevel().equals("1")) {
            mAlVartify.setFormattedRightText("identityLevel_1");
        } else {
            if (userInfo.getIsVipBig()) {
                mAlVartify.setFormattedRightText("identityLevel_3");
            } else if (userInfo.getLevel().equals("2")) {
                mAlVartify.setFormattedRightText("identityLevel_2");
            } else {
                mAlVartify.setFormattedRightText("unverified");
            }
        }
        String mUid = userInfo.getUid();
        // The IM display name falls back to the UID when the nickname is null or empty.
        String name = mUid;
        if (!TextUtils.isEmpty(userInfo.getNick_name())) {
            name = userInfo.getNick_name();
        }
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(userInfo.getUid(), name, null));


        //设置头像
        AppSettingVo cdnUrl = BitZDataBase.getInstance().getAppSettingDao().getSettingByKey("defaultResourceURL");
        // The avatar loads only when defaultResourceURL is stored and non-empty, else the head
        // image is left as it was. The base and avatar_url are joined with no separator added.
        if (cdnUrl != null) {
            String defaultResouceUrl = cdnUrl.getValue();
            if (!TextUtils.isEmpty(defaultResouceUrl)) {
                ImageLoader2.loadHeadImage(getActivity(),mIvHead, defaultResouceUrl + userInfo.getAvatar_url());
            }
        }

    }


    //绑定币币资产数据
    public void bindFundsData(BalanceVo balanceVo) {
        // A null value or masked balances leave the current text untouched. Amounts are strings
        // parsed by Double.valueOf, which throws on null or non-numeric text.
        if (balanceVo == null) return;
        if (!mShowBalance) return;
        mTvTotalBtc.setText(balanceVo.getBtc_total() + " BTC");
        String quota_valua = "";
        if ("zh".equals(mLanguage)) {//简体
            quota_valua = dealPoint(Double.valueOf(balanceVo.getCny()));
        } else {
            quota_valua = dealPoint(Double.valueOf(balanceVo.getUsd()));
        }
        mTvTotalValua.bindTextKey("valua", quota_valua);
        mTvCoinbtc.setText(balanceVo.getBtc_total() + " BTC");
        mTvCoinvalua.bindTextKey("valua", quota_valua);
    }

    //绑定法币资产数据
    private void bindOtcFundsData(OtcValuaVo otcValuaVo) {
        // The null guards must pass before the value is cached. If any one fails, both the earlier
        // text and the earlier mOtcValuaVo stay. Masked balances cache the value but keep the text.
        if (otcValuaVo == null) return;
        if (otcValuaVo.getAll() == null) return;
        if (otcValuaVo.getCoin() == null) return;
        this.mOtcValuaVo = otcValuaVo;
        if (!mShowBalance) return;
        mTvOtcbtc.setText(otcValuaVo.getAll().getBtc() + " BTC");
        String quota_valua = "";
        if ("zh".equals(mLanguage)) {//简体
            quota_valua = dealPoint(Double.valueOf(otcValuaVo.getAll().getCny()));
        } else {
            quota_valua = dealPoint(Double.valueOf(otcValuaVo.getAll().getUsd()));
        }
        mTvOtcvalua.bindTextKey("valua", quota_valua);
        // The combined total is recomputed only from this path. It overwrites the coin-only total
        // that bindFundsData wrote, and the last writer wins.
        calTotalValua();
    }

    public void showOtcRedDot(OtcOrderStateVo data) {

    }

    public void setPresenter(AccountContract presenter) {

    }

    //显示币币余额数据
    @Override
    public void showFunds(BalanceVo data) {
        this.mBalanceVo = data;
        bindFundsData(mBalanceVo);
    }

    //显示法币余额数据
    public void showOtcFunds(OtcValuaVo data) {
        bindOtcFundsData(data);
    }

    //用户未登录错误提示
    @Override
    public void onError(String msg) {
        mUnlogin_hide1.setVisibility(View.GONE);
        mUnlogin_hide2.setVisibility(View.GONE);
        mUnlogin_hide3.setVisibility(View.GONE);
        mLlUnlogin.setVisibility(View.VISIBLE);

        UserSession.getInstance().logout();
    }

    /**
     * 计算总资产
     */
    private void calTotalValua() {
        //计算各账户资产总数
        if (mBalanceVo == null || mOtcValuaVo == null) {
            return;
        }
        //计算所有btc数量
        double btc_all_amount = Double.valueOf(mBalanceVo.getBtc_total()) + Double.valueOf(mOtcValuaVo.getAll().getBtc());
        //计算所有折合金额
        double money_all = Double.valueOf(mBalanceVo.getCny()) + Double.valueOf(mOtcValuaVo.getAll().getCny());
        double money_all_usd = Double.valueOf(mBalanceVo.getUsd()) + Double.valueOf(mOtcValuaVo.getAll().getUsd());
        String quota_valua = "";
        if ("zh".equals(mLanguage)) {
            quota_valua = dealPoint(Double.valueOf(money_all));
        } else {
            quota_valua = dealPoint(Double.valueOf(money_all_usd));
        }
        mTvTotalBtc.setText(NumberFormatUtil.formatDoubleObject(8, Double.valueOf(btc_all_amount)) + " BTC");
        mTvTotalValua.bindTextKey("valua", quota_valua);
        //计算比率
        mCircleFunds.setRatio(Double.valueOf(mBalanceVo.getBtc_total()), btc_all_amount);
    }

    /**
     * Zero gives "0.00". Anything below 0.2, including negatives, keeps 4 digits, e.g. 0.15. From
     * 0.2 up, AmountFormatter decides. A null argument throws on unboxing.
     */
    private String dealPoint(Double value) {
        if (value == 0) {
            return "0.00";
        } else if (value < 0.2) {
            return NumberFormatUtil.formatDoubleObject(4, Double.valueOf(value));
        } else {
            return AmountFormatter.format(Double.valueOf(value));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        //如果是显示走登录流程
        if (!hidden) {
            // Show/hide transactions do not call onResume, so becoming visible refreshes here as
            // well.
            isOnResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnResume();
    }

    /**
     * Order matters here. Login visibility comes first from the stored token, then the mask state,
     * then loadUserInfo. Its showUserInfo or onError callback overrides the visibility set here.
     */
    private void isOnResume() {
        //按照登录状态显示真实用户信息或显示默认信息(重置信息)
        checkLoginStatus();
        //展示余额或显示星号*
        if (AppConfig.getInstance().isShowHideBal()) {
            //true为隐藏
            mIvEye.setImageResource(R.mipmap.eye_half_grey);
            mShowBalance = false;
            hideAll();
        } else {
            //显示
            mIvEye.setImageResource(R.mipmap.eye_grey);
            mShowBalance = true;
            //设置显示值
            bindFundsData(mBalanceVo);
            bindOtcFundsData(mOtcValuaVo);
        }
        //获取用户信息
        mPresenter.loadUserInfo();
        ActivityStack.getInstance().track(getActivity());
    }

    /**
     * 根据登录状态显示信息
     */
    private void checkLoginStatus() {
        // An empty token counts as logged out; a null token would throw.
        String token = UserSession.getInstance().getToken();
        if (token.equals("") || token.isEmpty()) {
            mUnlogin_hide1.setVisibility(View.GONE);
            mUnlogin_hide2.setVisibility(View.GONE);
            mUnlogin_hide3.setVisibility(View.GONE);
            mLlUnlogin.setVisibility(View.VISIBLE);
        } else {
            mUnlogin_hide1.setVisibility(View.VISIBLE);
            mUnlogin_hide2.setVisibility(View.VISIBLE);
            mUnlogin_hide3.setVisibility(View.VISIBLE);
            mLlUnlogin.setVisibility(View.GONE);
        }
    }


    /**
     * Only the text is replaced. The cached data objects stay, so unmasking restores the amounts
     * without a fetch.
     */
    public void hideAll() {
        mTvTotalBtc.setText("******");
        mTvTotalValua.setText("****");
        mTvCoinbtc.setText("****");
        mTvCoinvalua.setText("****");
        mTvOtcbtc.setText("****");
        mTvOtcvalua.setText("****");
    }

    @Override
    public void onEventComing(EventMessage event) {
        if (event.getCode() == 100000035) {
            MarketsDetailVo vo = (MarketsDetailVo) event.getData();
            NMainActivity activity = (NMainActivity) getActivity();
        } else if (event.getCode() == 100000042) {
            //接收未读取消息数量
            int count = (int) event.getData();
            if (count > 0) {
                tvDot.setVisibility(View.VISIBLE);
                if (count > 99) {
                    tvDot.setTextValue("···");
                } else {
                    tvDot.setTextValue(count + "");
                }
            } else {
                tvDot.setVisibility(View.INVISIBLE);
            }
        }
    }
}
