/*
 * Callbacks for binding Google Auth: the binding completed, or a code was sent by email or by
 * phone.
 */
package app.account.contract;

import app.rx.observer.BaseView;

public interface OpenGoogleAuth3View extends BaseView<OpenGoogleAuth3Contract> {
    void onGoogleAuthBound();
    void onEmailCodeSent();
    void onPhoneCodeSent();
}
