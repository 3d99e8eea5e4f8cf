/*
 * Shows the two hour-based chart resolutions in a popup and passes the chosen key to one listener;
 * the base class builds the rows and closes the popup after each choice.
 */
package com.soldavan.bitz.market.widget;

import android.content.Context;

import com.bitmy.exchange.R;

/**
 * Hour resolutions of the full screen chart, e.g. onehour sends "60min".
 */
public class PopChooseHour extends PopChooseResolution {

    /**
     * Null until setOnHourChooseListener is called; a choice made then only closes the popup.
     */
    public OnHourChooseListener listener;

    public PopChooseHour(Context context) {
        // Ids and keys pair by index: fourHour reports "4hour".
        super(context, R.layout.pop_choose_hour, new int[]{R.id.onehour, R.id.fourHour},
                new String[]{"60min", "4hour"});
    }

    @Override
    public void onChosen(String resolution) {
        if (listener != null) {
            listener.onHourChosen(resolution);
        }
    }

    public void setOnHourChooseListener(OnHourChooseListener listener) {
        this.listener = listener;
    }

    public interface OnHourChooseListener {
        void onHourChosen(String str);
    }
}
