/*
 * Links OnlyFragment's RecyclerView field to the R.id.recycler view of the inflated layout, and
 * clears that field on unbind.
 */
package com.soldavan.bitz.market.favorites;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

/**
 * <b>功能描述：</b>自选的布局<br>
 */
public class OnlyFragment_ViewBinding implements Unbinder{
    public OnlyFragment target;

    public OnlyFragment_ViewBinding(OnlyFragment target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        OnlyFragment target = this.target;
        // A second unbind finds the target already null and throws, so a binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
    }
}
