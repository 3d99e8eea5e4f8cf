/*
 * A custom header view that inflates its layout into itself and sets up a banner carousel, a
 * scrolling news line, a tab strip and a paged OTC coin row. Data arrives through setBannerList,
 * setNewsList and setOtcList. Each fills lists whose indexes match the click positions, so clicks
 * look items up by position. Tab selections go to one OnHomeTabListener, and OTC item clicks are
 * posted on the app EventBus. The start and stop methods let the owner pause the banner and news
 * scrolling.
 */
package com.soldavan.bitz.home.frag;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;
import com.soldavan.bitz.WebViewActivity;
import com.soldavan.bitz.home.adapter.HomeOtcRvAdapter;
import com.soldavan.bitz.home.widget.ScrollTextView;
import com.soldavan.bitz.model.BannerVo;
import com.soldavan.bitz.model.NewsVo;
import com.soldavan.bitz.utils.GlideImageLoader;
import com.soldavan.bitz.widget.EnhanceTabLayout;
import com.soldavan.bitz.widget.pagerlayoutmanager.PagerGridLayoutManager;
import com.soldavan.bitz.widget.pagerlayoutmanager.PagerGridSnapHelper;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import app.event.EventBus;
import app.i18n.StringResolver;
import app.locale.LocaleManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeHeader extends FrameLayout implements TabLayout.OnTabSelectedListener, PagerGridLayoutManager.PageListener, OnBannerListener,
        BaseQuickAdapter.OnItemClickListener {
    /**
     * Used to inflate the layout and to start WebViewActivity from clicks.
     */
    public Context context;
    @BindView(R.id.banner)
    public Banner mBanner;
    @BindView(R.id.tv_content)
    public ScrollTextView mTvContent;
    @BindView(R.id.tv_more)
    public TextView mTvMore;
    @BindView(R.id.enhance_tab_layout)
    public EnhanceTabLayout mEnhanceTabLayout;
    @BindView(R.id.otc_rv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.pageIndicatorView)
    public PageIndicatorView mIndicatorView;
    @BindView(R.id.ll_homeOtc)
    public LinearLayout mLl_homeOtc;
    @BindView(R.id.tv_otc)
    public TextView mTv_otc;

    /**
     * Index-aligned with newsContents: the scroll view shows the titles, and a click at position i
     * opens newsContents at i.
     */
    public List<String> newsTitles = new ArrayList<>();
    public List<String> newsContents = new ArrayList<>();
    public List<String> bannerImages = new ArrayList<>();
    /**
     * setBannerList replaces it with the given list; its indexes match bannerImages, so a banner
     * click can find its link.
     */
    public List<BannerVo> bannerVos = new ArrayList<>();

    /**
     * Holds one listener, which must be set before the user picks a tab, because onTabSelected
     * calls it without a null check.
     */
    public OnHomeTabListener homeTabListener;

    public void setOnHomeTabSelectListener(OnHomeTabListener l) {
        homeTabListener = l;
    }

    public interface OnHomeTabListener {
        void onTabClick(TabLayout.Tab tab);
    }

    public HomeHeader(Activity context) {
        super(context);
        this.context = context;
        initView();
    }

    public HomeHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public HomeHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Called from each constructor; the layout is attached to this view and bound first, so every
     * bound field exists before the setup below.
     */
    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.header_home, this, true);
        ButterKnife.bind(this, view);
        // The OTC section and its title start hidden.
        mLl_homeOtc.setVisibility(GONE);
        mTv_otc.setVisibility(GONE);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setOnBannerListener(this);

        // Tab labels come in order from a translated string array, so their positions are what the
        // listener receives.
        for (String type : StringResolver.translateArray("array_homeheadertype")) {
            mEnhanceTabLayout.addTab(type);
        }
        // Registered after the tabs are added, so adding them triggers no callback.
        mEnhanceTabLayout.addOnTabSelectedListener(this);

        mTvMore.setOnClickListener(view1 -> {
            WebViewActivity.start(context, 1, null);
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

        mTvContent.setTextStyle(14, 5, getResources().getColor(R.color.black161));
        mTvContent.setTextStillTime(4000);
        mTvContent.setAnimTime(500);
        // The position indexes newsContents, which setNewsList fills in step with the titles.
        mTvContent.setOnItemClickListener(position -> WebViewActivity.start(context, 0, newsContents.get(position)));

        initOtcRecycler();
        mIndicatorView.setRadius(3);
        mIndicatorView.setAnimationType(AnimationType.DROP);
    }

    public HomeOtcRvAdapter otcAdapter;
    public List<OtcOpenCoinListVo> otcCoinList = new ArrayList<>();

    /**
     * Removes entries whose current price is exactly 0.00 from the caller's own list, then copies
     * the rest; for example, prices 1.5, 0 and 2 leave two entries.
     */
    public void setOtcList(List<OtcOpenCoinListVo> list) {
        // 有的币种价格没有数据
        Iterator<OtcOpenCoinListVo> iterator = list.iterator();
        while (iterator.hasNext()) {
            OtcOpenCoinListVo vo = iterator.next();
            if (vo.getCoin_current_price() == 0.00) {
                iterator.remove();
            }
        }

        // Refills the same list instance that initOtcRecycler gave the adapter, then notifies the
        // adapter.
        otcCoinList.clear();
        otcCoinList.addAll(list);
        otcAdapter.notifyDataSetChanged();
    }

    public final void initOtcRecycler() {
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(1, 3, PagerGridLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // This view is the page listener, so the page count and page changes drive mIndicatorView.
        layoutManager.setPageListener(this);
        new PagerGridSnapHelper().attachToRecyclerView(mRecyclerView);

        // The adapter takes the current language from LocaleManager once, when it is created.
        otcAdapter = new HomeOtcRvAdapter(LocaleManager.getInstance().getLanguage());

        otcAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(otcAdapter);
        otcAdapter.setNewData(otcCoinList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Skips an empty list; otherwise it posts code 100000060 with the clicked coin's id.
        if (otcCoinList != null && otcCoinList.size() > 0) {
            EventBus.getInstance().post(100000060, otcCoinList.get(position).getS_otc_coin_id());
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        // Forwards every selection to homeTabListener before tracking it.
        homeTabListener.onTabClick(tab);
        // 神策埋点
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onPageSizeChanged(int pageSize) {
        // A count of 0 is ignored and the indicator is left as it was; any other count resets the
        // indicator to the first page.
        if (pageSize != 0) {
            mIndicatorView.setCount(pageSize);
            mIndicatorView.setSelected(0);
        }
    }

    @Override
    public void onPageSelect(int pageIndex) {
        mIndicatorView.setSelected(pageIndex);
    }

    /**
     * Rebuilds titles and contents together so their indexes stay paired.
     */
    public void setNewsList(List<NewsVo> newsList) {
        newsTitles.clear();
        newsContents.clear();

        for (NewsVo newsVo : newsList) {
            newsTitles.add(newsVo.getTitle());
            newsContents.add(newsVo.getContent());
        }
        mTvContent.setTextList(newsTitles);
    }

    /**
     * Keeps the given list as bannerVos and restarts the banner with its images, a delay of 4000
     * and the default transition.
     */
    public void setBannerList(List<BannerVo> bannerList) {
        bannerImages.clear();
        bannerVos = bannerList;

        for (BannerVo bannerVo : bannerList) {
            bannerImages.add(bannerVo.getImg());
        }
        mBanner.setImages(bannerImages);
        mBanner.setDelayTime(4000);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.start();
    }

    // Banner click: open the banner's link when it has one
    @Override
    public void OnBannerClick(int position) {
        // isEmpty is true for null as well as empty, so a missing href also does nothing; position
        // must be within bannerVos.
        if (!TextUtils.isEmpty(bannerVos.get(position).getHref())) {
            WebViewActivity.start(context, 5, bannerVos.get(position).getHref());
        }
    }

    public void startNewsScroll() {
        // These null checks let the owner stop scrolling after the bound views are cleared.
        if (mTvContent != null)
            mTvContent.startAutoScroll();
    }

    public void startBanner() {
        mBanner.startAutoPlay();
    }

    public void stopBanner() {
        mBanner.stopAutoPlay();
    }

    public void stopNewsScroll() {
        if (mTvContent != null)
            mTvContent.stopAutoScroll();
    }

}
