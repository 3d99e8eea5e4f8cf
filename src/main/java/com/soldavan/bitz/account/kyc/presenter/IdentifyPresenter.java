/*
 * Backs the identity screen. One call applies for level three; the other fetches the security
 * level, merges it into the cached session user and then shows it. The session copy is saved
 * before the view is updated, so code reading UserSession from showAuthentication already sees the
 * new values.
 */
package com.soldavan.bitz.account.kyc.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.bitz.model.AuthenticationVo;

import app.account.session.UserSession;
import app.net.rx.ProgressObserver;
import app.auth.IdentityView;
import app.auth.IdentityContract;
import app.net.api2.ApiServices;

public class IdentifyPresenter extends BasePresenter implements IdentityContract {
  public IdentityView view;

  public IdentifyPresenter(IdentityView identifyView) {
    view = identifyView;
  }

  public void applyLevel3(FragmentActivity activity) {
    // The response body is ignored; a result only reports the application.
    ApiServices.apiService.applyBigCustomer().subscribe(new ProgressObserver<Object>(this, activity) {
      @Override
      public void onResult(Object o) {
        view.onLevel3Applied();
      }
    });
  }

  public void loadAuthentication(FragmentActivity activity) {
    ApiServices.apiService.getSecurityLevel().subscribe(new ProgressObserver<AuthenticationVo>(this, activity) {
      @Override
      public void onResult(AuthenticationVo vo) {
        // Only level, coin limit, status and first name are copied; every other field of the
        // stored user keeps its previous value.
        UserVo userInfo = UserSession.getInstance().getUserInfo();
        userInfo.setLevel(vo.getLevel());
        userInfo.setCoin_limit(vo.getCoin_limit());
        userInfo.setStatus(vo.getStatus());
        userInfo.setFirst_name(vo.getFirst_name());
        UserSession.getInstance().saveUserInfo(userInfo);

        view.showAuthentication(vo);
      }
    });
  }
}
