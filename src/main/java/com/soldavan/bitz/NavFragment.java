/*
 * Runs the bottom tab bar of the main screen and swaps the tab fragments shown in one container.
 * setup stores the fragment manager, container id and reselect listener, removes any fragments the
 * manager already holds, then selects Home. Tab clicks, selectExchange and selectMarket all go
 * through doSelect. doSelect blocks the exchange tab when no default pair is stored, reports a
 * repeat tap to the listener, and otherwise moves the selected state. doTabChanged then hides the
 * old fragment and shows or lazily creates the new one. Each tab's fragment is created once and
 * cached on its NavigationButton, so later switches only hide and show.
 */
package com.soldavan.bitz;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.bitz.account.other.fragment.AccountFragment;
import com.soldavan.bitz.exchange.fragment.ExchangeFragment;
import com.soldavan.bitz.home.frag.HomeFragment;
import com.soldavan.bitz.market.MarketsFragment;
import com.soldavan.bitz.widget.NavigationButton;

import app.util.ToastUtil;

import java.util.List;

/**
 * 首页 4个 tab
 */
public class NavFragment extends BaseFragment implements View.OnClickListener
{

    /**
     * Filled by NavFragment_ViewBinding when the layout is bound, and set back to null by its
     * unbind, so the selection methods need the views to be bound.
     */
    @BindView(R.id.nav_item_home)
    public NavigationButton mNavHome;
    @BindView(R.id.nav_item_market)
    public NavigationButton mNavMarkets;
    @BindView(R.id.nav_item_exchange)
    public NavigationButton mNavExchange;
    @BindView(R.id.nav_item_me)
    public NavigationButton mNavMe;
    @BindView(R.id.nav_item_otc)
    public NavigationButton mOtc;

    // Fragment管理者
    public FragmentManager mFragmentManager;
    // 上下文
    public Context mContext;
    // 定义中间Layout的id
    public int mContainerId;

    // 当前选中的导航条目
    public NavigationButton mCurrentNavButton;
    /**
     * May be null; it is only called when the tab that is already current is tapped again.
     */
    public OnNavigationReselectListener mOnNavigationReselectListener;

    /**
     * Written by selectExchange together with mMarketsDetailVo; this class stores both values but
     * never reads them.
     */
    public int mType = 0;

    public MarketsDetailVo mMarketsDetailVo;

    /**
     * Set to true by selectExchange and never reset to false in this class.
     */
    public boolean mIsFromKline = false;

    /**
     * 导航条目重复选中的监听器接口
     */
    public interface OnNavigationReselectListener {
        void onNavigationReselect(NavigationButton navigationButton);
    }

    /**
     * 初始化
     *
     * @param context         上下文
     * @param fragmentManager Fragment管理者
     * @param containerId     中间部分Layout的id
     * @param listener        Item的监听器
     */
    public void setup(Context context, FragmentManager fragmentManager,
                      int containerId, OnNavigationReselectListener listener) {
        this.mContext = context;
        this.mFragmentManager = fragmentManager;
        this.mContainerId = containerId;
        this.mOnNavigationReselectListener = listener;

        // Runs before the first selection so that fragments already in the manager do not stay
        // stacked under the tab fragments added next.
        clearOldFragment();
        // mCurrentNavButton is still null on the first call, so this adds the home fragment
        // instead of being treated as a reselect.
        doSelect(mNavHome);
    }

    /**
     * 清除掉之前的Fragment
     */
    private void clearOldFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        List<Fragment> fragments = mFragmentManager.getFragments();
        boolean doCommit = false;
        // Nothing is committed when no fragment other than this one is found.
        if (transaction != null && fragments != null && fragments.size() != 0) {
            for (Fragment fragment : fragments) {
                // This fragment is skipped because the manager's list can include the fragment
                // doing the clearing.
                if (fragment != this && fragment != null) {
                    transaction.remove(fragment);
                    doCommit = true;
                }
            }
            if (doCommit) {
                // commitNow finishes the removals at once, before doSelect begins its own
                // transaction.
                transaction.commitNow();
            }
        }
    }

    @Override
    public void initWidget(View root) {
        super.initWidget(root);
        // 初始化背景颜色
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.white));
        // The white background is wrapped in a one-layer LayerDrawable before it is set on the
        // root view.
        Drawable[] drawables = new Drawable[1];
        drawables[0] = colorDrawable;
        Drawable bottomDrawable = new LayerDrawable(drawables);
        root.setBackgroundDrawable(bottomDrawable);

        // 初始化底部导航条目
        mNavHome.initByKey(
                R.drawable.home_home_selector,
                "home",
                HomeFragment.class);

        // Each initByKey gives a button its icon selector, a key and the fragment class that
        // doTabChanged creates on that button's first selection.
        mNavMarkets.initByKey(
                R.drawable.home_markets_selector,
                "HomeTitle",
                MarketsFragment.class
        );

        mNavExchange.initByKey(
                R.drawable.home_exchange_selector,
                "ChangeTitle",
                ExchangeFragment.class
        );
        mNavMe.initByKey(
                R.drawable.home_account_selector,
                "AccountTitle",
                AccountFragment.class
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nav;
    }

    @Override
    @OnClick({R.id.nav_item_home, R.id.nav_item_market, R.id.nav_item_otc, R.id.nav_item_me, R.id.nav_item_exchange})
    @SensorsDataInstrumented
    public void onClick(View view) {
        // 获取点击的导航Button
        if (view instanceof NavigationButton) {
            // Clicks on views that are not NavigationButtons are only tracked and never change the
            // tab.
            doSelect((NavigationButton) view);
        }
        // Runs on every click, including clicks that doSelect refuses.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 切换到交易tab，并记录类型和交易对
     *
     * @param type 类型
     * @param vo   交易对
     */
    public void selectExchange(int type, MarketsDetailVo vo) {
        // The flag is set only when the exchange button is bound. The type and pair are stored
        // either way, and they stay stored even if doSelect then refuses the tab.
        if (mNavExchange != null) {
            mIsFromKline = true;
        }
        mType = type;
        mMarketsDetailVo = vo;
        doSelect(mNavExchange);
    }

    /**
     * 选择市场tab
     */
    public void selectMarket() {
        // When mNavExchange is null (for example after unbind) nothing is selected.
        if (mNavExchange != null) {
            doSelect(mNavMarkets);
        }
    }

    /**
     * 根据传入的NavigationButton进行Fragment的切换
     *
     * @param newNavButton 传入的Button
     */
    private void doSelect(NavigationButton newNavButton) {
        // 没有默认交易对时提示网络错误，不切换到交易tab
        if(newNavButton == mNavExchange){
            // With no "default_coin_pair" setting stored, a network error toast is shown and the
            // current tab and selection state stay unchanged.
            if(BitZDataBase.getInstance().getAppSettingDao().getSettingByKey("default_coin_pair") == null){
                ToastUtil.updateFormattedToast("networkError");
                return ;
            }
        }
        NavigationButton oldNavButton = null;
        if (mCurrentNavButton != null) {
            oldNavButton = mCurrentNavButton;
            // A repeat tap on the current tab goes only to the listener, with no fragment
            // transaction.
            if (oldNavButton == newNavButton) {
                onReselect(oldNavButton);
                return;
            }
            oldNavButton.setSelected(false);
        }
        newNavButton.setSelected(true);

        // The old button is passed before mCurrentNavButton is replaced, so its fragment can be
        // hidden.
        doTabChanged(oldNavButton, newNavButton);
        mCurrentNavButton = newNavButton;
    }

    /**
     * 点击不同的tab 对fragment进行 show 和 hide
     *
     * @param oldNavButton 之前选中的Button
     * @param newNavButton 新选中的Button
     */
    private void doTabChanged(NavigationButton oldNavButton, NavigationButton newNavButton) {
        // Example: Home to Markets the first time hides the home fragment, creates
        // MarketsFragment, adds it under the button's tag and caches it. Going back to Home hides
        // Markets and shows the cached home fragment.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (oldNavButton != null) {
            if (oldNavButton.getFragment() != null) {
                ft.hide(oldNavButton.getFragment());
            }
        }
        if (newNavButton != null) {
            if (newNavButton.getFragment() == null) {
                Fragment fragment = Fragment.instantiate(mContext,
                        newNavButton.getClx().getName(), null);
                ft.add(mContainerId, fragment, newNavButton.getTag());
                newNavButton.setFragment(fragment);
            } else {
                ft.show(newNavButton.getFragment());
            }
        }
        // Allows state loss, so a switch after the state has been saved does not throw, but that
        // change may be missing after a restore.
        ft.commitAllowingStateLoss();
    }

    private void onReselect(NavigationButton navigationButton) {
        OnNavigationReselectListener listener = mOnNavigationReselectListener;
        if (listener != null) {
            listener.onNavigationReselect(navigationButton);
        }
    }

}
