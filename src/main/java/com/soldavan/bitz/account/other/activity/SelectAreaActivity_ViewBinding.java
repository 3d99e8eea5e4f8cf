/*
 * Binds the cancel text, the search field and the recycler of SelectAreaActivity from a root view
 * by id; unbind clears those three fields again and throws if it is called a second time.
 */
package com.soldavan.bitz.account.other.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class SelectAreaActivity_ViewBinding implements Unbinder {
    public SelectAreaActivity target;

    public SelectAreaActivity_ViewBinding(SelectAreaActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or if the view is not of the
        // given type.
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.search_recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectAreaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_cancel = null;
        target.etSearch = null;
        target.mRecycler = null;
    }
}
