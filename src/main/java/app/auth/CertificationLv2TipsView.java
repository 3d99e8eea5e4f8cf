package app.auth;

import app.rx.observer.TypedPayload;

public interface CertificationLv2TipsView extends TypedPayload<CertificationLv2TipsContract> {
    void setLoading(boolean show);

    void showStatus(int code, String message);

    void showAlert(String title, String content);
}
