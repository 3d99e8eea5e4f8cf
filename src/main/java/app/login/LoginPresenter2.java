package app.login;

import app.rx.observer.TypedPayload;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;

public interface LoginPresenter2 extends TypedPayload<LoginView> {
    void showLogin(LoginVo vo);

    void showRegister(LoginVo vo);

    void clearInput();

}
