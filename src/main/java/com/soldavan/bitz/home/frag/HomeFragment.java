/*
 * Drives the home screen, which has a header with a banner, a news line and an OTC strip above
 * three child fragments switched by tabs. initData registers a market listener that stores each
 * pushed list in MarketsManager and forwards it only to the fragment for mCurrentTab; it also
 * starts the news and banner loads. The event with code 19 either reloads the session, market
 * data, coin list, rates, banners and pair infos, or shows a reload dialog once until that dialog
 * is answered. onResume, onPause and onHiddenChanged pair start with stop for the header
 * animations and a delayed rate refresh, and pull-to-refresh reloads every source.
 */
package com.soldavan.bitz.home.frag;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.android.common.base.MessageDialog;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;
import com.soldavan.android.common.widget.dialog.LoadingDialog;
import com.soldavan.bitz.data.remote.ws.MarketDataResponse;
import com.soldavan.bitz.home.presenter.HomePresenter;
import com.soldavan.bitz.model.BannerVo;
import com.soldavan.bitz.model.NewsVo;
import com.soldavan.bitz.model.NoticeVo;
import com.soldavan.bitz.model.RateVo;
import com.soldavan.bitz.service.NetworkEnvService;

import app.event.EventMessage;
import app.trade.AppFlags;
import app.trade.ConfigCache;
import app.markets.manager.MarketsManager;
import app.data.staticdata.StaticDataContract;
import app.data.staticdata.StaticDataView;
import core.client.trade.util.SessionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements StaticDataView, HomeHeader.OnHomeTabListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.fl_logoTitle)
    public LinearLayout mLogoTitle;
    @BindView(R.id.iv_logo)
    public ImageView mIvLogo;
    @BindView(R.id.nest_scroll)
    public NestedScrollView mNest_scroll;
    @BindView(R.id.home_header)
    public HomeHeader mHeader;
    @BindView(R.id.home_swipe)
    public SwipeRefreshLayout mHomeSwipe;
    public NewestCoinFrag mNewestCoinFrag;
    public UpDownCoinFrag mGrinerFrag;
    public UpDownCoinFrag mLoserFrag;

    public MarketDataResponse mMarketDataResponse;
    public MarketsManager mLocalMarketData;
    public HomePresenter mHomePresenter;
    public LoadingDialog mLoadingDialog;
    /**
     * Derived by MarketsManager.filterMarkets from each pushed list and shared by the rise and
     * fall tabs; it stays null until the first push reaches the listener.
     */
    public List<MarketsDetailVo> mUpDownList;
    /**
     * Latest full market list; it starts empty so the first showTab(0) can pass a list before any
     * data arrives.
     */
    public List<MarketsDetailVo> mMarketsList = new ArrayList<>();
    /**
     * 0 is the newest tab, 1 the rise tab and 2 the fall tab, the same positions the header passes
     * to showTab; the market listener routes each update by this value.
     */
    public int mCurrentTab = 0;

    @Override
    public int getLayoutId() {
        return R.layout.frag_home;
    }

    @Override
    public void initData() {
        mMarketDataResponse = MarketDataResponse.getInstance();
        // Runs on every market push: it caches the list, derives the up/down list, then refreshes
        // only the visible tab; hidden tabs get current data when showTab selects them.
        // mLocalMarketData is assigned in initWidget.
        mMarketDataResponse.setListener(list -> {

            mLocalMarketData.setMarkets(list, getActivity());

            mUpDownList = mLocalMarketData.filterMarkets(list);
            mMarketsList = list;

            switch (mCurrentTab) {
                case 0:
                    if (mNewestCoinFrag != null) {
                        mNewestCoinFrag.updateNewstCoinData(mMarketsList);
                    }
                    break;
                case 1://涨
                    if (mGrinerFrag != null) {
                        mGrinerFrag.updateGrinerList(mUpDownList);
                    }
                    break;
                case 2://跌
                    if (mLoserFrag != null) {
                        mLoserFrag.updateLoserList(mUpDownList);
                    }
                    break;
                default:
                    break;
            }
        }, getActivity());
        // Created lazily here and in onEventComing, whichever runs first, so both paths share one
        // presenter.
        if (mHomePresenter == null) {
            mHomePresenter = new HomePresenter(this, this);
        }
        mHomePresenter.loadNews();
        mHomePresenter.loadBanners();
        // On every scroll, passes the vertical offset and the title bar views to the presenter.
        mNest_scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mHomePresenter.applyScrollBackground(scrollY, mLogoTitle, mIvLogo);
            }
        });
    }

    /**
     * Bound to the looper of the thread that runs initWidget; it schedules the presenter's rate
     * refresh task, and start and stop skip it while it is null.
     */
    public Handler handler;
    /**
     * Built on the first network failure and shown again on later ones.
     */
    public MessageDialog repalyDialog;
    /**
     * True while a failure may show the reload dialog; a failure clears it and only the dialog's
     * Reload button sets it again, so repeated failure events show one dialog.
     */
    public boolean ERROR_FLAG = true;

    @Override
    public void initWidget(View rootView) {
        mLoadingDialog = LoadingDialog.getInstance();

        // All three fragments are still null here, so this only adds NewestCoinFrag and hands it
        // the empty market list.
        showTab(0);

        handler = new Handler();
        // The network result event clears AppFlags.enabled, so this loading dialog appears only
        // before the first result.
        if (AppFlags.enabled) {
            mLoadingDialog.show(getActivity());
        }
        initEvent();
        mHomeSwipe.setOnRefreshListener(this);
        mHeader.setOnHomeTabSelectListener(this);
        // Alpha 0 makes the title bar transparent at first; the scroll listener set in initData
        // changes it later through the presenter.
        mLogoTitle.setBackgroundColor(Color.argb(0, 34, 40, 57));
        mIvLogo.setVisibility(View.INVISIBLE);
        mLocalMarketData = MarketsManager.getInstance();
    }

    /**
     * A fragment is added on its first selection and shown on later ones; the other two are hidden
     * either way. The list is pushed to it before commit. mCurrentTab changes only after
     * commit, so the market listener keeps feeding the old tab until then.
     */
    private void showTab(int position) {
        FragmentTransaction manager = getChildFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                if (mNewestCoinFrag == null) {
                    mNewestCoinFrag = NewestCoinFrag.newInstance();
                    manager.add(R.id.home_fl_contains, mNewestCoinFrag, "NewestCoinFrag");
                } else {
                    manager.show(mNewestCoinFrag);
                    if (mGrinerFrag != null) {
                        manager.hide(mGrinerFrag);
                    }
                    if (mLoserFrag != null) {
                        manager.hide(mLoserFrag);
                    }
                }
                mNewestCoinFrag.updateNewstCoinData(mMarketsList);
                break;
            case 1:
                if (mGrinerFrag == null) {
                    // The argument is 0 for the rise fragment and 1 for the fall fragment; both
                    // read the shared mUpDownList.
                    mGrinerFrag = UpDownCoinFrag.newInstance(0);
                    manager.add(R.id.home_fl_contains, mGrinerFrag, "UpDownCoinFrag");
                } else {
                    manager.show(mGrinerFrag);
                }
                if (mNewestCoinFrag != null) {
                    manager.hide(mNewestCoinFrag);
                }
                if (mLoserFrag != null) {
                    manager.hide(mLoserFrag);
                }
                mGrinerFrag.updateGrinerList(mUpDownList);
                break;
            case 2:
                if (mLoserFrag == null) {
                    mLoserFrag = UpDownCoinFrag.newInstance(1);
                    manager.add(R.id.home_fl_contains, mLoserFrag);
                } else {
                    manager.show(mLoserFrag);
                }
                if (mNewestCoinFrag != null) {
                    manager.hide(mNewestCoinFrag);
                }
                if (mGrinerFrag != null) {
                    manager.hide(mGrinerFrag);
                }
                mLoserFrag.updateLoserList(mUpDownList);
                break;
        }
        manager.commit();
        mCurrentTab = position;
    }

    @Override
    public void onTabClick(TabLayout.Tab tab) {
        // The header tab position goes straight to showTab, so the tab order must match cases 0 to
        // 2.
        showTab(tab.getPosition());

    }

    @Override
    public void onResume() {
        super.onResume();
        start();
    }

    @Override
    public void onEventComing(EventMessage event) {
        // Only code 19 is handled; its data is cast and unboxed to a boolean.
        if (event.getCode() == 19) {
            boolean flag = (boolean) event.getData();
            if (flag) {// 网络连接OK
                // Clearing the flag keeps initWidget from showing the loading dialog again.
                AppFlags.enabled = false;
                if (mLoadingDialog != null && mLoadingDialog.isVisible()) {
                    mLoadingDialog.disMissHome();
                }
                // The session is initialised before the reloads that follow.
                SessionUtil.getInstance().init(getActivity());
                if (mHomePresenter == null) {
                    mHomePresenter = new HomePresenter(this, this);
                }
                // The refreshed market data arrives through the listener registered in initData.
                MarketDataResponse.getInstance().refreshData();

                mHomePresenter.loadCoinList();
                mHomePresenter.loadRates();
                mHomePresenter.loadBanners();

                ConfigCache.getInstance().loadPairInfos();
            } else {//网络连接失败
                if (!ERROR_FLAG) {
                    return;
                }
                ERROR_FLAG = false;
                AppFlags.enabled = false;
                if (mLoadingDialog != null && mLoadingDialog.isVisible()) {
                    mLoadingDialog.disMiss();
                }
                if (repalyDialog == null) {
                    // Built once, hosted by this fragment and not cancelable; Reload restarts
                    // NetworkEnvService behind the loading dialog and sets ERROR_FLAG again so a
                    // later failure can show the dialog.
                    repalyDialog = new MessageDialog.Builder(HomeFragment.this)
                            .setCancelable(false)
                            .hideTitle()
                            .setMessage("ReloadTip")
                            .setRightButtonText("Reload")
                            .setOkListener((dialog, button) -> {
                                        // If the fragment is detached, nothing happens: the dialog
                                        // stays open and ERROR_FLAG stays false.
                                        if (getActivity() != null) {
                                            dialog.dismiss();
                                            mLoadingDialog.show(getActivity());
                                            getActivity().startService(new Intent(getActivity(), NetworkEnvService.class));
                                            ERROR_FLAG = true;
                                        }
                                    }
                            ).show();
                } else {
                    // Later failures reuse the built dialog on the child fragment manager.
                    repalyDialog.show(getChildFragmentManager());
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show transitions run the same stop and start work as onPause and onResume.
        if (!hidden) {
            start();
        } else {
            stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stop();
    }

    /**
     * Resumes the header animations and posts the presenter's rate refresh task to run once after
     * 1000 * 60 = 60000 ms; before initWidget the handler is null and nothing is posted.
     */
    private void start() {
        if (mHeader != null) {
            mHeader.startNewsScroll();
            mHeader.startBanner();
        }
        if (handler != null) {
            handler.postDelayed(mHomePresenter.rateRefreshTask, 1000 * 60);
        }
    }

    /**
     * Undoes start and also stops a pull-to-refresh spinner that is still running.
     */
    private void stop() {
        if (mHeader != null) {
            mHeader.stopNewsScroll();
            mHeader.stopBanner();
        }
        if (mHomeSwipe != null && mHomeSwipe.isRefreshing()) {
            mHomeSwipe.setRefreshing(false);
        }
        if (handler != null) {
            handler.removeCallbacks(mHomePresenter.rateRefreshTask);
        }
    }

    @Override
    public void onNewstCoinListSuccess(List<MarketsDetailVo> list) {
        // mNewestCoinFrag exists from the first showTab(0); it stores the ids, then redraws with
        // the latest market list so they show at once.
        mNewestCoinFrag.setCoinIdList(list);
        mNewestCoinFrag.updateNewstCoinData(mMarketsList);
    }

    @Override
    public void onBannerSuccess(List<BannerVo> list) {
        // The banner result is what ends a pull-to-refresh spinner.
        if (mHomeSwipe != null && mHomeSwipe.isRefreshing()) {
            mHomeSwipe.setRefreshing(false);
        }
        mHeader.setBannerList(list);
    }

    @Override
    public void onNewsSuccess(List<NewsVo> list) {
        mHeader.setNewsList(list);
    }

    @Override
    public void onCoinRateSuccess(Map<String, RateVo> map) {
        // Rates go to MarketsManager, not to any view.
        mLocalMarketData.setRates(map);
    }

    public void onNoticeSuccess(List<NoticeVo> list) {
        // Notices go back to the presenter for handling.
        mHomePresenter.handleNotices(list);
    }

    @Override
    public void onRefresh() {
        // Reloads every header and market source; the spinner clears when banners return or when
        // stop runs.
        mHomePresenter.loadCoinList();
        mHomePresenter.loadNews();
        mHomePresenter.loadBanners();
        mHomePresenter.loadRates();
        //刷新行情
        MarketDataResponse.getInstance().refreshData();
    }

    /**
     * Left empty: this fragment builds its own HomePresenter instead of taking one here.
     */
    @Override
    public void setPresenter(StaticDataContract presenter) {

    }

    public void onOtcCoinListSuccess(List<OtcOpenCoinListVo> otcCoinList) {
        // The null check covers calls after unbind has cleared the header field.
        if (mHeader != null) {
            mHeader.setOtcList(otcCoinList);
        }
    }
}
