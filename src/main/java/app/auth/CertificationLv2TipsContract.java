package app.auth;

import app.rx.observer.Payload;

public interface CertificationLv2TipsContract extends Payload {
}
