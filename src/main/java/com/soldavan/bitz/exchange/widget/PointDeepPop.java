/*
 * A drop-down that offers a choice of decimal depths: the given depth, then smaller ones, each one
 * less. setDecimals picks a two-option layout for 2 and a four-option layout otherwise, binds the
 * option views and labels them. It also sets the content view and contentHeight, so it must run
 * before togglePopup. A tap on an option hands decimals minus that option's offset to
 * OnPointSelectedListener, then closes the window.
 */
package com.soldavan.bitz.exchange.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

import app.util.DisplayUtil;

// 小数点选择Pop
public class PointDeepPop extends PopupWindow {

    @BindView(R.id.tv_point1)
    public SuperTextView tv_point1;
    @BindView(R.id.tv_point2)
    public SuperTextView tv_point2;
    @BindView(R.id.tv_point3)
    public SuperTextView tv_point3;
    @BindView(R.id.tv_point4)
    public SuperTextView tv_point4;

    public Context context;
    public int contentHeight;
    public OnPointSelectedListener listener;
    /**
     * Starts at -1 so that the first setDecimals call with any other value builds the content.
     */
    public int decimals = -1;

    public PointDeepPop(Context context) {
        this.context = context;

        // Fixed width of 89 dp; height wraps the content.
        setWidth(DisplayUtil.dipToPx(context, 89.0F));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Focusable and outside-touchable, so a tap outside the window dismisses it.
        setOutsideTouchable(true);

        // ColorDrawable(0) is fully transparent and gives the window a background, so the outside
        // touch is handled.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.AnimationPreview);
    }

    // 设置小数位
    public void setDecimals(int decimal) {
        // 相同深度不加载
        if (decimals == decimal) {
            return;
        }

        decimals = decimal;

        View contentView = inflateContent(decimal);
        setContentView(contentView);
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural height.
        // togglePopup needs that height to place the window above the anchor.
        contentView.measure(0, 0);
        contentHeight = contentView.getMeasuredHeight();
        setContentView(contentView);

        // Binding after the content is set makes tv_point fields point at the views of the layout
        // just inflated.
        ButterKnife.bind(this, contentView);
        updatePointLabels(decimal);
    }

    // 获取小数点格式
    public final View inflateContent(int decimal) {
        View contentView;
        if (decimal == 2) {
            contentView = LayoutInflater.from(context).inflate(R.layout.pop_pointdeep2, null);
        } else {
            contentView = LayoutInflater.from(context).inflate(R.layout.pop_pointdeep4, null);
        }

        return contentView;
    }

    // 设置选项
    public final void updatePointLabels(int decimal) {
        if (decimal == 2) {
            // Labels count down from the depth. For example, 4 gives 4, 3, 2, 1, and 2 gives 2, 1.
            tv_point1.bindTextKey("decimals_pair", decimal + "");
            tv_point2.bindTextKey("decimals_pair", (decimal - 1) + "");
        } else {
            tv_point1.bindTextKey("decimals_pair", decimal + "");
            tv_point2.bindTextKey("decimals_pair", (decimal - 1) + "");
            tv_point3.bindTextKey("decimals_pair", (decimal - 2) + "");
            tv_point4.bindTextKey("decimals_pair", (decimal - 3) + "");
        }
    }

    // 处理点击事件
    @OnClick({R.id.tv_point1, R.id.tv_point2, R.id.tv_point3, R.id.tv_point4})
    public void onViewClicked(View view) {
        // The option's offset is taken from decimals. For example, with decimals 4, tv_point3
        // reports 2.
        switch (view.getId()) {
            case R.id.tv_point1:
                if (listener != null) {
                    listener.onPointSelected(decimals);
                }
                break;
            case R.id.tv_point2:
                if (listener != null) {
                    listener.onPointSelected(decimals - 1);
                }
                break;
            case R.id.tv_point3:
                if (listener != null) {
                    listener.onPointSelected(decimals - 2);
                }
                break;
            case R.id.tv_point4:
                if (listener != null) {
                    listener.onPointSelected(decimals - 3);
                }
                break;
        }

        // Dismisses after every option tap, whether or not a listener is set.
        dismiss();
    }

    // 显示控件
    public void togglePopup(View view) {
        if (!this.isShowing()) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            // The drop-down would open below the anchor, so shifting it up by the anchor's height
            // plus contentHeight puts the window's bottom at the anchor's top.
            showAsDropDown(view, 0, - view.getMeasuredHeight() - contentHeight);
        } else {
            dismiss();
        }
    }

    // 设置监听器
    public void setOnPointSelectedListener(OnPointSelectedListener onPointSelectedListener) {
        listener = onPointSelectedListener;
    }

    // 点击监听
    public interface OnPointSelectedListener {

        void onPointSelected(int deep);
    }
}
