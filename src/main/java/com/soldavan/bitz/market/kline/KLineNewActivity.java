/*
 * Drives the market detail screen for one trading pair. initWidget reads the MarketsDetailVo extra
 * and builds a header, a candle chart and two tabbed panel fragments. After 300 ms it registers
 * dataListener with the shared KlineDataResponse, whose pushes feed KLineFragment.setNewData.
 * Period and indicator choices come back through the two popup callbacks. The period is mirrored
 * in CommonManager so onResume can re-request the same series, and firstLoad marks when the next
 * push is drawn as fresh data. Buy and sell close the screen and hand the pair back to the
 * launcher as an activity result.
 */
package com.soldavan.bitz.market.kline;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.data.local.database.bean.OnlyVo;
import com.soldavan.android.common.widget.dialog.LoadingDialog;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.CommonManager;
import com.soldavan.bitz.data.remote.ws.DepthDataResponse;
import com.soldavan.bitz.data.remote.ws.KlineDataResponse;
import com.soldavan.bitz.data.remote.ws.OrderDataResponse;
import com.soldavan.bitz.exchange.widget.ChooseIndexPop;
import com.soldavan.bitz.exchange.widget.ChooseMinutePop;
import com.soldavan.bitz.market.kline.fullScreen.FullScreenChartActivity;

import app.chart.model.KlineCandle;
import app.net.rx.SimpleObserver;
import websocket.data.RealtimeDataSource;
import app.util.ClipboardUtil;
import app.util.ToastUtil;
import app.util.SharedPrefsHelper;
import app.i18n.StringResolver;
import app.net.api2.ApiServices;

import java.util.ArrayList;
import java.util.List;

public class KLineNewActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ChooseMinutePop.PeriodSelectListener,
        ChooseIndexPop.IndexSelectListener {

    @BindView(R.id.title_bar_center)
    public TextView mTitleBarCenter;
    @BindView(R.id.iv_title_right)
    public ImageView mIvLike;
    @BindView(R.id.tablayout)
    public TabLayout mTablayout;
    @BindView(R.id.btn_buy)
    public SuperButton mBtnBuy;
    @BindView(R.id.btn_sell)
    public SuperButton mBtnSell;

    @BindView(R.id.btn_select_date_time)
    public SuperTextView btnSelectDateTime;
    @BindView(R.id.img_time)
    public ImageView imgTime;
    @BindView(R.id.rl_select_date_time)
    public RelativeLayout rlSelectDateTime;
    @BindView(R.id.img_index)
    public ImageView imgIndex;
    @BindView(R.id.rl_select_index)
    public RelativeLayout rlSelectIndex;

    /**
     * Created in initWidget; dataListener and onTabSelected use them without null checks, so they
     * must exist before the first data push or tab change.
     */
    public KLineFragment klineFragment;
    public KLineOrderFragment orderFragment;
    public KLineDealFragment dealFragment;

    /**
     * Shared candle source; this screen registers dataListener on it and removes it in onDestroy.
     */
    public KlineDataResponse klineData;
    public MarketsDetailVo marketDetail;
    public String coinPair;
    /**
     * True until the next non-empty push has been drawn; onResume and onPeriodSelected set it
     * again, so that push reaches setNewData with the fresh-data argument true.
     */
    public boolean firstLoad = true;
    /**
     * MA when true, BOLL when false; it is kept even while the main indicator is hidden, so the
     * time case in applyResolution can restore mainIndexType to 1 or 2.
     */
    public boolean maIndex = true;
    /**
     * Last non-empty series pushed; onIndexSelected redraws from it and does nothing but toast
     * while it is empty.
     */
    public List<KlineCandle> klineList = new ArrayList<>();
    public Handler handler;
    public LoadingDialog loadingDialog5;
    /**
     * Current period key, passed to ChooseMinutePop to mark the active choice; the key time stands
     * for the line mode, which is fed 1min candles.
     */
    public String resolution = "30min";

    public int mainIndexType = 1; //主图指标 1:ma 2:boll 0:隐藏
    public int subIndexType = 0; //副图指标 1:macd 2:kdj 0:隐藏
    /**
     * Set by the conceal choice and cleared by ma, boll and the time period.
     */
    public boolean mainIndexHidden = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_newkline;
    }

    /**
     * Replaced in initWidget by the pair's price_float value and then passed to the deal fragment
     * and the chart.
     */
    public int priceDigits = 8;

    @Override
    public void initWidget() {

        loadingDialog5 = LoadingDialog.getInstance();
        loadingDialog5.show(this);
        handler = new Handler();
        // The loading dialog closes on the first data push or, failing that, after this 8-second
        // timer, whichever comes first.
        handler.postDelayed(() -> {
            if (loadingDialog5 != null && loadingDialog5.isVisible()) {
                loadingDialog5.disMiss();
            }
        }, 8000);

        // Precondition: the launcher supplies a MarketsDetailVo under marketDetailVo, as launch
        // does, and its price_float must parse as an integer or Integer.valueOf throws.
        marketDetail = (MarketsDetailVo) getIntent().getSerializableExtra("marketDetailVo");
        priceDigits = Integer.valueOf(marketDetail.getPrice_float());
        coinPair = marketDetail.getName();

        updateFavoriteIcon();

        // Example: a pair name abc_xyz is shown as ABC/XYZ.
        mTitleBarCenter.setText(coinPair.replace("_", "/").toUpperCase());

        // Tab order matters: index 0 gets the first key and index 1 the second, and onTabSelected
        // maps them to orderFragment and dealFragment.
        String[] tabTitles = StringResolver.translateAll("k_orderbook", "markethistory");
        for (String title : tabTitles) {
            mTablayout.addTab(mTablayout.newTab().setText(title));
        }
        // The listener is attached after the tabs are added, so adding them never runs
        // onTabSelected, and neither panel is hidden until the user switches tabs.
        mTablayout.addOnTabSelectedListener(this);
        //设置上面的seting控件
        KLineHeaderFrag headerFragment = KLineHeaderFrag.newInstance(coinPair, marketDetail);
        //设置本地委托fragment
        orderFragment = KLineOrderFragment.newInstance(marketDetail.getPrice_float(), marketDetail.getNumber_float());
        dealFragment = KLineDealFragment.newInstance(priceDigits);
        //设置下面的kline控件
        klineFragment = KLineFragment.newInstance();

        // Header and chart replace their containers, while both panels are added to the same
        // container so tab switches only show or hide them and keep each panel alive.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_headercontainer, headerFragment);
        fragmentTransaction.replace(R.id.fl_klinecontainer, klineFragment);
        fragmentTransaction.add(R.id.fl_contains, dealFragment);
        fragmentTransaction.add(R.id.fl_contains, orderFragment);
        fragmentTransaction.commit();

        // Labels use the base symbol before the first underscore: abc_xyz gives ABC.
        mBtnBuy.bindTextKey("buy_amount", coinPair.split("_")[0].toUpperCase());
        mBtnSell.bindTextKey("sell_amount", coinPair.split("_")[0].toUpperCase());

        klineData = KlineDataResponse.getInstance();
        // Depth and order sources are pointed at the pair here; the candle source only gets it
        // through setResolution in onResume and onPeriodSelected.
        DepthDataResponse.getInstance().setCoinPair(coinPair);
        OrderDataResponse.getInstance().setCoinPair(coinPair);

        // Registration is delayed 300 ms; onDestroy drops pending handler callbacks, so a screen
        // closed sooner never registers the listener.
        handler.postDelayed(() -> {
            klineData.setListener(dataListener, KLineNewActivity.this);
        }, 300);


    }

    /**
     * 选择K线周期
     */
    @Override
    public void onPeriodSelected(String minute) {
        // applyResolution must run first, because it sets the CommonManager time flag that the
        // branch below reads.
        if (null != btnSelectDateTime) {
            applyResolution(minute);
        }
        imgTime.setImageResource(R.mipmap.icon_kline_day_down);
        firstLoad = true;
        if (loadingDialog5 != null && !loadingDialog5.isVisible()) {
            loadingDialog5.show(this);
        }
        // Example: picking time sets the flag, stores time and requests 1min candles; picking
        // 15min clears the flag, stores 15min and requests that series.
        if (CommonManager.INSTANCE.getIsTime()) {
            CommonManager.INSTANCE.setTime("time");
            klineData.setResolution(coinPair, "1min");
        } else {
            CommonManager.INSTANCE.setTime(minute);
            klineData.setResolution(coinPair, CommonManager.INSTANCE.getTime());
        }

    }

    /**
     * Stores the key, relabels the button and sets the time flag; an unknown key only updates the
     * field. Only the time case touches indicators, unhiding the main one and restoring
     * mainIndexType from maIndex, and each call schedules one more 8-second dialog dismissal.
     */
    public final void applyResolution(String resolution) {
        this.resolution = resolution;
        switch (resolution) {
            case "1min":
                btnSelectDateTime.bindTextKey("min1");
                CommonManager.INSTANCE.setIsTime(false);
                break;
            case "5min":
                btnSelectDateTime.bindTextKey("min5");
                CommonManager.INSTANCE.setIsTime(false);
                break;
            case "15min":
                btnSelectDateTime.bindTextKey("min15");
                CommonManager.INSTANCE.setIsTime(false);
                break;
            case "30min":
                btnSelectDateTime.bindTextKey("min30");
                CommonManager.INSTANCE.setIsTime(false);
                break;
            case "60min":
                btnSelectDateTime.bindTextKey("hour1");
                CommonManager.INSTANCE.setIsTime(false);
                break;
            case "4hour":
                btnSelectDateTime.bindTextKey("hour4");
                CommonManager.INSTANCE.setIsTime(false);
                break;
            case "1day":
                btnSelectDateTime.bindTextKey("k_1day");
                CommonManager.INSTANCE.setIsTime(false);
                break;
            case "5day":
                btnSelectDateTime.bindTextKey("kline5Day");

                CommonManager.INSTANCE.setIsTime(false);
                break;
            case "1week":
                btnSelectDateTime.bindTextKey("klineWeek");

                CommonManager.INSTANCE.setIsTime(false);
                break;
            case "1mon":
                btnSelectDateTime.bindTextKey("klineMonth");

                CommonManager.INSTANCE.setIsTime(false);
                break;

            case "time":
                btnSelectDateTime.bindTextKey("k_line");
                CommonManager.INSTANCE.setIsTime(true);
                mainIndexHidden = false;
                if (maIndex) {
                    mainIndexType = 1;
                } else {
                    mainIndexType = 2;
                }
                break;
        }

        if (handler != null) {
            handler.postDelayed(() -> {
                if (loadingDialog5 != null && loadingDialog5.isVisible()) {
                    loadingDialog5.disMiss();
                }
            }, 8000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result for request code 58 is read; its isTime extra overwrites the shared
        // flag, which the following onResume uses to pick the series.
        if (requestCode == 58) {
            CommonManager.INSTANCE.setIsTime(data.getBooleanExtra("isTime", false));
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending dialog and registration callbacks are dropped before the listener is removed
        // from the shared source, so no delayed callback runs against the destroyed screen.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        klineData.removeListener(dataListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests the stored period, 1min while the time flag is set, then applyResolution
        // relabels the button from the stored key; the next push is drawn as fresh data.
        firstLoad = true;
        if (CommonManager.INSTANCE.getIsTime()) {
            resolution = "time";
            btnSelectDateTime.bindTextKey("k_line");
            klineData.setResolution(coinPair, "1min");
        } else {
            klineData.setResolution(coinPair, CommonManager.INSTANCE.getTime());
        }

        applyResolution(CommonManager.INSTANCE.getTime());
    }

    /**
     * 刷新逻辑
     */
    public RealtimeDataSource.DataListener<List<KlineCandle>> dataListener = new RealtimeDataSource.DataListener<List<KlineCandle>>() {

        @Override
        public void onDataChanged(List<KlineCandle> entry) {
            // Any push, even an empty one, closes the loading dialog; only a non-empty list
            // replaces klineList and redraws.
            if (loadingDialog5 != null && loadingDialog5.isVisible()) {
                loadingDialog5.disMiss();
            }
            if (entry != null && entry.size() > 0) {
                klineList = entry;
                klineFragment.setmDigits(priceDigits);

                // The second argument is true only for the first push after startup, a period
                // change or a resume; later pushes pass false.
                if (firstLoad) {
                    klineFragment.setNewData(entry, true, maIndex, CommonManager.INSTANCE.getIsTime(), mainIndexHidden, priceDigits);
                    firstLoad = false;
                } else {
                    klineFragment.setNewData(entry, false, maIndex, CommonManager.INSTANCE.getIsTime(), mainIndexHidden, priceDigits);
                }
            }
        }
    };


    @Override
    @SensorsDataInstrumented
    public void onTabSelected(TabLayout.Tab tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // Position 0 shows orderFragment and hides dealFragment, 1 does the reverse; any other
        // position commits an empty transaction.
        switch (tab.getPosition()) {
            case 0:
                transaction.show(orderFragment);
                transaction.hide(dealFragment);
                break;
            case 1:
                transaction.show(dealFragment);
                transaction.hide(orderFragment);
                break;
        }
        transaction.commit();
        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick({R.id.text_full_screen_magnify, R.id.title_back, R.id.rl_select_date_time, R.id.btn_buy, R.id.btn_sell, R.id.rl_select_index, R.id.iv_title_right})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Buy and sell return the pair with buyOrSell 0 or 1 under RESULT_OK to the caller
            // that used launch, then close the screen.
            case R.id.btn_buy:
                intent.putExtra("marketDetailVo", marketDetail);
                intent.putExtra("buyOrSell", 0);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.btn_sell:
                intent.putExtra("marketDetailVo", marketDetail);
                intent.putExtra("buyOrSell", 1);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.text_full_screen_magnify:
                FullScreenChartActivity.start(this, marketDetail, CommonManager.INSTANCE.getIsTime());
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.rl_select_date_time: {
                imgTime.setImageResource(R.mipmap.icon_kline_day_up);
                // The popup gets the current key so it can mark it; a choice arrives in
                // onPeriodSelected, and the dismiss listener restores the arrow icon.
                ChooseMinutePop pop = new ChooseMinutePop(this, resolution);
                pop.toggleDropDown(rlSelectDateTime);
                pop.setListener(this);
                pop.setOnDismissListener(() ->
                        imgTime.setImageResource(R.mipmap.icon_kline_day_down));

                break;
            }
            case R.id.rl_select_index: {
                imgIndex.setImageResource(R.mipmap.icon_kline_index_up);
                // Current main and sub indicator codes are passed in; a choice arrives in
                // onIndexSelected.
                ChooseIndexPop pop = new ChooseIndexPop(this, mainIndexType, subIndexType);
                pop.toggleDropDown(rlSelectIndex);
                pop.setListener(this);
                pop.setOnDismissListener(() -> imgIndex.setImageResource(R.mipmap.icon_kline_index_down));
                break;
            }
            case R.id.iv_title_right: {

                toggleFavorite();
                break;
            }
        }
    }

    /**
     * 选择k线主图/副图指标
     */
    @Override
    public void onIndexSelected(String index) {
        // Nothing is redrawn before the first non-empty push; a network-error toast is shown
        // instead and the arrow icon is left to the popup's dismiss listener.
        if (klineList == null || klineList.size() == 0) {
            ToastUtil.updateFormattedToast("networkError");
            return;
        }
        //恢复默认
        imgIndex.setImageResource(R.mipmap.icon_kline_index_down);
        // Main cases redraw the stored series with the current firstLoad and record mainIndexType;
        // sub cases call a chart method and record subIndexType. vol leaves subIndexType as it
        // was, while gone shows volume and resets it to 0.
        switch (index) {
            case "ma":
                maIndex = true;
                mainIndexHidden = false;
                klineFragment.setNewData(klineList, firstLoad, maIndex, CommonManager.INSTANCE.getIsTime(), mainIndexHidden, priceDigits);
                mainIndexType = 1;
                break;
            case "boll":
                maIndex = false;
                mainIndexHidden = false;
                klineFragment.setNewData(klineList, firstLoad, maIndex, CommonManager.INSTANCE.getIsTime(), mainIndexHidden, priceDigits);
                mainIndexType = 2;
                break;
            case "conceal":
                mainIndexHidden = true;
                klineFragment.setNewData(klineList, firstLoad, maIndex, CommonManager.INSTANCE.getIsTime(), mainIndexHidden, priceDigits);
                mainIndexType = 0;
                break;
            case "macd":
                klineFragment.showMacd();
                subIndexType = 1;
                break;
            case "vol":
                klineFragment.showVolume();
                break;
            case "kdj":
                klineFragment.showKdj();
                subIndexType = 2;
                break;
            case "gone":
                klineFragment.showVolume();
                subIndexType = 0;
                break;
        }
    }


    /**
     * Starts this screen for a result under REQUEST_KLINE; the buy and sell buttons answer that
     * request.
     */
    public static void launch(Activity activity, MarketsDetailVo marketsDetailVo) {
        Intent intent = new Intent(activity, KLineNewActivity.class);
        intent.putExtra("marketDetailVo", marketsDetailVo);
        activity.startActivityForResult(intent, Constants.REQUEST_KLINE);
    }

    /**
     * The local row decides the direction: a row present means remove, none means add. Database,
     * saved search history flag and star icon change first; then the joined pair names go to the
     * server, whose result and error are both ignored, so a failed call leaves the local change in
     * place.
     */
    public final void toggleFavorite() {
        OnlyVo vo = BitZDataBase.getInstance().getOnlyDao().findByPairName(coinPair);
        if (vo != null) {
            //取消收藏
            BitZDataBase.getInstance().getOnlyDao().deleteOnly(vo);
            saveLikeFlag(marketDetail, false);
            mIvLike.setImageResource(R.mipmap.star_white_kong);
        } else {
            //添加收藏
            BitZDataBase.getInstance().getOnlyDao().insertOnly(new OnlyVo(marketDetail.getName()));
            saveLikeFlag(marketDetail, true);
            mIvLike.setImageResource(R.mipmap.star_select_big);

        }
        //获取当前的收藏列表
        String pairNames = ClipboardUtil.joinPairNames();
        //完成收藏操作
        ApiServices.apiService.setUserSetings(pairNames)
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    /**
     * The star state comes only from the local table, not from marketDetail or the server.
     */
    public final void updateFavoriteIcon() {
        if (BitZDataBase.getInstance().getOnlyDao().findByPairName(coinPair) != null)
            mIvLike.setImageResource(R.mipmap.star_select_big);
        else
            mIvLike.setImageResource(R.mipmap.star_white_kong);
    }

    /**
     * Rewrites the whole stored list: only the first entry with the same name gets the flag, and a
     * list with no match is saved back unchanged.
     */
    public final void saveLikeFlag(MarketsDetailVo vo, boolean flag) {
        SharedPrefsHelper prefsHelper = new SharedPrefsHelper(this, "searchPlaceholder");
        List<MarketsDetailVo> list = prefsHelper.loadList("searchHistory");
        for (MarketsDetailVo d : list) {
            if(d.getName().equals(vo.getName())) {
                d.setLikeFlag(flag);
                break;
            }
        }
        prefsHelper.saveList("searchHistory", list);
    }

}
