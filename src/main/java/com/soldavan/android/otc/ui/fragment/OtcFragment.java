/*
 * Runs the OTC trading screen: a buy/sell radio toggle, one pager tab per open OTC coin read from
 * the local database, a filter popup, order and ad shortcuts, and a service-agreement dialog. The
 * current side is kept in mTypeId, which is 2 for buy and 1 for sell. Selection changes from the
 * radio group, the floating switch button or an incoming 100000052 event are broadcast as event
 * 100000046 carrying that value. Other code queues a side and coin through changeCoinIdAndIsBuy,
 * and whichever of onResume or onHiddenChanged runs next applies them once. The presenter reports
 * the agreement read state back through showReadState and showError.
 */
package com.soldavan.android.otc.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.base.BaseLazyFragment;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;
import com.soldavan.android.common.widget.superView.SuperRadioButton;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.adapter.OtcHomeContainerTabPagerAdapter;
import com.soldavan.android.otc.model.OtcReadStateVo;
import com.soldavan.android.otc.presenter.OtcFragmentPresenter;
import com.soldavan.android.otc.ui.activity.OtcAdvManagerActivity;
import com.soldavan.android.otc.ui.activity.OtcOrderActivity;
import com.soldavan.android.otc.ui.dialog.OtcServiceAgreementDialog;
import com.soldavan.android.otc.ui.popwindows.FilterPop;

import app.event.EventBus;
import app.event.EventMessage;
import app.account.session.AppConfig;
import app.account.session.UserSession;
import app.locale.LocaleManager;
import order.floating.FloatingButtonFactory;
import otc.trade.view.ReadStatePresenter;
import otc.trade.view.ReadStateView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 描述： otc
 */
public class OtcFragment extends BaseFragment implements ReadStateView {
    @BindView(R2.id.rb_buy)
    public SuperRadioButton mRbBuy;
    @BindView(R2.id.rb_sell)
    public SuperRadioButton mRbSell;
    @BindView(R2.id.rg_choose)
    public RadioGroup mRgChoose;
    @BindView(R2.id.tablayout)
    public TabLayout mTabLayout;
    @BindView(R2.id.markets_viewpager)
    public ViewPager mMarketsViewpager;
    @BindView(R2.id.tv_title_order_num)
    public TextView mTvTitleOrderNum;
    @BindView(R2.id.fl_content)
    public FrameLayout flContent;
    /**
     * Set by changeCoinIdAndIsBuy and cleared by whichever of onResume or onHiddenChanged runs
     * first, so a queued side and coin are applied exactly once.
     */
    public boolean needRefresh = false;
    public FilterPop filterPop;// 筛选弹窗
    /**
     * Trade side: 2 while buy is checked and 1 for sell. It starts at 2 to match the buy check
     * made in initWidget, and that value goes to every page built in initViewPager.
     */
    public int mTypeId = 2;
    public List<BaseLazyFragment> mFragmentList = new ArrayList<>();
    public String mCurrencyId = "";
    public String mCurrencyName;
    public String mIsTrust = "0";
    /**
     * Amount filter handed to the filter popup. It is reset to empty on every radio selection
     * change.
     */
    public String mMoneyOrNun = "";
    public String mPaymentId = "1,2,3,4,5,6,7";

    /**
     * Latest ad count from setAdvItemSize, passed to the filter popup when it opens.
     */
    public int totalItem = 0;
    public String mCurrentShowOtcCoinId;
    /**
     * Loaded once in initWidget. Its order sets the tab and page order, so a pager index also
     * indexes this list and mFragmentList.
     */
    public List<OtcOpenCoinListVo> mOtcOpenCoinListVoList;
    public OtcServiceAgreementDialog otcServiceAgreementDialog;
    /**
     * Follows the hidden flag from onHiddenChanged and starts true. It gates the agreement dialog
     * and is separate from the dialog's own isVisible() method.
     */
    public boolean isVisible = true;
    public OtcFragmentPresenter mPresenter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_otc;
    }

    @Override
    public void initData() {
        super.initData();
        mPresenter = new OtcFragmentPresenter(this);
        // Registering the presenter as a lifecycle observer lets it receive this fragment's
        // lifecycle callbacks.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    public void initWidget(View root) {
        initEvent();
        // This must be loaded before initViewPager, which builds one page per entry.
        mOtcOpenCoinListVoList = BitZDataBase.getInstance().getOtcOpenCoinListDao().findAllOpenCoins();
        // Buy is checked before the listener is attached, so this first selection posts no event
        // and leaves the text sizes as they are.
        mRbBuy.setChecked(true);
        initViewPager();
        // The listener runs for user taps and for each setChecked elsewhere in this class that
        // changes the selection. That makes it the single place where mTypeId is switched and
        // event 100000046 is posted.
        mRgChoose.setOnCheckedChangeListener((group, checkedId) -> {
            mMoneyOrNun = "";
            if (checkedId == R.id.rb_buy) {
                mRbBuy.setTextSize(18);
                mRbSell.setTextSize(15);
                mTypeId = 2;
                EventBus.getInstance().post(100000046, mTypeId);
            } else if (checkedId == R.id.rb_sell) {
                mRbSell.setTextSize(18);
                mRbBuy.setTextSize(15);
                mTypeId = 1;
                EventBus.getInstance().post(100000046, mTypeId);
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });
        mCurrencyId = AppConfig.getInstance().getCurrencyId();
        mCurrencyName = AppConfig.getInstance().getCurrencyName();
        // The fallback applies when either saved value is empty. Language "zh" gives CNY with id
        // "2", and any other language gives USD with id "1"; both values are replaced together so
        // the name and id stay a matching pair.
        if (TextUtils.isEmpty(mCurrencyId) || TextUtils.isEmpty(mCurrencyName)) {
            if (LocaleManager.getInstance().getLanguage().equals("zh")) {
                mCurrencyName = "CNY";
                mCurrencyId = "2";
            } else {
                mCurrencyName = "USD";
                mCurrencyId = "1";
            }
        }

        initSwitchTypeBtn();
    }

    @Override
    public void onEventComing(EventMessage eventMessage) {
        super.onEventComing(eventMessage);
        // Event 100000052 carries an int side. 2 checks buy, and any other value checks sell.
        if (eventMessage.getCode() == 100000052) {
            int typeId = (int) eventMessage.getData();
            if (typeId == 2) {
                mRbBuy.setChecked(true);
                mTypeId = 2;
                EventBus.getInstance().post(100000046, mTypeId);
            } else {
                mRbSell.setChecked(true);
                mTypeId = 1;
                EventBus.getInstance().post(100000046, mTypeId);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (!hidden) {
            // Reloading each time the fragment is shown lets showReadState decide again whether
            // the agreement dialog is needed.
            mPresenter.loadReadState();
        }
        // This runs on hide as well as show. It applies the queued side, then moves the pager to
        // the first page whose coin id equals mCurrentShowOtcCoinId. If nothing matches, including
        // when the id is null, the page stays where it is; the event is posted either way.
        if (needRefresh) {
            needRefresh = false;
            if (mTypeId == 2) {
                mRbBuy.setChecked(true);
            } else {
                mRbSell.setChecked(true);
            }
            for (int i = 0; i < mOtcOpenCoinListVoList.size(); i++) {
                if (mOtcOpenCoinListVoList.get(i).getS_otc_coin_id().equals(mCurrentShowOtcCoinId)) {
                    mMarketsViewpager.setCurrentItem(i);
                    break;
                }
            }
            EventBus.getInstance().post(100000046, mTypeId);
        }
    }

    /**
     * 设置买卖类型和要显示的币种，下次显示时刷新
     */
    public void changeCoinIdAndIsBuy(boolean isBuy, String currentShowOtcCoinId) {
        // Only records the request. Nothing on screen changes until the next onResume or
        // onHiddenChanged finds needRefresh set.
        if (isBuy) {
            mTypeId = 2;
        } else {
            mTypeId = 1;
        }
        mCurrentShowOtcCoinId = currentShowOtcCoinId;
        needRefresh = true;
    }

    @OnClick({R2.id.rg_choose, R2.id.ck_iv_filtrate, R2.id.ck_iv_order, R2.id.ck_iv_ad})
    public void onViewClicked(View view) {
        int id = view.getId();
        // A click on rg_choose matches none of these branches and does nothing.
        if (id == R.id.ck_iv_filtrate) {
            // The popup is created once and reused, so its state carries over between openings.
            if (filterPop == null)
                filterPop = new FilterPop(Objects.requireNonNull(getActivity()));
            // The current pager index maps to the same list index because pages were built in list
            // order. The empty check avoids get on an empty list.
            if (!mOtcOpenCoinListVoList.isEmpty())
                filterPop.selectCoin(mOtcOpenCoinListVoList.get(mMarketsViewpager.getCurrentItem()).getS_otc_coin_id());
            filterPop.setLabels(mCurrencyId, mCurrencyName);
            // The first argument is true for the buy side.
            filterPop.showPopup(mTypeId == 2, mMoneyOrNun, totalItem);
        } else if (id == R.id.ck_iv_order) {
            // The order screen needs a logged-in session; without one, the login screen opens
            // instead.
            if (UserSession.getInstance().isLoggedIn()) {

                OtcOrderActivity.start(getActivity());
            } else {
                UserSession.startLoginActivity(getActivity());
            }
        } else if (id == R.id.ck_iv_ad) {
            if (UserSession.getInstance().isLoggedIn()) {
                OtcAdvManagerActivity.launch(getActivity());
            } else {
                UserSession.startLoginActivity(getActivity());
            }
        }
    }

    /**
     * 更新订单数红点显示
     *
     * @param count 订单数，为 0 时隐藏
     */
    public void setOrderRedDot(int count) {
        // INVISIBLE keeps the badge's layout space. Any nonzero count is shown as its decimal
        // text, for example 3 becomes "3".
        if (count == 0) {
            mTvTitleOrderNum.setVisibility(View.INVISIBLE);
            return;
        }
        mTvTitleOrderNum.setVisibility(View.VISIBLE);
        mTvTitleOrderNum.setText(String.valueOf(count));
    }

    private void initSwitchTypeBtn() {
        // The floating button flips the checked radio button, and the group listener then updates
        // mTypeId and posts the event.
        FloatingButtonFactory.create(1, flContent).setClickListener(v -> {
            if (mTypeId == 2) {
                mRbSell.setChecked(true);

            } else {
                mRbBuy.setChecked(true);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void initViewPager() {
        for (OtcOpenCoinListVo item : mOtcOpenCoinListVoList) {
            // Each page gets the side that is current when it is created, which is 2 at this
            // point. Later switches are only broadcast as event 100000046.
            OtcHomeContainerFragment otcHomeContainerFragment = OtcHomeContainerFragment.newInstance(mTypeId, item);
            mFragmentList.add(otcHomeContainerFragment);
        }
        mMarketsViewpager.setAdapter(new OtcHomeContainerTabPagerAdapter(getChildFragmentManager(), mFragmentList, mOtcOpenCoinListVoList));
        // Setting the limit to the page count keeps every coin page alive instead of recreating
        // pages while swiping.
        mMarketsViewpager.setOffscreenPageLimit(mOtcOpenCoinListVoList.size());
        mTabLayout.setupWithViewPager(mMarketsViewpager);
        // Up to six coins share the width as fixed tabs; seven or more become scrollable.
        mTabLayout.setTabMode(mOtcOpenCoinListVoList.size() <= 6 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.loadReadState();
        // Same as the block in onHiddenChanged. Whichever callback runs first consumes
        // needRefresh, so the coin lookup and the event happen once.
        if (needRefresh) {
            needRefresh = false;
            if (mTypeId == 2) {
                mRbBuy.setChecked(true);
            } else {
                mRbSell.setChecked(true);
            }
            for (int i = 0; i < mOtcOpenCoinListVoList.size(); i++) {
                if (mOtcOpenCoinListVoList.get(i).getS_otc_coin_id().equals(mCurrentShowOtcCoinId)) {
                    mMarketsViewpager.setCurrentItem(i);
                    break;
                }
            }
            EventBus.getInstance().post(100000046, mTypeId);
        }
    }

    /**
     * 更新广告条目数量
     */
    public void setAdvItemSize(int totalItem) {
        // The count is stored so a popup opened later starts with it, and it is pushed at once to
        // a popup that already exists.
        this.totalItem = totalItem;
        if (filterPop != null) {
            filterPop.updateResultCount(this.totalItem);
        }
    }

    @Override
    public void showError() {
        // Dropping the reference makes the next showReadState build a new dialog.
        if (otcServiceAgreementDialog != null) {
            otcServiceAgreementDialog.dismissAllowingStateLoss();
            otcServiceAgreementDialog = null;
        }
    }

    @Override
    public void showReadState(OtcReadStateVo otcReadStateBean) {
        // The dialog shows only while this fragment is not hidden, the agreement text is non-empty
        // and is_agreement equals "0". getIs_agreement() must not return null here.
        if (isVisible && (!TextUtils.isEmpty(otcReadStateBean.getContents()) && otcReadStateBean.getIs_agreement().equals("0"))) {
            Bundle bundle = new Bundle();
            bundle.putString("content", otcReadStateBean.getContents());
            if (otcServiceAgreementDialog == null) {
                otcServiceAgreementDialog = new OtcServiceAgreementDialog();
            }
            // A dialog already on screen is dismissed first, so it is shown again with the new
            // text.
            if (otcServiceAgreementDialog.isVisible()) {
                otcServiceAgreementDialog.dismiss();
            }
            otcServiceAgreementDialog.setArguments(bundle);
            // The isAdded check stops the same dialog fragment from being added twice, and the
            // visibility is checked again before showing.
            if (isVisible && !otcServiceAgreementDialog.isAdded()) {
                otcServiceAgreementDialog.show(getChildFragmentManager().beginTransaction(), "");
            }
        }
    }

    @Override
    public void setPresenter(ReadStatePresenter presenter) {

    }
}
