/*
 * Shows an order-list coin filter with an "all coins" option and a scrolling list of open coins
 * loaded from the local database at construction. A tap on "all" posts event 100000016 with "0"
 * and a translated label. A tap on a coin row looks up the coin key for the row's OTC coin id,
 * fetches its name, and posts 100000016 with that id and the upper-cased name. Every dismissal
 * posts 100000017. showAtAnchor measures the content and uses its width to place the menu.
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

public class OtcOrderTitleMenuPopupWindow extends PopupWindow implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener {

    public View contentView;
    public final OtcAdvManagerTitleAdapter adapter;
    public final RecyclerView coinList;


    public OtcOrderTitleMenuPopupWindow(Context context) {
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
        setOnDismissListener(() -> EventBus.getInstance().post(100000017));

        // 初始化选项点击事件
        View rightMenu = contentView.findViewById(R.id.ck_tv_all);
        // Only "all" is a plain view here; coin rows report through onItemClick.
        rightMenu.setOnClickListener(this);

        coinList = contentView.findViewById(R.id.otc_adv_title_coin_list);
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setScrollEnabled(true);
        // Adapter changes are declared not to change the RecyclerView's own size, letting it skip
        // relayout of itself.
        coinList.setHasFixedSize(true);
        coinList.setLayoutManager(layoutManager);
        // Empty at first; the database list is handed over by setNewData below.
        adapter = new OtcAdvManagerTitleAdapter(null);
        adapter.setOnItemClickListener(this);
        coinList.setAdapter(adapter);

        // Read once during construction, so later database changes are not shown by this window.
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
        // Bounded AT_MOST 1000 px so the content wraps and getMeasuredWidth is set before
        // showAtAnchor positions the window.
        contentView.measure(widthSpec, heightSpec);
    }

    /**
     * Handles a click on the "all coins" option.
     *
     * @param v clicked option.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Id "0" is posted with the translation of the otc_allCoin key for the "all" option.
        EventBus.getInstance().post(100000016, "0", StringResolver.translate("otc_allCoin"));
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
        // Example: 280 px content and a 40 px anchor give xoff -140 and yoff -40, moving the menu
        // left by half its width and up to the anchor's top edge.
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
        String coinNameUpperCase = BitZDataBase.getInstance().getOtcCoinListDao().queryCoinName(key).toUpperCase();
        // The previous line upper-cases with the device's default locale, so the case mapping
        // follows the current language setting. this.adapter is used because the parameter shadows
        // the field.
        EventBus.getInstance().post(100000016, this.adapter.getData().get(position).getS_otc_coin_id(), coinNameUpperCase);

        // Triggers the dismiss listener, so 100000017 follows 100000016.
        dismiss();
    }
}
