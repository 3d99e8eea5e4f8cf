/*
 * Shows a three-option order-type dropdown and reports the choice over the EventBus. Each option
 * shares one click listener. onClick posts event 100000012 with "0", "1" or "2" and then
 * dismisses. Every dismissal posts 100000013. showAtAnchor measures the content and drops the menu
 * below the anchor, moved right by half the menu's width.
 */
package com.soldavan.android.otc.ui.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;

import app.event.EventBus;

public class OtcOrderTypeMenuPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Set and cleared by OtcOrderTypeMenuPopupWindow_ViewBinding; the constructor wires clicks by
     * looking the views up itself.
     */
    @BindView(R2.id.ck_tv_all)
    public TextView mCkTvAll;
    @BindView(R2.id.ck_tv_buy)
    public TextView mCkTvBuy;
    @BindView(R2.id.ck_tv_sell)
    public TextView mCkTvSell;

    public View contentView;

    public OtcOrderTypeMenuPopupWindow(Context context) {
        super(context);

        // 设置加载的布局
        contentView = View.inflate(context, R.layout.popup_window_otc_order_type_menu, null);
        setContentView(contentView);

        // 设置宽高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置焦点
        setFocusable(true);

        // 设置背景
        setBackgroundDrawable(new BitmapDrawable());

        // 关闭时发送事件
        setOnDismissListener(() -> EventBus.getInstance().post(100000013));

        // 初始化选项点击事件
        View rightMenu = contentView.findViewById(R.id.ck_tv_all);
        // One listener for all three options; onClick distinguishes them by id.
        rightMenu.setOnClickListener(this);

        rightMenu = contentView.findViewById(R.id.ck_tv_buy);
        rightMenu.setOnClickListener(this);

        rightMenu = contentView.findViewById(R.id.ck_tv_sell);
        rightMenu.setOnClickListener(this);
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
        // AT_MOST 1000 px lets the content wrap within that cap, so its width can be read in
        // showAtAnchor before the window shows.
        contentView.measure(widthSpec, heightSpec);
    }

    /**
     * Handles a menu option click.
     *
     * @param v clicked option.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the three ids wired in the constructor reach this method, each mapped to "0", "1"
        // or "2".
        int i = v.getId();
        if (i == R.id.ck_tv_all) {
            EventBus.getInstance().post(100000012, "0");

        } else if (i == R.id.ck_tv_buy) {
            EventBus.getInstance().post(100000012, "1");

        } else if (i == R.id.ck_tv_sell) {
            EventBus.getInstance().post(100000012, "2");
        }
        // popWindow消失
        dismiss();
        // Tracking follows the event post and dismissal.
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
        int xoff = contentView.getMeasuredWidth() / 2;
        int yoff = 0;
        // Example: 200 px wide content gives xoff 100, so the menu's left edge sits 100 px right
        // of the anchor's left edge; yoff 0 keeps it just below the anchor.
        showAsDropDown(anchor, xoff, yoff);
    }
}
