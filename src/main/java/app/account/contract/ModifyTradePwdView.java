/*
 * Trade-password callbacks: a code sent by phone or by email, and the password either changed or
 * set for the first time.
 */
package app.account.contract;

import app.rx.observer.BaseView;

public interface ModifyTradePwdView extends BaseView<ModifyTradePwdContract> {
    void onPhoneCodeSent();
    void onEmailCodeSent();
    void onTradePwdChanged();
    void onTradePwdSet();
}
