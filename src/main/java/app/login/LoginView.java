package app.login;

import app.rx.observer.Payload;

public interface LoginView extends Payload {
}
