/*
 * Sends the level-one certification form (first name, card type, card number and country) to the
 * API and hands the server's string reply back to the view. The view is fixed at construction, and
 * each submit starts its own request.
 */
package com.soldavan.bitz.account.kyc.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;

import app.net.rx.ProgressObserver;
import app.auth.CertificationLv1View;
import app.auth.CertificationLv1Contract;
import app.net.api2.ApiServices;

public class CertificationLv1Presenter extends BasePresenter implements CertificationLv1Contract {
    public CertificationLv1View view;

    public CertificationLv1Presenter(CertificationLv1View view) {
        this.view = view;
    }

    public void submitCertification(FragmentActivity activity, String firstName, int cardType, String cardNo, String country) {
        // The observer is tied to both this presenter and the activity, and only a result reaches
        // the view.
        ApiServices.apiService.submitFirstLevel(firstName, cardType, cardNo, country)
          .subscribe(new ProgressObserver<String>(this, activity) {
              @Override
              public void onResult(String result) {
                  view.onLevel1Submitted(result);
              }
          });
    }
}
