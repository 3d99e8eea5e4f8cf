package app.auth;

import app.rx.observer.TypedPayload;

public interface CertificationLv2HandCardTipsView extends TypedPayload<CertificationLv2HandCardTipsContract> {
    void onCardPhotosSubmitted();

    void onHoldPhotoUploaded(int requestCode,String url);

    void onHoldPhotoSubmitted();
}
