/*
 * Presenter for the level-two scan contract; it adds no fields, requests or methods to
 * BasePresenter.
 */
package com.soldavan.bitz.account.kyc.presenter;

import com.soldavan.android.common.base.BasePresenter;

import app.auth.CertificationLv2ScanView;
import app.auth.CertificationLv2ScanContract;

public class CertificationLv2ScanPresenter extends BasePresenter implements CertificationLv2ScanContract {
  public CertificationLv2ScanPresenter(CertificationLv2ScanView cameraView) {

  }
}
