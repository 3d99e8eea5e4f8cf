/*
 * Callbacks for binding an email: a code sent by email or by phone, and the binding completed.
 */
package app.account.contract;

import app.rx.observer.BaseView;

public interface BindEmailView extends BaseView<BindEmailContract> {
    void onEmailCodeSent();
    void onEmailBound();
    void onPhoneCodeSent();
}
