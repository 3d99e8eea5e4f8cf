/*
 * Connects DeleteAddressDialog's view fields to the inflated layout and sends clicks on both
 * buttons to its onViewClicked. The constructor looks up and casts each required view by id and
 * keeps the two clickable views. unbind uses those kept views to detach their listeners after
 * nulling the dialog's fields, and it may run only once.
 */
package com.soldavan.bitz.account.funds.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class DeleteAddressDialog_ViewBinding implements Unbinder {
    /**
     * Dialog being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    public DeleteAddressDialog target;

    /**
     * The button views are held here so unbind can still remove their click listeners after it
     * clears the dialog's own fields.
     */
    public View viewCkTvDelete;
    public View viewCkTvDown;

    public DeleteAddressDialog_ViewBinding(DeleteAddressDialog target, View source) {
        this.target = target;

        View view;
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", SuperTextView.class);
        target.mTvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'mTvNote'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        // findRequiredView throws when the id is not in the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.ck_tv_down, "field 'mCkTvDown' and method 'onViewClicked'");
        target.mCkTvDown = Utils.castView(view, R.id.ck_tv_down, "field 'mCkTvDown'", TextView.class);
        viewCkTvDown = view;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double
        // tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_tv_delete, "field 'mCkTvDelete' and method 'onViewClicked'");
        target.mCkTvDelete = Utils.castView(view, R.id.ck_tv_delete, "field 'mCkTvDelete'", TextView.class);
        viewCkTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        DeleteAddressDialog target = this.target;
        // Throws on a second call, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvType = null;
        target.mTvNote = null;
        target.mTvAddress = null;
        target.mCkTvDown = null;
        target.mCkTvDelete = null;

        viewCkTvDown.setOnClickListener(null);
        viewCkTvDown = null;
        viewCkTvDelete.setOnClickListener(null);
        viewCkTvDelete = null;
    }
}
