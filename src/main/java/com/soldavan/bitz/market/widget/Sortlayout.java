/*
 * Shows a header of four sort columns and tracks which column is active and in which direction.
 * Each constructor inflates the column layout, binds the four SortLinearlayout fields through
 * ButterKnife and marks volume as the default. A click on any column updates sortType and the
 * shared ascending flag, resets the other three arrows, sets the clicked column's arrow, and then
 * reports both values to the registered OnSortClickListener.
 */
package com.soldavan.bitz.market.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bitmy.exchange.R;

public class Sortlayout extends FrameLayout {

    @BindView(R.id.sort_coin)
    public SortLinearlayout mSort_Coin;
    @BindView(R.id.sort_price)
    public SortLinearlayout mSort_Price;
    @BindView(R.id.sort_volume)
    public SortLinearlayout mSort_Volume;

    // 0 = coin, 1 = price, 2 = volume, 3 = change
    public int sortType = 2;
    /**
     * One direction flag is shared by all columns, so switching columns flips it from wherever the
     * last column left it: starting at false, a price click makes it true, then a volume click
     * makes it false.
     */
    public Boolean ascending = false;

    @BindView(R.id.sort_change)
    public SortLinearlayout mSort_Change;


    public Sortlayout(Context context) {
        super(context);
        initView(null, 0, 0);
    }

    public Sortlayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle, 0);
    }

    public Sortlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0, 0);
    }
    @OnClick({R.id.sort_coin, R.id.sort_price, R.id.sort_change, R.id.sort_volume})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sort_coin:
                sortType = 0;
                mSort_Price.resetArrow();
                mSort_Change.resetArrow();
                mSort_Volume.resetArrow();
                // The arrow argument is the flag's old value: if ascending was true it becomes
                // false and setArrow(true) is called, otherwise it becomes true and
                // setArrow(false) is called.
                if (ascending) {
                    ascending = false;
                    mSort_Coin.setArrow(true);
                } else {
                    ascending = true;
                    mSort_Coin.setArrow(false);
                }

                break;
            case R.id.sort_price:
                sortType = 1;
                mSort_Coin.resetArrow();
                mSort_Change.resetArrow();
                mSort_Volume.resetArrow();
                if (ascending) {
                    ascending = false;
                    mSort_Price.setArrow(true);
                } else {
                    ascending = true;
                    mSort_Price.setArrow(false);
                }

                break;
            case R.id.sort_volume:
                sortType = 2;
                mSort_Price.resetArrow();
                mSort_Change.resetArrow();
                mSort_Coin.resetArrow();
                if (ascending) {
                    ascending = false;
                    mSort_Volume.setArrow(true);
                } else {
                    ascending = true;
                    mSort_Volume.setArrow(false);
                }
                break;
            case R.id.sort_change:
                sortType = 3;
                mSort_Price.resetArrow();
                mSort_Coin.resetArrow();
                mSort_Volume.resetArrow();
                if (ascending) {
                    ascending = false;
                    mSort_Change.setArrow(true);
                } else {
                    ascending = true;
                    mSort_Change.setArrow(false);
                }

                break;
        }
        // Runs after the switch so the listener always receives the updated sortType and
        // ascending; with no listener a click only changes the arrows and fields.
        if (sortListener != null) {
            sortListener.onSortClick(sortType, ascending);
        }
    }

    /**
     * Leaves sortType and ascending unchanged; the null check covers calls before binding or after
     * unbind, when the field is null.
     */
    public void resetVolumeArrow() {
        if (mSort_Volume != null)
            mSort_Volume.setArrow(true);
    }

    public interface OnSortClickListener {
        void onSortClick(int sortType, boolean ascending);
    }

    public OnSortClickListener sortListener;

    public void setOnSortClickListener(OnSortClickListener onSortClickListener) {
        sortListener = onSortClickListener;
    }


    /**
     * Binding must come before the arrow calls, since the fields stay null until ButterKnife.bind
     * runs; inflating with attachToRoot true returns this layout itself as the bind source.
     */
    public final void initView(AttributeSet attrs, int defStyle, int i) {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_allsort, this, true);
        ButterKnife.bind(this, view);

        //这里初始优先支持按成交量
        mSort_Volume.markDefaultSort();
        mSort_Price.resetArrow();
    }
}
