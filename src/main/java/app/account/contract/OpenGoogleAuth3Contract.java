package app.account.contract;

import app.rx.observer.Payload;

public interface OpenGoogleAuth3Contract extends Payload {
}
