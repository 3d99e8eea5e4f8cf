package com.soldavan.bitz.account.kyc.presenter;

import com.soldavan.android.common.base.BasePresenter;

import app.auth.VerifyPresenter;
import app.auth.VerifyView;

public class CertificationLv2ScanPresenter2 extends BasePresenter implements VerifyView {
  /**
   * The camera view argument is not stored; the class holds nothing.
   */
  public CertificationLv2ScanPresenter2(VerifyPresenter cameraView2) {

  }
}
