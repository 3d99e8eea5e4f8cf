package app.login;

import app.rx.observer.TypedPayload;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;

public interface BothVerifyView extends TypedPayload<BothVerifyContract> {
    void onMobileVerified(LoginVo vo);

    void onGoogleVerified(LoginVo vo);

    void onSmsCodeSent();

}
