/*
 * Shows a small dropdown menu with three options and reports the choice through the app's
 * EventBus. The constructor inflates the layout, routes every option to onClick, and registers a
 * dismiss listener. Because of that listener, each close posts event 100000010, whether it follows
 * a tap or a touch elsewhere. onClick posts event 10000008 with "0", "1" or "2" for the tapped
 * option, then dismisses. showAtAnchor measures the content first so its width can be used to
 * place the menu against the anchor.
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

public class OtcAdvManagerRightMenuPopupWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Set and cleared by OtcAdvManagerRightMenuPopupWindow_ViewBinding; the click wiring in the
     * constructor looks the same views up directly instead.
     */
    @BindView(R2.id.ck_tv_all)
    public TextView mCkTvAll;
    @BindView(R2.id.ck_tv_buy)
    public TextView mCkTvBuy;
    @BindView(R2.id.ck_tv_sell)
    public TextView mCkTvSell;

    public View contentView;

    public OtcAdvManagerRightMenuPopupWindow(Context context) {
        super(context);

        // 设置加载的布局
        contentView = View.inflate(context, R.layout.popup_window_otc_advmanager_right_menu, null);
        setContentView(contentView);

        // 设置宽高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置焦点
        setFocusable(true);

        // 设置背景
        setBackgroundDrawable(new BitmapDrawable());

        // 关闭时发送事件
        setOnDismissListener(() -> EventBus.getInstance().post(100000010));

        // 初始化选项点击事件
        View rightMenu = contentView.findViewById(R.id.ck_tv_all);
        // One listener serves all three options; onClick tells them apart by view id.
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
        // Measuring with AT_MOST 1000 px lets the content choose its own size up to that cap, so
        // getMeasuredWidth has a value before the window is shown.
        contentView.measure(widthSpec, heightSpec);
    }

    /**
     * Handles a menu option click.
     *
     * @param view clicked option.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ck_tv_all) {
            EventBus.getInstance().post(10000008, "0");

        } else if (i == R.id.ck_tv_buy) {
            EventBus.getInstance().post(10000008, "1");

        } else if (i == R.id.ck_tv_sell) {
            EventBus.getInstance().post(10000008, "2");
        }
        // popWindow消失
        dismiss();
        // Reports the click to the Sensors Analytics SDK after the event has been posted and the
        // window dismissed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Show Pop anchorView.
     *
     * @param anchor anchor.
     */
    public void showAtAnchor(View anchor) {
        // Must come first: the measured width read below is only meaningful once the content has
        // been measured.
        measureContentView();
        // 调整位置
        int xoff = - contentView.getMeasuredWidth() / 2;
        int yoff = -anchor.getMeasuredHeight();
        // Example: content 300 px wide and an anchor 48 px tall give xoff -150 and yoff -48, so
        // the menu is shifted left by half its width and lifted from the anchor's bottom edge to
        // its top edge.
        showAsDropDown(anchor, xoff, yoff);
    }
}
