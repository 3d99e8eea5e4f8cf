/*
 * Callbacks for binding a phone: the binding completed, or a code sent by phone or by email.
 */
package app.account.contract;

import app.rx.observer.BaseView;

public interface BindPhoneView extends BaseView<BindPhoneContract> {
    void onPhoneBound();
    void onPhoneCodeSent();
    void onEmailCodeSent();
}
