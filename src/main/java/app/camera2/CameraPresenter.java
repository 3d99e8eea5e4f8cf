package app.camera2;

import app.rx.observer.TypedPayload;

public interface CameraPresenter extends TypedPayload<CameraView> {

    void showPreview(String previewImage, String originImage);
}
