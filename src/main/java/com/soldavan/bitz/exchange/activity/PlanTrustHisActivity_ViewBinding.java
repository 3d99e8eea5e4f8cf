/*
 * Binds the views of PlanTrustHisActivity: the constructor looks up five views in the source view
 * by id and stores each in a field of the target, and unbind later sets those same fields back to
 * null. Each lookup is required, so a layout missing one of these ids, or holding a view of
 * another type, fails at construction rather than at first use.
 */
package com.soldavan.bitz.exchange.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.bitz.account.widget.SearchDrawerLayout;

public class PlanTrustHisActivity_ViewBinding implements Unbinder {
    public PlanTrustHisActivity target;

    public PlanTrustHisActivity_ViewBinding(PlanTrustHisActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.fl_title_search = Utils.findRequiredViewAsType(source, R.id.fl_title_search, "field 'fl_title_search'", FrameLayout.class);
        target.ivTitleSearch = Utils.findRequiredViewAsType(source, R.id.iv_title_search, "field 'ivTitleSearch'", ImageView.class);
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mSearchLayout = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mSearchLayout'", SearchDrawerLayout.class);
    }

    @Override
    public void unbind() {
        PlanTrustHisActivity target = this.target;
        // A second unbind call finds target already null and throws, so callers must unbind
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.fl_title_search = null;
        target.ivTitleSearch = null;
        target.mDrawerLayout = null;
        target.mSearchLayout = null;
    }
}
