/*
 * Handles the profile screen's API work: loading the user, renaming, logging out and replacing the
 * avatar, with each success forwarded to the PersonInfoView. Loading and logout also update the
 * shared UserSession before the view is told. Each method takes a FragmentActivity for its
 * progress or loading dialog; the Context given to the constructor is not kept.
 */
package com.soldavan.bitz.account.other.presenter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.soldavan.android.common.base.BasePresenter;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.android.common.data.remote.http.bean.LoginVo;
import com.soldavan.android.common.widget.dialog.LoadingDialog;
import com.soldavan.bitz.model.PushPictureVo;

import app.account.session.UserSession;
import app.net.rx.DialogObserver;
import app.net.rx.PresenterObserver;
import app.net.rx.ProgressObserver;
import app.net.api2.ApiServices;
import app.account.PersonInfoView;
import app.account.PersonInfoContract;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonInfoPresenter extends BasePresenter implements PersonInfoContract {
    public PersonInfoView view;
    public PersonInfoPresenter(PersonInfoView presenter, Context act){
        this.view = presenter;
    }
    public void loadPersonInfo(FragmentActivity activity) {
        ApiServices.apiService.getTokenInfo()
                .subscribe(new ProgressObserver<UserVo>(this, activity) {
                    @Override
                    public void onError(Throwable ex) {
                        // Only delegates to super, so errors behave exactly as in
                        // ProgressObserver.
                        super.onError(ex);
                    }

                    @Override
                    public void onResult(UserVo result) {
                        // The session is saved before showUser, so anything the view reads from
                        // UserSession already holds the new data.
                        UserSession.getInstance().saveUserInfo(result);
                        view.showUser(result);
                    }
                });
    }

    public void setNickname(FragmentActivity activity, String nickname) {
        ApiServices.apiService.setNickname(nickname)
                .subscribe(new ProgressObserver<List<String>>(this, activity) {
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                    }

                    @Override
                    public void onResult(List<String> result) {
                        view.onNicknameChanged();
                    }
                });
    }


    public void logout(FragmentActivity fragmentActivity) {
        ApiServices.apiService.logout()
                .subscribe(new DialogObserver<LoginVo>(fragmentActivity) {
                    @Override
                    public void onResult(LoginVo result) {
                        // The local session is cleared only after the server accepts the logout;
                        // if the call fails, the session stays.
                        UserSession.getInstance().logout();

                        view.onLoggedOut();
                    }
                });
    }

    /**
     * 先上传图片文件，再提交返回的图片地址
     */
    public void uploadAvatar(FragmentActivity activity, File file) {
        // One loading dialog covers both requests, and every ending below dismisses it: either
        // error handler or the final success.
        LoadingDialog dialog = LoadingDialog.getInstance();
        dialog.show(activity);
        // The file is sent as image/jpeg whatever its actual format.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("image/jpeg"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("type", "3")
                .addFormDataPart("file", file.getName(), requestBody)
                .build();
        ApiServices.apiService.uploadPicture(multipartBody)
                .subscribe(new PresenterObserver<PushPictureVo>(this) {
                    @Override
                    public void onError(Throwable ex) {
                        super.onError(ex);
                        dialog.disMiss();
                    }

                    @Override
                    public void onResult(PushPictureVo result) {
                        // Kept in a final local so the nested observer can give this same URL to
                        // the view once setAvatar succeeds.
                        final String file_url = result.getFile_url();
                        ApiServices.apiService.setAvatar(file_url)
                                .subscribe(new PresenterObserver<List<String>>(PersonInfoPresenter.this) {
                                    @Override
                                    public void onError(Throwable ex) {
                                        super.onError(ex);
                                        // The picture upload succeeded but the avatar was not set,
                                        // so the view is not notified.
                                        dialog.disMiss();
                                    }

                                    @Override
                                    public void onResult(List<String> result) {
                                        view.onAvatarUploaded(file_url);
                                        dialog.disMiss();
                                    }
                                });
                    }
                });
    }


}
