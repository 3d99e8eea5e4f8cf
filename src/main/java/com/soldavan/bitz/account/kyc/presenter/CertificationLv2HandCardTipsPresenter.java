/*
 * Drives the hand-held card step of level-two certification. uploadHoldPhoto posts a JPEG as
 * multipart form data and returns the stored URL to the view along with the caller's code. The
 * submit methods send already-uploaded URLs to twoLevel as a keyed map: a full submission carries
 * front, back and hold URLs with type 2, and a hold-only one carries the hold URL with type 1.
 * Neither submit method uploads files itself, so its URLs must come from an earlier upload.
 */
package com.soldavan.bitz.account.kyc.presenter;

import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.bitz.model.PushPictureVo;

import app.net.rx.ProgressObserver;
import app.auth.CertificationLv2HandCardTipsView;
import app.auth.CertificationLv2HandCardTipsContract;
import app.net.api2.ApiServices;

import java.io.File;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CertificationLv2HandCardTipsPresenter extends BasePresenter implements CertificationLv2HandCardTipsContract {
  public CertificationLv2HandCardTipsView view;


  public CertificationLv2HandCardTipsPresenter(CertificationLv2HandCardTipsView view) {
    this.view = view;
  }


  public void submitCardPhotos(FragmentActivity activity, String frontUrl, String backUrl, String handUrl) {
    // A TreeMap keeps its keys sorted, so the map iterates as backphoto, holdphoto, photo, type
    // whatever the put order.
    TreeMap<String, Object> treeMap = new TreeMap<>();
    treeMap.put("photo", frontUrl);
    treeMap.put("backphoto", backUrl);
    treeMap.put("holdphoto", handUrl);
    treeMap.put("type", 2);
    ApiServices.apiService.twoLevel(treeMap)
      .subscribe(new ProgressObserver<Object>(this, activity) {
        @Override
        public void onResult(Object o) {
          view.onCardPhotosSubmitted();
        }
      });
  }

  public void submitHoldPhoto(FragmentActivity activity, String url) {
    TreeMap<String, Object> treeMap = new TreeMap<>();
    treeMap.put("holdphoto", url);
    treeMap.put("type", 1);
    ApiServices.apiService.twoLevel(treeMap)
      .subscribe(new ProgressObserver<Object>(this, activity) {
        @Override
        public void onResult(Object o) {
          view.onHoldPhotoSubmitted();
        }
      });
  }

  /**
   * The code is not sent to the server; it is echoed back to the view so the caller can tell which
   * upload a URL belongs to.
   */
  public void uploadHoldPhoto(FragmentActivity activity, int code, File file) {
    MediaType mediaType = MediaType.parse("image/jpeg");
    RequestBody body = RequestBody.create(mediaType, file);
    MultipartBody multipartBody = new MultipartBody.Builder()
      .setType(MultipartBody.FORM)
      .addFormDataPart("type", "4")
      .addFormDataPart("file", file.getName(), body)
      .build();
    ApiServices.apiService.uploadPicture(multipartBody).subscribe(new ProgressObserver<PushPictureVo>(this, activity) {
      @Override
      public void onResult(PushPictureVo pictureVo) {
        String url = pictureVo.getFile_url();
        view.onHoldPhotoUploaded(code, url);
      }
    });
  }
}
