/*
 * A single callback that hands the view the secret string to show.
 */
package app.account.contract;

import app.rx.observer.BaseView;

public interface OpenGoogleAuth2View extends BaseView<OpenGoogleAuth2Contract> {
    void showSecret(String secret);
}
