/*
 * View side of BothVerifyContract: receives a LoginVo per verified factor and hears when the SMS
 * code was sent.
 */
package app.login;

import app.rx.observer.BaseView;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;

public interface BothVerifyView extends BaseView<BothVerifyContract> {
    void onMobileVerified(LoginVo vo);

    void onGoogleVerified(LoginVo vo);

    void onSmsCodeSent();

}
