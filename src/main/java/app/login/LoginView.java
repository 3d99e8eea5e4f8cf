/*
 * Receives login results: the captcha challenge first, then the LoginVo from either mobile or
 * email login.
 */
package app.login;

import app.rx.observer.BaseView;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;

public interface LoginView extends BaseView<LoginContract> {
    void onCaptchaPassed(String challenge);

    void onEmailLoginSuccess(LoginVo vo);

    void onMobileLoginSuccess(LoginVo vo);
}
