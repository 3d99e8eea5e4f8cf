/*
 * A nickname input dialog. onCreateView inflates the layout and binds mEtName and both buttons
 * through ButterKnife, keeping the Unbinder so onDestroyView can release them. The screen
 * registers its callback with setOnSubmitPwdListener, and the trimmed name reaches it only when it
 * is not empty.
 */
package com.soldavan.bitz.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bitmy.exchange.R;

import app.util.KeyboardUtil;
import app.util.ToastUtil;

/**
 * 修改昵称的弹框. Like SetSmallBalanceDialog it uses android.app.DialogFragment. Submitting hands
 * the new name to the listener and leaves the dialog open: the screen dismisses it once the
 * change went through.
 */
public class ModifyNickNameDialog extends DialogFragment {

    @BindView(R.id.et_name)
    public EditText mEtName;

    public Unbinder unbinder;
    /**
     * Set by the screen. While it is null, a valid name is accepted but goes nowhere.
     */
    public OnSubmitPwdListener mListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no title bar, and the window is transparent so only the inflated layout shows.
        // A tap outside does not close the dialog, so a typed name is not lost by accident.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        // Inflated without a parent, so the root's XML layout params are not resolved against a
        // container.
        View v = inflater.inflate(R.layout.dialog_modifynickname, null);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound views and the click listeners, so the fragment does not keep the
        // destroyed layout.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The keyboard is hidden before either button is handled.
     */
    @OnClick({R.id.btn_submit, R.id.btn_close})
    public void onViewClicked(View view) {
        KeyboardUtil.hideKeyboard(mEtName, getActivity());

        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_submit:
                // The name is trimmed first, so input of only spaces counts as empty and shows the
                // toast.
                String newName = mEtName.getText().toString().trim();
                if (newName.isEmpty()) {
                    ToastUtil.showFormattedToast("pleaseInputNickname");
                } else if (mListener != null) {
                    mListener.onSubmit(newName);
                }
                break;
        }
    }

    public void setOnSubmitPwdListener(OnSubmitPwdListener listener) {
        this.mListener = listener;
    }

    public interface OnSubmitPwdListener {
        /**
         * Receives the trimmed, non-empty nickname from the submit button.
         */
        void onSubmit(String newName);
    }
}
