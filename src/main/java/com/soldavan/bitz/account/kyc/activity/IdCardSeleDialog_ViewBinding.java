/*
 * Connects IdCardSeleDialog to its layout. The constructor finds the list and cancel views, stores
 * them in the dialog's fields and sets click listeners that forward to onViewClicked, and unbind
 * undoes all of it.
 */
package com.soldavan.bitz.account.kyc.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class IdCardSeleDialog_ViewBinding implements Unbinder {
    public IdCardSeleDialog target;
    public View rlvOtcSearch;
    public View tvCancelView;

    public IdCardSeleDialog_ViewBinding(IdCardSeleDialog target, View view) {
        this.target = target;

        View rlvView;
        // findRequiredView throws with this description if the id is missing from the layout, and
        // castView checks that the view has the expected type.
        rlvView = Utils.findRequiredView(view, R.id.rlv_otc_search, "field 'mRlvOtcSearch' and method 'onViewClicked'");
        target.mRlvOtcSearch = (RecyclerView) Utils.castView(rlvView, R.id.rlv_otc_search, "field 'mRlvOtcSearch'", RecyclerView.class);
        rlvOtcSearch = rlvView;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so rapid taps
        // reach onViewClicked only once.
        rlvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        View view1;
        view1 = Utils.findRequiredView(view, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
        target.mTvCancel = (SuperTextView) Utils.castView(view1, R.id.tv_cancel, "field 'mTvCancel'", SuperTextView.class);
        tvCancelView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        IdCardSeleDialog target = this.target;
        // A second unbind throws, because the first one clears target; the listeners are removed
        // next so the views no longer hold the dialog.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mRlvOtcSearch = null;
            target.mTvCancel = null;
            this.rlvOtcSearch.setOnClickListener((View.OnClickListener) null);
            this.rlvOtcSearch = null;
            this.tvCancelView.setOnClickListener((View.OnClickListener) null);
            this.tvCancelView = null;
        }
    }
}
