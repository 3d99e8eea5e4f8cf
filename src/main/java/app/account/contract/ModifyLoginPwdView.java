/*
 * Login-password change callbacks: a code sent by phone or by email, and the change succeeded.
 */
package app.account.contract;

import app.rx.observer.BaseView;

public interface ModifyLoginPwdView extends BaseView<ModifyLoginPwdContract> {
    void onPhoneCodeSent();
    void onModifyPwdSuccess();
    void onEmailCodeSent();
}
