/*
 * Callbacks for the first phone-change step: a phone code was sent, and verification passed.
 */
package app.account.contract;

import app.rx.observer.BaseView;

public interface ModifyPhone1View extends BaseView<ModifyPhone1Contract> {
    void onPhoneCodeSent();
    void onVerifySuccess();
}
