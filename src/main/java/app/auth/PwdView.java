package app.auth;

import app.rx.observer.Payload;

public interface PwdView extends Payload {
}
