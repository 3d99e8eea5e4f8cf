package com.soldavan.android.common.widget.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's layout dialogs: a title-less dialog on a transparent window showing
 * getLayout(), with ButterKnife bound to it. init() runs once the view exists, so subclasses may
 * use getView() and their bound fields there.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public Unbinder unbinder;

    public abstract int getLayout();

    /**
     * Called from onViewCreated, after binding. Does nothing by default.
     */
    public void init() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature must be requested before the dialog gets its content.
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        View view = inflater.inflate(getLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * Shows the dialog in the activity at once, tagged with the class name. Does nothing when the
     * dialog is already added (one shared instance such as LoadingDialog can be shown from many
     * places) or the activity is null or finishing. After the activity has saved its state the
     * dialog is added allowing state loss instead of throwing.
     */
    public void show(FragmentActivity activity) {
        if (activity == null || activity.isFinishing() || isAdded()) {
            return;
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        String tag = getClass().getSimpleName();
        try {
            showNow(manager, tag);
        } catch (IllegalStateException e) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        }
    }

    /**
     * Dismisses the dialog if it is shown, allowing state loss; otherwise does nothing.
     */
    public void disMiss() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

}
