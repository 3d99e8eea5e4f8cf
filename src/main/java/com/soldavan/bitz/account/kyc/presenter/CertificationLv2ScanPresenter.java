package com.soldavan.bitz.account.kyc.presenter;

import com.soldavan.android.common.base.BasePresenter;

import app.auth.CertPresenter;
import app.auth.CertView;

public class CertificationLv2ScanPresenter extends BasePresenter implements CertView {
  /**
   * The camera view argument is not stored; the class holds nothing.
   */
  public CertificationLv2ScanPresenter(CertPresenter cameraView) {

  }
}
