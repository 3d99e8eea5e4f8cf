/*
 * Shows the four minute-based chart resolutions in a popup and passes the chosen key to one
 * listener. The base class builds the rows, highlights the current key and closes the popup after
 * each choice.
 */
package com.soldavan.bitz.market.widget;

import android.content.Context;

import com.bitmy.exchange.R;

/**
 * Minute resolutions of the full screen chart, e.g. onemin sends "1min".
 */
public class PopChooseMinute extends PopChooseResolution {

    /**
     * Null until setOnMinuteChooseListener is called; a choice made then only closes the popup.
     */
    public OnMinuteChooseListener listener;

    public PopChooseMinute(Context context) {
        // Ids and keys pair by index, e.g. fifteenmin reports "15min".
        super(context, R.layout.pop_choose_minute, new int[]{R.id.onemin, R.id.fivemin, R.id.fifteenmin, R.id.thirtymin},
                new String[]{"1min", "5min", "15min", "30min"});
    }

    @Override
    public void onChosen(String resolution) {
        if (listener != null) {
            listener.onMinuteChosen(resolution);
        }
    }

    public void setOnMinuteChooseListener(OnMinuteChooseListener listener) {
        this.listener = listener;
    }

    public interface OnMinuteChooseListener {
        void onMinuteChosen(String str);
    }
}
