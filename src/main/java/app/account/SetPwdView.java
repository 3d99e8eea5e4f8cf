/*
 * Two completion callbacks, one for registering by phone and one for registering by email.
 */
package app.account;

import app.rx.observer.BaseView;

public interface SetPwdView extends BaseView<SetPwdContract> {
    void onRegisteredByPhone();

    void onRegisteredByEmail();

}
