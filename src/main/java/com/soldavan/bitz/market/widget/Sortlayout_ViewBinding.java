/*
 * Connects the four sort column views of Sortlayout to its fields and click handler, and
 * disconnects them again. ButterKnife.bind locates this class by the target's class name. The
 * constructor resolves each id, casts it to SortLinearlayout, keeps the raw view and forwards
 * clicks to onViewClicked. unbind reverses every step and can succeed only once per instance.
 */
package com.soldavan.bitz.market.widget;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class Sortlayout_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    public Sortlayout target;

    /**
     * The raw views are kept so unbind can detach their click listeners after the target's fields
     * are cleared.
     */
    public View coinView;
    public View priceView;
    public View volumeView;
    public View changeView;

    public Sortlayout_ViewBinding(Sortlayout target, View source) {
        this.target = target;

        // findRequiredView fails with the given description if the inflated layout lacks this id,
        // so a renamed id breaks construction instead of leaving a null field.
        View coin = Utils.findRequiredView(source, R.id.sort_coin, "field 'mSort_Coin' and method 'onViewClicked'");
        target.mSort_Coin = Utils.castView(coin, R.id.sort_coin, "field 'mSort_Coin'", SortLinearlayout.class);
        coinView = coin;
        // DebouncingOnClickListener drops rapid repeated clicks, so one tap toggles the sort
        // direction once.
        coin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View price = Utils.findRequiredView(source,
            R.id.sort_price, "field 'mSort_Price' and method 'onViewClicked'");
        target.mSort_Price = Utils.castView(price, R.id.sort_price, "field 'mSort_Price'", SortLinearlayout.class);
        priceView = price;
        price.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View volume =
            Utils.findRequiredView(source, R.id.sort_volume, "field 'mSort_Volume' and method 'onViewClicked'");
        target.mSort_Volume = Utils.castView(volume, R.id.sort_volume, "field 'mSort_Volume'", SortLinearlayout.class);
        volumeView = volume;
        volume.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View sort = Utils.findRequiredView(source, R.id.sort_change, "field 'mSort_Change' and method 'onViewClicked'");
        target.mSort_Change = Utils.castView(sort, R.id.sort_change, "field 'mSort_Change'", SortLinearlayout.class);
        changeView = sort;
        sort.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Sortlayout target = this.target;
        // A second call throws here because the first one nulls target before releasing anything
        // else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSort_Coin = null;
        target.mSort_Price = null;
        target.mSort_Volume = null;
        target.mSort_Change = null;

        coinView.setOnClickListener(null);
        coinView = null;
        priceView.setOnClickListener(null);
        priceView = null;
        volumeView.setOnClickListener(null);
        volumeView = null;
        changeView.setOnClickListener(null);
        changeView = null;
    }
}
