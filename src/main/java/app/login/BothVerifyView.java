package app.login;

import app.rx.observer.TypedPayload;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;

public interface BothVerifyView extends TypedPayload<BothVerifyContract> {
    void showLogin(LoginVo vo);

    void showRegister(LoginVo vo);

    void clearInput();

}
