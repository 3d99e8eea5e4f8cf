package app.login;

import app.rx.observer.TypedPayload;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;

public interface LoginView extends TypedPayload<LoginContract> {
    void onCaptchaPassed(String challenge);

    void onEmailLoginSuccess(LoginVo vo);

    void onMobileLoginSuccess(LoginVo vo);
}
