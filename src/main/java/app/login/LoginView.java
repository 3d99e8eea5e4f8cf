package app.login;

import app.rx.observer.TypedPayload;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;

public interface LoginView extends TypedPayload<LoginContract> {
    void showCode(String expire);

    void doRegister(LoginVo vo);

    void doLogin(LoginVo vo);
}
