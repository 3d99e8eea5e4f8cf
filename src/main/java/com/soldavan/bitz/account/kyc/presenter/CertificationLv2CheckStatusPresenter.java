package com.soldavan.bitz.account.kyc.presenter;

import com.soldavan.android.common.base.BasePresenter;

import app.auth.ForgetPresenter;
import app.auth.ForgetView;

/**
 * Holds no state; the constructor argument is not kept.
 */
public class CertificationLv2CheckStatusPresenter extends BasePresenter implements ForgetView {
    public CertificationLv2CheckStatusPresenter(ForgetPresenter forgetPasswordView) {

    }
}
