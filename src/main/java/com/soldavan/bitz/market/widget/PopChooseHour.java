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
 * Hour resolutions of the full screen chart. Each row reports the resolution key that
 * CommonManager and the kline request take, e.g. onehour sends "60min".
 */
public class PopChooseHour extends PopupWindow {

    public int[] rowIds = {R.id.onehour, R.id.fourHour};
    public String[] resolutions = {"60min", "4hour"};

    public int height = 0;
    public int width = 0;
    public OnHourChooseListener listener;

    @SuppressLint("InflateParams")
    public PopChooseHour(Context context) {
        View main = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.pop_choose_hour, null);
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
                if (listener != null) {
                    listener.onHourChosen(resolution);
                }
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
     * Centred on the anchor with its bottom at the anchor's top.
     */
    public void showAt(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + anchor.getWidth() / 2 - width / 2, location[1] - height);
    }

    public void setOnHourChooseListener(OnHourChooseListener listener) {
        this.listener = listener;
    }

    public interface OnHourChooseListener {
        void onHourChosen(String str);
    }
}
