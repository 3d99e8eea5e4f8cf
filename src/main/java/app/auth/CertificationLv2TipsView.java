/*
 * Callbacks to start the ID-card scan (with or without face liveness) and to report one uploaded
 * photo or both front and back URLs.
 */
package app.auth;

import app.rx.observer.BaseView;

public interface CertificationLv2TipsView extends BaseView<CertificationLv2TipsContract> {
    void startIdCardScan(boolean faceLiveness);

    void onPhotoUploaded(int requestCode, String url);

    void onCardPhotosUploaded(String frontUrl, String backUrl);
}
