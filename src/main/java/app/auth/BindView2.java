package app.auth;

import app.rx.observer.Payload;

public interface BindView2 extends Payload {
}
