package app.auth;

import app.rx.observer.Payload;

public interface CodeView extends Payload {
}
