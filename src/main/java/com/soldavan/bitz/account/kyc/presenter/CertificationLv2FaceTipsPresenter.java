/*
 * Handles the face-tips step of level-two certification. Confirming the tips reports a fixed
 * verify type to the server, and the view begins the liveness scan only after that call returns a
 * result.
 */
package com.soldavan.bitz.account.kyc.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;

import app.net.rx.ProgressObserver;
import app.auth.CertificationLv2FaceTipsView;
import app.auth.CertificationLv2FaceTipsContract;
import app.net.api2.ApiServices;

public class CertificationLv2FaceTipsPresenter extends BasePresenter implements CertificationLv2FaceTipsContract {
  public CertificationLv2FaceTipsView view;

  public CertificationLv2FaceTipsPresenter(CertificationLv2FaceTipsView view) {
    this.view = view;
  }

  /**
   * Reports verify type 3. On a result the view starts the liveness scan, and the returned object is
   * ignored.
   */
  public void confirmFaceTips(FragmentActivity activity) {
    // Type 3 is fixed here, while CertificationLv2TipsPresenter sends 1 or 2 through the same
    // endpoint.
    ApiServices.apiService.checkUseFace(3)
      .subscribe(new ProgressObserver<Object>(this, activity) {
        @Override
        public void onResult(Object list) {
          view.startLivenessScan();
        }
      });
  }
}
