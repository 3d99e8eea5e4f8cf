/*
 * Presenter for the level-two status-check contract; beyond what BasePresenter supplies, it keeps
 * no fields and defines no methods.
 */
package com.soldavan.bitz.account.kyc.presenter;

import com.soldavan.android.common.base.BasePresenter;

import app.auth.CertificationLv2CheckStatusView;
import app.auth.CertificationLv2CheckStatusContract;

public class CertificationLv2CheckStatusPresenter extends BasePresenter implements CertificationLv2CheckStatusContract {
    public CertificationLv2CheckStatusPresenter(CertificationLv2CheckStatusView view) {

    }
}
