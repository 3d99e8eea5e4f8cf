/*
 * Callback pair that UserSession runs after a successful login and on logout.
 */
package app.account.session;

import android.content.Context;

import com.soldavan.android.common.data.remote.http.bean.LoginVo;

public interface LoginListener {

  void onLogin(Context context, LoginVo vo);

  void logout();
}
