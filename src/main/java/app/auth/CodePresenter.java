package app.auth;

import app.rx.observer.TypedPayload;

public interface CodePresenter extends TypedPayload<CodeView> {
    void setLoading(boolean show);

    void showStatus(int code, String message);

    void showAlert(String title, String content);
}
