/*
 * Presenter for the second level-two scan contract; like the first, it adds nothing beyond what
 * BasePresenter supplies.
 */
package com.soldavan.bitz.account.kyc.presenter;

import com.soldavan.android.common.base.BasePresenter;

import app.auth.CertificationLv2Scan2View;
import app.auth.CertificationLv2Scan2Contract;

public class CertificationLv2ScanPresenter2 extends BasePresenter implements CertificationLv2Scan2Contract {
  public CertificationLv2ScanPresenter2(CertificationLv2Scan2View cameraView2) {

  }
}
