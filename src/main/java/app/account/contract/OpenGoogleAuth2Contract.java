package app.account.contract;

import app.rx.observer.Payload;

public interface OpenGoogleAuth2Contract extends Payload {
}
