/*
 * Callbacks for card photos submitted, a hold photo uploaded with its request code and URL, and
 * the hold photo submitted.
 */
package app.auth;

import app.rx.observer.BaseView;

public interface CertificationLv2HandCardTipsView extends BaseView<CertificationLv2HandCardTipsContract> {
    void onCardPhotosSubmitted();

    void onHoldPhotoUploaded(int requestCode,String url);

    void onHoldPhotoSubmitted();
}
