/*
 * Shows a dropdown of five order-status filters and reports the choice over the EventBus. All
 * options share one click listener. onClick posts event 100000014 with "0" to "4" depending on the
 * option, then dismisses. Every dismissal posts 100000015, including one caused by a tap outside
 * the menu. showAtAnchor measures the content and shows the menu below the anchor, moved right by
 * an eighth of its width.
 */
package com.soldavan.android.otc.ui.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.otc.R;

import app.event.EventBus;

public class OtcOrderStatusMenuPopupWindow extends PopupWindow implements View.OnClickListener {

    public View contentView;

    public OtcOrderStatusMenuPopupWindow(Context context) {
        super(context);

        // 设置加载的布局
        contentView = View.inflate(context, R.layout.popup_window_otc_order_status_menu, null);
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
                EventBus.getInstance().post(100000015);
            }
        });

        // 初始化选项点击事件
        View rightMenu = contentView.findViewById(R.id.ck_tv_all);
        // Each of the five options shares this listener; onClick separates them by view id.
        rightMenu.setOnClickListener(this);

        rightMenu = contentView.findViewById(R.id.ck_tv_unpay);
        rightMenu.setOnClickListener(this);

        rightMenu = contentView.findViewById(R.id.ck_tv_uncoin);
        rightMenu.setOnClickListener(this);

        rightMenu = contentView.findViewById(R.id.ck_tv_comp);
        rightMenu.setOnClickListener(this);

        rightMenu = contentView.findViewById(R.id.ck_tv_cancel);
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
        // AT_MOST 1000 px bounds the measure while the content wraps, so the width used in
        // showAtAnchor is known before showing.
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
        // Values "0" to "4" are tied to these five ids. Adding an option needs both a listener in
        // the constructor and a branch here, or its tap only dismisses.
        int i = v.getId();
        if (i == R.id.ck_tv_all) {
            EventBus.getInstance().post(100000014, "0");

        } else if (i == R.id.ck_tv_unpay) {
            EventBus.getInstance().post(100000014, "1");

        } else if (i == R.id.ck_tv_uncoin) {
            EventBus.getInstance().post(100000014, "2");

        } else if (i == R.id.ck_tv_comp) {
            EventBus.getInstance().post(100000014, "3");

        } else if (i == R.id.ck_tv_cancel) {
            EventBus.getInstance().post(100000014, "4");
        }
        // popWindow消失
        dismiss();
        // Click tracking runs after the event and the dismissal, for every option.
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
        int xoff = contentView.getMeasuredWidth() / 8;
        // Example: 240 px wide content gives xoff 30; integer division drops the remainder, so 245
        // px also gives 30. A yoff of 0 keeps the menu's top at the anchor's bottom edge.
        int yoff = 0;
        showAsDropDown(anchor, xoff, yoff);
    }
}
