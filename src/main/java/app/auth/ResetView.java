package app.auth;

import app.rx.observer.Payload;

public interface ResetView extends Payload {
}
