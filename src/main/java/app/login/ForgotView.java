package app.login;

import app.rx.observer.Payload;

public interface ForgotView extends Payload {
}
