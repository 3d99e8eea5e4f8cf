/*
 * Framework DialogFragment for editing the small-balance amount kept in AppConfig. onCreateView
 * loads the stored value into the input, then attaches a watcher that passes each change to
 * DecimalInputFilter. Sure passes non-empty text to the listener and stores it in AppConfig;
 * cancel just dismisses. The ButterKnife unbinder obtained when the view is created is released in
 * onDestroyView, and lifecycle hooks are forwarded to analytics.
 */
package com.soldavan.bitz.dialog;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.widget.superView.SuperTextView;

import app.account.session.AppConfig;
import app.util.DecimalInputFilter;
import app.util.KeyboardUtil;

public class SetSmallBalanceDialog extends DialogFragment implements TextWatcher {

    @BindView(R.id.et_smallnum)
    public EditText etSmallnum;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    public OnSmallBalanceSetListener mlistener;
    @BindView(R.id.tv_valua)
    public SuperTextView tv_valua;


    /**
     * Only afterTextChanged does work; this method and beforeTextChanged are empty because
     * TextWatcher requires all three.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every change to the text and hands both the editable and the field to
        // DecimalInputFilter.
        DecimalInputFilter.limitDecimalInput(editable, etSmallnum);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        View v = inflater.inflate(R.layout.dialog_setsmallbalance, null);
        unbinder = ButterKnife.bind(this, v);
        // The stored value is set before the watcher is added, so loading it doesn't trigger the
        // filter.
        etSmallnum.setText(AppConfig.getInstance().getSmallNum());
        // Puts the cursor at the end of the loaded value.
        etSmallnum.setSelection(etSmallnum.getText().length());
        etSmallnum.addTextChangedListener(this);
        // Fills tv_valua using the "valuadesc" key and the stored value read when the view is
        // created; later edits do not update it.
        tv_valua.bindTextKey("valuadesc", AppConfig.getInstance().getSmallNum());

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check avoids unbinding when the view was never bound.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @OnClick({R.id.btn_cancel, R.id.btn_sure})
    public void onViewClicked(View view) {
        // The keyboard is hidden before either button is handled.
        KeyboardUtil.hideKeyboard(etSmallnum, getActivity());

        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_sure:
                // Sure does nothing, and the dialog stays open, when no listener is set or the
                // field is empty. The listener is notified before AppConfig is updated, so a
                // listener that reads AppConfig still sees the old value.
                if (mlistener != null && !etSmallnum.getText().toString().isEmpty()) {
                    String smallNum = etSmallnum.getText().toString();
                    mlistener.onBalanceSet(smallNum);
                    AppConfig.getInstance().setSmallNum(smallNum);
                    dismiss();
                }
                break;
        }
    }

    /**
     * Must be called before Sure is pressed, or the value is neither reported nor saved.
     */
    public void setOnSetSmallBalanceListener(OnSmallBalanceSetListener listener) {
        this.mlistener = listener;
    }

    /**
     * This override and the three below each call super, then report the event to
     * SensorsDataAutoTrackHelper.
     */
    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * Receives the raw text from the input, which is non-empty because Sure checks for that.
     */
    public interface OnSmallBalanceSetListener {
        void onBalanceSet(String smallBalance);
    }
}
