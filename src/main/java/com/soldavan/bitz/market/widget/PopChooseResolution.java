package com.soldavan.bitz.market.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bitmy.exchange.R;
import com.soldavan.bitz.CommonManager;

/**
 * A resolution picker of the full screen chart (PopChooseMinute, PopChooseHour, PopChooseDay).
 * Each row reports the resolution key that CommonManager and the kline request take to onChosen,
 * then the popup closes.
 */
public abstract class PopChooseResolution extends PopupWindow {

    public int height = 0;
    public int width = 0;

    @SuppressLint("InflateParams")
    public PopChooseResolution(Context context, int layout, int[] rowIds, String[] resolutions) {
        View main = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(layout, null);
        // The natural size is read before showing, so showAt can place the popup above its anchor.
        main.measure(0, 0);
        height = main.getMeasuredHeight();
        width = main.getMeasuredWidth();
        // The current resolution is read back from CommonManager and highlighted.
        String current = CommonManager.INSTANCE.getTime();
        for (int i = 0; i < rowIds.length; i++) {
            final String resolution = resolutions[i];
            TextView row = (TextView) main.findViewById(rowIds[i]);
            if (resolution.equals(current)) {
                row.setTextColor(context.getResources().getColor(R.color.main_color));
            }
            row.setOnClickListener(v -> {
                onChosen(resolution);
                dismiss();
            });
        }
        setContentView(main);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.AnimationPreview);
    }

    /**
     * Hands the chosen resolution key to the listener, if one is set.
     */
    public abstract void onChosen(String resolution);

    /**
     * Centred on the anchor with its bottom at the anchor's top.
     */
    public void showAt(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - width / 2, location[1] - height);
    }
}
