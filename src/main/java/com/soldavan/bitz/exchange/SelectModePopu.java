/*
 * Drop-down popup for choosing an order mode. It inflates its layout at a fixed 115 by 168 dp,
 * binds the arrow view and three option views, and reports the chosen option to a listener as an
 * index before closing. showAsDropDown is overridden to center both the popup and its arrow under
 * the anchor.
 */
package com.soldavan.bitz.exchange;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.otc.widget.ArrowLayout;

import app.util.DisplayUtil;

import java.util.Arrays;
import java.util.List;

public class SelectModePopu extends PopupWindow {

    @BindView(R.id.arrowView)
    public ArrowLayout arrowView;
    public ModeClickListener listener;
    /**
     * The list order decides the reported index: limit_order 0, market_order 1, stop_limit_order
     * 2.
     */
    public List<Integer> modeIds = Arrays.asList(R.id.limit_order, R.id.market_order, R.id.stop_limit_order);

    public SelectModePopu(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.popu_select_deal_mode, null);
        setWidth(DisplayUtil.dipToPx(context, 115));
        setHeight(DisplayUtil.dipToPx(context, 168));
        setContentView(inflate);

        ButterKnife.bind(this, inflate);

        // 设置背景等属性
        setFocusable(true);
        setOutsideTouchable(true);
        // Color 0 is fully transparent, so only the inflated layout's own drawing shows.
        setBackgroundDrawable(new ColorDrawable(0));

        setAnimationStyle(R.style.AnimationPreview);
    }

    public void setOnModeClickListener(ModeClickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.limit_order, R.id.market_order, R.id.stop_limit_order})
    public void onViewClicked(View view) {
        if (listener != null) {
            // indexOf returns -1 for an id not in modeIds. The popup is dismissed whether or not a
            // listener is set.
            listener.onClick(modeIds.indexOf(view.getId()));
        }
        dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The x offset is half the anchor width minus half the popup width, which centers the
        // popup. For example, a 200px anchor and a 300px popup give 100 - 150 = -50. The arrow is
        // placed at the popup's own center.
        int centerOffset = getWidth() / 2;
        arrowView.setmArrowOffset(centerOffset);
        super.showAsDropDown(anchor, anchor.getWidth() / 2 - centerOffset, 0);
    }

    public interface ModeClickListener {
        void onClick(int index);
    }
}
