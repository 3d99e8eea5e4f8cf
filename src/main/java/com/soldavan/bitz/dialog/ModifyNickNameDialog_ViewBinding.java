/*
 * Binding used for ModifyNickNameDialog: it assigns the name input field and routes clicks on the
 * submit and close buttons to one onViewClicked(View) handler. unbind clears the field and both
 * listeners, once.
 */
package com.soldavan.bitz.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class ModifyNickNameDialog_ViewBinding implements Unbinder {
    public ModifyNickNameDialog target;

    public View btnSubmitView;
    public View btnCloseView;

    public ModifyNickNameDialog_ViewBinding(final ModifyNickNameDialog target, View source) {
        this.target = target;

        View view;
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        // The submit button is looked up only to attach a listener; no field on the dialog
        // receives it.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so the single handler can serve both buttons.
                target.onViewClicked(v);
            }
        });
        // The close button is handled like submit: it gets a listener but no field.
        view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
        btnCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ModifyNickNameDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind throw.
        this.target = null;

        target.mEtName = null;

        // Both listeners are removed so the buttons stop referencing the dialog.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
    }
}
