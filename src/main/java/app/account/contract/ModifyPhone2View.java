/*
 * Callbacks for the second phone-change step: the phone was changed, or a code was sent by phone
 * or by email.
 */
package app.account.contract;

import app.rx.observer.BaseView;

public interface ModifyPhone2View extends BaseView<ModifyPhone2Contract> {
    void onModifyPhoneSuccess();
    void onPhoneCodeSent();
    void onEmailCodeSent();
}
