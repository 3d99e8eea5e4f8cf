package app.auth;

import app.rx.observer.TypedPayload;

public interface CertificationLv2HandCardTipsView extends TypedPayload<CertificationLv2HandCardTipsContract> {
    void dismissDialog();

    void showResult(int code,String message);

    void reset();
}
