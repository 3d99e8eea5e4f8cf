/*
 * Shows the detail of one OTC advert as either a buy page or a sell page placed in a shared
 * container. start packs the advert's values into intent extras, which are copied back into the
 * @InjectExtra fields; initWidget then sets the titles and calls showFragment with the type id.
 * showFragment creates each page fragment once and afterwards only hides and shows it, so both
 * keep their state when switching. Tapping the right title text loads the advert's order
 * statistics and opens them in a dialog.
 */
package com.soldavan.android.otc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.model.OtcStatisticalVo;
import com.soldavan.android.otc.ui.fragment.OtcAdvManagerDetailBuyFragment;
import com.soldavan.android.otc.ui.fragment.OtcAdvManagerDetailSellFragment;

import otc.trade.api.OtcApiFactory;
import app.util2.DialogLauncher;
import app.net.rx.DialogObserver;

import java.io.Serializable;
import java.util.List;

import me.sauce.InjectExtra;

/**
 * 广告管理详情
 */
public class OtcAdvManagerDetailActivity extends BaseActivity {
    @BindView(R2.id.fl_contains)
    public FrameLayout mFlContains;
    @BindView(R2.id.title_back)
    public FrameLayout mTitleBack;
    @BindView(R2.id.title_bar_center)
    public TextView mTitleBarCenter;
    @BindView(R2.id.iv_title_right)
    public ImageView mIvTitleRight;
    @BindView(R2.id.iv_title_search)
    public ImageView mIvTitleSearch;
    @BindView(R2.id.fl_title_search)
    public FrameLayout mFlTitleSearch;
    @BindView(R2.id.tv_title_right)
    public TextView mTvTitleRight;
    @BindView(R2.id.lll)
    public LinearLayout mLll;
    /**
     * Only 1 and 2 select a page; 0, the value when the extra is absent, or any other number makes
     * showFragment add nothing.
     */
    @InjectExtra("typeId")
    /**
     * 1：显示购买页 2：显示出售页
     */
    public int mTypeId;
    @InjectExtra("current_price")
    public String mCurrentPrice;
    @InjectExtra("adId")
    public String mAdId;
    @InjectExtra("premium")
    public String mPremium;
    @InjectExtra("highest")
    public String mHighest;
    @InjectExtra("limit")
    public String mLimit;
    @InjectExtra("total_number")
    public String mTotal_number;
    @InjectExtra("turnover")
    public String mTurnover;
    @InjectExtra("payment")
    public List<String> mPaymentList;

    @InjectExtra("otcCoinName")
    public String mOtcCoinName;
    @InjectExtra("currencyName")
    public String mCurrencyName;


    /**
     * Set in initWidget; showFragment needs it non-null.
     */
    public FragmentManager fragmentManager;
    public OtcAdvManagerDetailBuyFragment buyFragment;
    public OtcAdvManagerDetailSellFragment sellFragment;
    /**
     * Shared with hideFragments, which hides fragments through this field rather than through its
     * parameter.
     */
    public FragmentTransaction transaction;

    public static void start(Context context, int type, String current_price, String adId, String premium,
                             String highest, String limit, String total_number, String turnover, List<String> payment, String otcCoinName, String currencyName) {
        Intent intent = new Intent(context, OtcAdvManagerDetailActivity.class);
        intent.putExtra("typeId", type);
        intent.putExtra("current_price", current_price);
        intent.putExtra("adId", adId);
        intent.putExtra("premium", premium);
        intent.putExtra("highest", highest);
        intent.putExtra("limit", limit);
        intent.putExtra("total_number", total_number);
        intent.putExtra("turnover", turnover);
        // The cast is needed to select the Serializable overload of putExtra; a list type that
        // does not implement Serializable throws ClassCastException here.
        intent.putExtra("payment", (Serializable) payment);
        intent.putExtra("otcCoinName", otcCoinName);
        intent.putExtra("currencyName", currencyName);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_otc_deal_deal;
    }

    /**
     * Every call hides any fragment already created, then adds the chosen one on first use or
     * shows the existing one; for example a call with 1 then 2 leaves the buy page hidden and the
     * sell page visible.
     */
    public void showFragment(int type) {
        transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (type) {
            case 1:
                // Both fragments get the same advert values; only the fragment class differs by
                // type.
                if (buyFragment == null) {
                    buyFragment = OtcAdvManagerDetailBuyFragment.getInstance(mCurrentPrice, mAdId, mPremium, mHighest, mLimit, mTotal_number, mTurnover, mPaymentList, mOtcCoinName, mCurrencyName);
                    transaction.add(R.id.fl_contains, buyFragment);
                } else {
                    transaction.show(buyFragment);
                }
                break;
            case 2:
                if (sellFragment == null) {
                    sellFragment = OtcAdvManagerDetailSellFragment.getInstance(mCurrentPrice, mAdId, mPremium, mHighest, mLimit, mTotal_number, mTurnover, mPaymentList, mOtcCoinName, mCurrencyName);
                    transaction.add(R.id.fl_contains, sellFragment);
                } else {
                    transaction.show(sellFragment);
                }
                break;
        }
        // Commits even if the activity state was already saved, instead of throwing; such a change
        // may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void initWidget() {
        fragmentManager = getSupportFragmentManager();
        setTitleFormatted("otc_ADDetail");
        setRightTitle("otc_statistics");
        // Runs after fragmentManager is set, since showFragment uses it immediately.
        showFragment(mTypeId);
    }

    @OnClick(R2.id.tv_title_right)
    public void onViewClicked() {
        // Statistics are fetched for this advert's id; the dialog opens only when a result arrives
        // in onResult.
        OtcApiFactory.api.getAdOrderStats(mAdId)
                .subscribe(new DialogObserver<OtcStatisticalVo>(this) {
                    @Override
                    public void onResult(OtcStatisticalVo otcStatisticalVo) {
                        // Coin and currency names come from the launch extras, while the three
                        // figures come from the server result.
                        Bundle bundle = new Bundle();
                        bundle.putString("otcCoinName", mOtcCoinName);
                        bundle.putString("currencyName", mCurrencyName);
                        bundle.putString("orderNumber", otcStatisticalVo.getOrder_num());
                        bundle.putString("number", otcStatisticalVo.getTrade_number());
                        bundle.putString("money", otcStatisticalVo.getTrade_money());
                        DialogLauncher.showAdvStatisticalDialog(OtcAdvManagerDetailActivity.this, bundle);
                    }
                });
    }

    /**
     * Skips fragments not yet created; must be called after transaction has been assigned, as
     * showFragment does.
     */
    public final void hideFragments(FragmentTransaction transaction) {
        if (buyFragment != null) {
            this.transaction.hide(buyFragment);
        }
        if (sellFragment != null) {
            this.transaction.hide(sellFragment);
        }
    }

}
