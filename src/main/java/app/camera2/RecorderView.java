package app.camera2;

import app.rx.observer.TypedPayload;

public interface RecorderView extends TypedPayload<RecorderContract> {

    void showRandomDigits(String digits, String userId);
}
