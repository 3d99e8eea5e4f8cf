package app.auth;

import app.rx.observer.TypedPayload;

public interface CertificationLv2TipsView extends TypedPayload<CertificationLv2TipsContract> {
    void startIdCardScan(boolean faceLiveness);

    void onPhotoUploaded(int requestCode, String url);

    void onCardPhotosUploaded(String frontUrl, String backUrl);
}
