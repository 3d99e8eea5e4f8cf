/*
 * Binds the fragment's recycler_fee view into its recyclerFee field when constructed, and clears
 * that field again on unbind.
 */
package com.soldavan.bitz.account.other.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class CoinFeeFragment_ViewBinding implements Unbinder {
    public CoinFeeFragment target;

    public CoinFeeFragment_ViewBinding(CoinFeeFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view isn't a RecyclerView.
        target.recyclerFee = Utils.findRequiredViewAsType(source, R.id.recycler_fee, "field 'recyclerFee'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CoinFeeFragment target = this.target;
        // Because target is nulled below, a second unbind throws instead of repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerFee = null;
    }
}
