/*
 * Binding used for SetSmallBalanceDialog: it assigns the amount input and the description view,
 * and routes clicks on cancel and sure to onViewClicked(View). unbind nulls both fields and
 * removes both listeners, and it may run only once; the dialog calls it from onDestroyView.
 */
package com.soldavan.bitz.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class SetSmallBalanceDialog_ViewBinding implements Unbinder {
    public SetSmallBalanceDialog target;

    public View btnCancelView;
    public View btnSureView;

    public SetSmallBalanceDialog_ViewBinding(final SetSmallBalanceDialog target, View source) {
        this.target = target;

        View view;
        // These lookups throw if the layout lacks the id or the view has a different type.
        target.etSmallnum = Utils.findRequiredViewAsType(source, R.id.et_smallnum, "field 'etSmallnum'", EditText.class);
        target.tv_valua = Utils.findRequiredViewAsType(source, R.id.tv_valua, "field 'tv_valua'", SuperTextView.class);
        // Cancel is looked up only to attach a listener; the dialog has no field for it.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both buttons share one handler, which branches on the clicked view's id.
                target.onViewClicked(v);
            }
        });
        // Sure is wired the same way, and debouncing drops a repeated tap so the value is reported
        // once per click.
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClicked'");
        btnSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        SetSmallBalanceDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw.
        this.target = null;

        target.etSmallnum = null;
        target.tv_valua = null;

        // Listeners are removed so the buttons no longer reference the dialog.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
