/*
 * Connects CertificationLv1Activity's annotated fields to views in the inflated layout and routes
 * clicks on four of them to onViewClicked. The constructor looks up each id in source, casts the
 * view to the field's type and stores it. It keeps the four clickable views so that unbind can
 * remove their listeners later. unbind then clears every field and listener and may be called only
 * once.
 */
package com.soldavan.bitz.account.kyc.lv1;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperEditText;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.widget.AccountLinearLayout;

public class CertificationLv1Activity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    public CertificationLv1Activity target;

    /**
     * Held only so unbind can detach the click listener; the views that have no listener get no
     * reference here.
     */
    public View viewAccountType;
    public View viewCountry;
    public View viewIdcardType;
    public View viewOk;

    /**
     * Each lookup throws an exception naming the field when its id is missing or the view has
     * another type, so source must contain every id listed here.
     */
    public CertificationLv1Activity_ViewBinding(final CertificationLv1Activity target, View source) {
        this.target = target;

        View view;
        // Clickable views use findRequiredView and then castView, rather than
        // findRequiredViewAsType, because the plain View is also needed for the listener and the
        // unbind reference.
        view = Utils.findRequiredView(source, R.id.ck_al_account_type, "field 'mCkAlAccountType' and method 'onViewClicked'");
        target.mCkAlAccountType = Utils.castView(view, R.id.ck_al_account_type, "field 'mCkAlAccountType'", AccountLinearLayout.class);
        viewAccountType = view;
        // The debouncing listener drops a repeat click that comes before the first one has been
        // handled, so a quick double tap on OK submits only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_al_country, "field 'mCkAlCountry' and method 'onViewClicked'");
        target.mCkAlCountry = Utils.castView(view, R.id.ck_al_country, "field 'mCkAlCountry'", AccountLinearLayout.class);
        viewCountry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ck_al_idcard_type, "field 'mCkAlIdcardType' and method 'onViewClicked'");
        target.mCkAlIdcardType = Utils.castView(view, R.id.ck_al_idcard_type, "field 'mCkAlIdcardType'", AccountLinearLayout.class);
        viewIdcardType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without click handling are bound directly by type and have no listener to remove
        // later.
        target.mEdName = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mEdName'", SuperEditText.class);
        target.mLlName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'mLlName'", LinearLayout.class);
        target.mEdCardId = Utils.findRequiredViewAsType(source, R.id.ed_card_id, "field 'mEdCardId'", SuperEditText.class);
        target.mLlCardId = Utils.findRequiredViewAsType(source, R.id.ll_card_id, "field 'mLlCardId'", LinearLayout.class);
        target.mVisTvDialogtitle = Utils.findRequiredViewAsType(source, R.id.vis_tv_dialogtitle, "field 'mVisTvDialogtitle'", SuperTextView.class);
        target.mVisTvDialogmessage = Utils.findRequiredViewAsType(source, R.id.vis_tv_dialogmessage, "field 'mVisTvDialogmessage'", SuperTextView.class);
        view = Utils.findRequiredView(source, R.id.vis_ck_bt_ok, "field 'mVisCkBtOk' and method 'onViewClicked'");
        target.mVisCkBtOk = Utils.castView(view, R.id.vis_ck_bt_ok, "field 'mVisCkBtOk'", SuperButton.class);
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mIvIsCertification = Utils.findRequiredViewAsType(source, R.id.iv_is_certification, "field 'mIvIsCertification'", ImageView.class);
    }

    @Override
    public void unbind() {
        CertificationLv1Activity target = this.target;
        // A second unbind finds target null and throws, so the owner must call it exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After these lines every bound field on the activity is null, so activity code that runs
        // after unbind must not touch them.
        target.mCkAlAccountType = null;
        target.mCkAlCountry = null;
        target.mCkAlIdcardType = null;
        target.mEdName = null;
        target.mLlName = null;
        target.mEdCardId = null;
        target.mLlCardId = null;
        target.mVisTvDialogtitle = null;
        target.mVisTvDialogmessage = null;
        target.mVisCkBtOk = null;
        target.mIvIsCertification = null;

        // Removing each listener stops the views from calling onViewClicked on the old target once
        // the binding is cleared.
        viewAccountType.setOnClickListener(null);
        viewAccountType = null;
        viewCountry.setOnClickListener(null);
        viewCountry = null;
        viewIdcardType.setOnClickListener(null);
        viewIdcardType = null;
        viewOk.setOnClickListener(null);
        viewOk = null;
    }
}
