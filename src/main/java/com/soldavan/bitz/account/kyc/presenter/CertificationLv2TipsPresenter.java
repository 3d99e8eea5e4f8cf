/*
 * Runs the ID-card step of level-two certification. checkUseFace tells the server whether face
 * liveness was chosen and, on a result, asks the view to start the ID card scan with the same
 * flag. Captured images then go up as JPEG multipart uploads. uploadPhoto sends one image and
 * echoes the caller's code back with the URL. uploadFrontBackPhotos sends a front/back pair,
 * starting the back upload only after the front one returns a result. Every upload uses form type
 * "4" and reads the stored URL from PushPictureVo.
 */
package com.soldavan.bitz.account.kyc.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.PushPictureVo;

import app.net.rx.ProgressObserver;
import app.auth.CertificationLv2TipsView;
import app.auth.CertificationLv2TipsContract;
import app.net.api2.ApiServices;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CertificationLv2TipsPresenter extends BasePresenter implements CertificationLv2TipsContract {
  public CertificationLv2TipsView view;

  public CertificationLv2TipsPresenter(CertificationLv2TipsView view) {
    this.view = view;
  }

  public void checkUseFace(FragmentActivity activity, boolean faceLiveness) {
    // Liveness true maps to type 1 and false to type 2; the view gets the original flag, not the
    // type.
    int type = faceLiveness ? 1 : 2;
    ApiServices.apiService.checkUseFace(type).subscribe(new ProgressObserver<Object>(this, activity) {
      @Override
      public void onResult(Object o) {
          view.startIdCardScan(faceLiveness);
      }
    });
  }

  public void uploadPhoto(FragmentActivity activity, int code, File file) {
    MediaType mediaType = MediaType.parse("image/jpeg");
    RequestBody body = RequestBody.create(mediaType, file);
    // The part is named "file" and carries the file's own name as its filename; "type" goes as the
    // string "4".
    MultipartBody multipartBody = new MultipartBody.Builder()
      .setType(MultipartBody.FORM)
      .addFormDataPart("type", "4")
      .addFormDataPart("file", file.getName(), body)
      .build();
    ApiServices.apiService.uploadPicture(multipartBody).subscribe(new ProgressObserver<PushPictureVo>(this, activity) {
      @Override
      public void onResult(PushPictureVo pictureVo) {
        String url = pictureVo.getFile_url();
        view.onPhotoUploaded(code, url);
      }
    });
  }

  /**
   * The uploads run in sequence, not in parallel. The back photo is sent only from the front
   * upload's onResult, so onCardPhotosUploaded always receives the URLs in front, back order.
   */
  public void uploadFrontBackPhotos(FragmentActivity activity, final File fileFront, final File fileBack) {
    //先上传正面
    MediaType mediaType = MediaType.parse("image/jpeg");
    RequestBody body = RequestBody.create(mediaType, fileFront);
    MultipartBody multipartBody = new MultipartBody.Builder()
      .setType(MultipartBody.FORM)
      .addFormDataPart("type", "4")
      .addFormDataPart("file", fileFront.getName(), body)
      .build();
    ApiServices.apiService.uploadPicture(multipartBody).subscribe(new ProgressObserver<PushPictureVo>(this, activity) {
      @Override
      public void onResult(PushPictureVo photoVo) {
        String frontUrl = photoVo.getFile_url();
        //再上传背面
        MediaType mediaType = MediaType.parse("image/jpeg");
        RequestBody body = RequestBody.create(mediaType, fileBack);
        MultipartBody multipartBody = new MultipartBody.Builder()
          .setType(MultipartBody.FORM)
          .addFormDataPart("type", "4")
          .addFormDataPart("file", fileBack.getName(), body)
          .build();
        // The inner observer must name the presenter explicitly, because a bare this here would be
        // the enclosing anonymous observer.
        ApiServices.apiService.uploadPicture(multipartBody).subscribe(new ProgressObserver<PushPictureVo>(CertificationLv2TipsPresenter.this, activity) {
          @Override
          public void onResult(PushPictureVo backPhotoVo) {
            String backUrl = backPhotoVo.getFile_url();
            view.onCardPhotosUploaded(frontUrl, backUrl);
          }
        });

      }
    });
  }
}
