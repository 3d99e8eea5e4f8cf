/*
 * Loads the home screen's news, newest-coin list, coin rates and banners through the API services
 * and hands each result to the StaticDataView, and also drives two home UI effects. When it is
 * built it registers with the fragment's lifecycle. The rate refresh is a self-rescheduling
 * Runnable on the fragment's handler. handleNotices splits notices by type: image notices are
 * downloaded through Glide, encoded and stored in AppConfig, while popup notices open a dialog
 * once per activity id. applyScrollBackground maps scroll offset to the title bar's background
 * alpha.
 */
package com.soldavan.bitz.home.presenter;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.bitz.dialog.NoticeDialog;
import com.soldavan.bitz.home.frag.HomeFragment;
import com.soldavan.bitz.model.BannerVo;
import com.soldavan.bitz.model.NewsVo;
import com.soldavan.bitz.model.NoticeVo;
import com.soldavan.bitz.model.RateVo;

import app.account.session.AppConfig;
import app.net.api2.ApiServices;
import app.net.rx.PresenterObserver;
import app.util.ImageUtil;
import app.data.staticdata.StaticDataView;
import app.data.staticdata.StaticDataContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HomePresenter extends BasePresenter implements StaticDataContract {
    public HomeFragment fragment;
    public StaticDataView view;

    /**
     * Registering as a lifecycle observer ties the presenter to the fragment's lifecycle events,
     * which the BasePresenter parent can react to.
     */
    public HomePresenter(HomeFragment fragment, StaticDataView view) {
        this.view = view;
        this.fragment = fragment;
        fragment.getLifecycle().addObserver(this);

    }

    /**
     * Each run requests rates and then posts itself again 60 seconds later on the fragment's
     * handler, so once posted it repeats every minute until it is removed from that handler.
     */
    public Runnable rateRefreshTask = new Runnable() {
        @Override
        public void run() {
            loadRates();
            fragment.handler.postDelayed(rateRefreshTask, 60000L);
        }
    };

    @Override
    public void loadNews() {
        ApiServices.apiService.getNewsList().subscribe(new PresenterObserver<List<NewsVo>>(this) {
            @Override
            public void onResult(List<NewsVo> newsBeans) {
                // A null list produces no view callback at all.
                if (null != newsBeans) {
                    view.onNewsSuccess(newsBeans);
                }
            }
        });
    }

    @Override
    public void loadCoinList() {
        // The list is built locally for each call. An empty server list still reaches the view as
        // an empty list.
        List<MarketsDetailVo> newList = new ArrayList<>();
        ApiServices.apiService.getNewCoins().subscribe(new PresenterObserver<List<String>>(this) {
            @Override
            public void onResult(List<String> newsBeans) {

                for (int i = 0; i < newsBeans.size(); i++) {
                    MarketsDetailVo vo = new MarketsDetailVo();
                    vo.setName(newsBeans.get(i));
                    // orderBy records the server's position, so index 0 is the first coin
                    // returned.
                    vo.setOrderBy(i);
                    newList.add(vo);
                }
                view.onNewstCoinListSuccess(newList);

            }
        });
    }

    @Override
    public void loadRates() {

        ApiServices.bitmApi.currencyCoinRate().subscribe(new PresenterObserver<Map<String, RateVo>>(this) {
            @Override
            public void onResult(Map<String, RateVo> map) {
                view.onCoinRateSuccess(map);
            }

            // Overriding without calling super skips PresenterObserver's own error handling, so a
            // failed rate request is silent and the view gets no callback.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void loadBanners() {

        ApiServices.apiService.getBannerList().subscribe(new PresenterObserver<List<BannerVo>>(this) {
            @Override
            public void onResult(List<BannerVo> bannerVos) {

                view.onBannerSuccess(bannerVos);
            }
        });
    }

    /**
     * Fades the title bar colour in as the page scrolls over a 300 px range, and shows the
     * background image only once the page has scrolled.
     */
    public void applyScrollBackground(int scrollY, LinearLayout mTitlePair, ImageView mBackgroundImage) {
        //滚动改变背景颜色
        int tempY = 300;
        if (scrollY > 0) {
            mBackgroundImage.setVisibility(View.VISIBLE);
        }

        if (scrollY <= 0) {
            mTitlePair.setBackgroundColor(Color.argb(0, 34, 40, 57));
            mBackgroundImage.setVisibility(View.INVISIBLE);
        } else if (scrollY > 0 && scrollY < tempY) {
            // For example, scrollY 150 gives 255*0.5 = 127, which is raised to the 170 floor, and
            // scrollY 250 gives 212. At 300 or more the else branch makes the bar fully opaque.
            int alpha = (int) (255 * ((float) scrollY / tempY));
            if (alpha < 170) {
                alpha = 170; // 170/255 = 0.67
            }
            mTitlePair.setBackgroundColor(Color.argb(alpha, 34, 40, 57));
        } else {
            mTitlePair.setBackgroundColor(Color.argb(255, 34, 40, 57));
        }
    }

    /**
     * Decodes at full ARGB_8888 quality and caches the decoded resource on disk rather than the
     * original download.
     */
    public RequestOptions requestOptions = new RequestOptions()
            .format(DecodeFormat.PREFER_ARGB_8888)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    /**
     * A single shared target, so every notice image load ends here. The drawable is Base64-encoded
     * and stored in AppConfig for later use.
     */
    public SimpleTarget bitmapTarget = new SimpleTarget<BitmapDrawable>() {
        @Override
        public void onResourceReady(BitmapDrawable resource, Transition<? super BitmapDrawable> transition) {
            String base64Bitmap = ImageUtil.bitmapToBase64(resource);
            AppConfig.getInstance().setNoticeImageBitmap(base64Bitmap);
        }
    };

    /**
     * A null or empty list, or one with no type "1" notice, leaves imageType empty. That clears
     * the stored notice image and URL at the end.
     */
    public void handleNotices(List<NoticeVo> noticeVos) {
        String imageType = "";
        if (null != noticeVos && noticeVos.size() > 0) {
            for (int i = 0; i < noticeVos.size(); i++) {
                if ("1".equals(noticeVos.get(i).getType())) {
                    // With several type "1" notices, the URL of the last one is the one left in
                    // AppConfig.
                    AppConfig.getInstance().setNoticeUrl(noticeVos.get(i).getUrl());
                    imageType = noticeVos.get(i).getType();

                    // The load is asynchronous, so the bitmap reaches AppConfig only later,
                    // through bitmapTarget.
                    Glide.with(fragment)
                            .load(noticeVos.get(i).getImg())
                            .apply(requestOptions)
                            .into(bitmapTarget);
                } else if ("2".equals(noticeVos.get(i).getType())) {
                    String id = AppConfig.getInstance().getNoticeId();
                    String id2 = noticeVos.get(i).getActivity_id();
                    // Only the single last shown activity id is stored. A popup therefore
                    // reappears if a different popup was shown in between.
                    if (!id2.equals(id)) {
                        new NoticeDialog(fragment.getActivity())
                                .showNotice(noticeVos.get(i));
                        // The id is saved right after showing, so the same activity popup is not
                        // shown again on later calls.
                        AppConfig.getInstance().setNoticeId(id2);
                    }
                }
            }
        }

        if (TextUtils.isEmpty(imageType)) {
            AppConfig.getInstance().clearNoticeImageBitmap();
            AppConfig.getInstance().clearNoticeUrl();
        }
    }
}
