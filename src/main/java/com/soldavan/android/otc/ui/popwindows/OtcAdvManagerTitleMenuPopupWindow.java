/*
 * Shows a dropdown for choosing a coin filter: an "all coins" option above a scrolling list of
 * open coins read from the local database. A tap on "all" posts event 10000009 with "0" and a
 * translated label. A tap on a list row maps the row's OTC coin id to a coin key, fetches that
 * coin's name, and posts 10000009 with the id and the upper-cased name. Each dismissal, by
 * selection or otherwise, posts 100000011. showAtAnchor measures the content before placing it.
 */
package com.soldavan.android.otc.ui.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcOpenCoinListVo;
import com.soldavan.android.common.widget.CustomLinearLayoutManager;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.adapter.OtcAdvManagerTitleAdapter;

import app.event.EventBus;
import app.i18n.StringResolver;

import java.util.List;
import java.util.Locale;

public class OtcAdvManagerTitleMenuPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    public View contentView;
    /**
     * Holds the open-coin rows; onItemClick reads the tapped row from this adapter's data by
     * position.
     */
    public final OtcAdvManagerTitleAdapter adapter;
    public final RecyclerView coinList;


    public OtcAdvManagerTitleMenuPopupWindow(Context context) {
        super(context);

        // 设置加载的布局
        contentView = View.inflate(context, R.layout.popup_window_otc_advmanager_title_menu, null);
        setContentView(contentView);

        // 设置宽高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置焦点
        setFocusable(true);

        // 设置背景
        setBackgroundDrawable(new BitmapDrawable());

        // 关闭时发送事件
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getInstance().post(100000011);
            }
        });

        // 初始化选项点击事件
        View rightMenu = contentView.findViewById(R.id.ck_tv_all);
        // Only the "all" option is a plain clickable view; coin rows report taps through
        // onItemClick instead.
        rightMenu.setOnClickListener(this);

        coinList = contentView.findViewById(R.id.otc_adv_title_coin_list);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setScrollEnabled(true);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself when rows change.
        coinList.setHasFixedSize(true);
        coinList.setLayoutManager(layoutManager);
        // Starts without data; rows arrive through setNewData at the end of the constructor.
        adapter = new OtcAdvManagerTitleAdapter(null);
        adapter.setOnItemClickListener(this);
        coinList.setAdapter(adapter);

        // Queried once, on the thread that builds the window, so the list shows the database as it
        // was at construction.
        List<OtcOpenCoinListVo> list = BitZDataBase.getInstance().getOtcOpenCoinListDao().findAllOpenCoins();
        adapter.setNewData(list);
    }

    /**
     * 测量视图
     */
    public final void measureContentView() {
        // 度量关联的popupWindow的宽高
        int widthSpec = View.MeasureSpec.makeMeasureSpec(1000,
                View.MeasureSpec.AT_MOST);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(1000,
                View.MeasureSpec.AT_MOST);
        // AT_MOST 1000 px caps the measured size while letting the content wrap, so showAtAnchor
        // can read getMeasuredWidth before showing.
        contentView.measure(widthSpec, heightSpec);
    }

    /**
     * Handles a click on the "all coins" option.
     *
     * @param v clicked option.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // The "all" option posts id "0" together with the translation of the otc_allCoin key as
        // its label.
        EventBus.getInstance().post(10000009, "0", StringResolver.translate("otc_allCoin"));
        // popWindow消失
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Show Pop anchorView.
     *
     * @param anchor anchor.
     */
    public void showAtAnchor(View anchor) {
        measureContentView();
        // 调整位置
        int xoff = -contentView.getMeasuredWidth() / 2;
        int yoff = -anchor.getMeasuredHeight();
        // Example: content 280 px wide and an anchor 40 px tall give xoff -140 and yoff -40,
        // shifting the menu left by half its width and up to the anchor's top edge.
        showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * Handles a coin item click.
     *
     * @param adapter  adapter.
     * @param view     view.
     * @param position position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Look up the coin key by its id.
        String key = BitZDataBase.getInstance().getOtcCoinListDao().getSCoinIdByOtcCoinId(this.adapter.getData().get(position).getS_otc_coin_id());

        // Coin name in upper case.
        String coinNameUpperCase = BitZDataBase.getInstance().getOtcCoinListDao().queryCoinName(key).toUpperCase(Locale.ROOT);


        // this.adapter is used because the parameter named adapter shadows the field. The id sent
        // is the row's own OTC coin id, while the name came through the looked-up key. Locale.ROOT
        // keeps the upper-casing the same whatever the device language.
        EventBus.getInstance().post(10000009, this.adapter.getData().get(position).getS_otc_coin_id(), coinNameUpperCase);

        // Dismissing also fires the constructor's dismiss listener, so 100000011 is posted after
        // 10000009.
        dismiss();
    }
}
