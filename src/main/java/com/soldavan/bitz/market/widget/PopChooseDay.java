/*
 * Shows the four longest chart resolutions in a popup and passes the chosen key to one listener.
 * PopChooseResolution builds the rows, highlights the current key and closes the popup after each
 * choice.
 */
package com.soldavan.bitz.market.widget;

import android.content.Context;

import com.bitmy.exchange.R;

/**
 * Day, week and month resolutions of the full screen chart, e.g. oneMonth sends "1mon".
 */
public class PopChooseDay extends PopChooseResolution {

    /**
     * Null until setOnDayChooseListener is called; a choice made before that only closes the
     * popup.
     */
    public OnDayChooseListener listener;

    public PopChooseDay(Context context) {
        // Row ids and keys pair by index, so both arrays must stay the same length and order.
        super(context, R.layout.pop_choose_day, new int[]{R.id.oneday, R.id.fiveDay, R.id.oneweek, R.id.oneMonth},
                new String[]{"1day", "5day", "1week", "1mon"});
    }

    @Override
    public void onChosen(String resolution) {
        if (listener != null) {
            listener.onDayChosen(resolution);
        }
    }

    public void setOnDayChooseListener(OnDayChooseListener listener) {
        this.listener = listener;
    }

    public interface OnDayChooseListener {
        void onDayChosen(String str);
    }
}
