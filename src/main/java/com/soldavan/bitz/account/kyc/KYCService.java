/*
 * Bound service that takes KYC upload requests from a client over a Messenger and posts the
 * results back. The client first sends what 0 with its own Messenger in replyTo. Later messages
 * with what 1 to 4 carry a Bundle that IncomingHandler passes to recognizeIdCard,
 * uploadFaceImages, uploadVideo or uploadPhoto. Each of these builds a multipart form, calls
 * UploadApi through Retrofit and replies through sendMessage on both success and error. The reply
 * uses the same what code, except recognizeIdCard, which uses the card side. All calls share one
 * OkHttpClient, and every subscription goes into a CompositeDisposable that onDestroy disposes.
 */
package com.soldavan.bitz.account.kyc;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import com.soldavan.android.common.data.remote.http.HttpException;
import com.soldavan.bitz.data.remote.http.bean.OcrRequest;
import com.soldavan.bitz.data.remote.http.bean.UploadResult;
import com.soldavan.bitz.model.PushPictureVo;

import app.core.base.common.net.rx.factory.ResponseConverterFactory;
import app.net.rx.SchedulerCallAdapterFactory;
import app.util.ToastUtil;
import app.net.api2.RequestLogInterceptor;
import app.remote.api.UploadApi;
import app.logging.Logger;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class KYCService extends Service {
    /**
     * Client Messenger captured from a what 0 message; sendMessage sends every reply to it, so the
     * client has to register it before asking for any upload.
     */
    public Messenger replyTo;
    public WeakReference<IncomingHandler> handleRef = new WeakReference<>(new IncomingHandler());
    /**
     * The Messenger wraps the handler, so messages that arrive through its binder are handled by
     * IncomingHandler.handleMessage on the looper of the thread that constructs the service.
     */
    public Messenger messenger = new Messenger(handleRef.get());
    public final OkHttpClient httpClient;
    public final UploadApi apiService;
    /**
     * Collects every in-flight request subscription so onDestroy can cancel them all together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public KYCService() {
        // Connect, read and write timeouts are 20 seconds each, and callTimeout also caps the
        // whole call, including the upload body, at 20 seconds.
        this.httpClient = (new OkHttpClient.Builder()).connectTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).writeTimeout(20L, TimeUnit.SECONDS).callTimeout(20L, TimeUnit.SECONDS).addInterceptor(new RequestLogInterceptor()).build();
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://app.example");
        // Retrofit asks call adapter factories in the order they were added, so this one gets the
        // first chance at the UploadApi return types; the RxJava2 factory below makes calls
        // subscribe on the io scheduler.
        builder.addCallAdapterFactory(new SchedulerCallAdapterFactory(AndroidSchedulers.mainThread()));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
        builder.client(this.httpClient);
        builder.addConverterFactory(ResponseConverterFactory.createDefault());
        this.apiService = builder.build().create(UploadApi.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing queued messages stops a request that arrived just before destruction from
        // starting; disposing then cancels running calls, so their callbacks send no reply.
        this.handleRef.get().removeCallbacksAndMessages(null);
        this.disposables.dispose();
    }

    /**
     * Uploads a JPEG from the path under "file" with form type "4", and always replies with what
     * 4. On success the reply holds fileUrl and requestCode (-1 if absent); on error it holds the
     * throwable's message as reason.
     */
    public final void uploadPhoto(Bundle bundle) {
        File file = new File(bundle.getString("file"));
        int requestCode = bundle.getInt("requestCode", -1);
        String token = bundle.getString("token", "");
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        Bundle reply = new Bundle();
        MultipartBody body = (new MultipartBody.Builder()).setType(MultipartBody.FORM).addFormDataPart("type", "4").addFormDataPart("file", file.getName(), requestFile).addFormDataPart("token", token).build();
        this.apiService.pushPicture(body).subscribe(new Observer<PushPictureVo>() {
            @Override
            public void onSubscribe(Disposable d) {
                KYCService.this.disposables.add(d);
            }

            @Override
            public void onNext(PushPictureVo pushPictureVo) {
                // reply is created before subscribing and filled by whichever callback runs;
                // only the success reply echoes requestCode.
                reply.putString("fileUrl", pushPictureVo.getFile_url());
                reply.putInt("requestCode", requestCode);
                reply.putBoolean("isSuccess", true);
                KYCService.this.sendMessage(reply, 4);
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                reply.putBoolean("isSuccess", false);
                reply.putString("reason", throwable.getMessage());
                KYCService.this.sendMessage(reply, 4);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final void uploadVideo(Bundle bundle) {
        String url = bundle.getString("videoUrl");
        // An empty or missing path gets an answer at once, with no network call. That answer is
        // the request Bundle itself with isSuccess false and a msg added, so the client also gets
        // its own request keys back.
        if (TextUtils.isEmpty(url)) {
            bundle.putBoolean("isSuccess", false);
            bundle.putString("msg", "url为空");
            this.sendMessage(bundle, 3);
            return;
        }

        String token = bundle.getString("token", "");
        // Form type defaults to 21 and is sent as text, for example "21".
        int type = bundle.getInt("type", 21);
        File file = new File(url);
        RequestBody requestFile = RequestBody.create(MediaType.parse("video/mp4"), file);
        MultipartBody body = (new MultipartBody.Builder()).setType(MultipartBody.FORM).addFormDataPart("token", token).addFormDataPart("type", type + "").addFormDataPart("file", file.getName(), requestFile).build();
        this.apiService.pushVideo(body).subscribe(new Observer<UploadResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                KYCService.this.disposables.add(d);
            }

            @Override
            public void onNext(UploadResult response) {
                // Unlike uploadPhoto, each callback builds a fresh Bundle, so only isSuccess and
                // fileUrl or reason reach the client.
                Bundle reply = new Bundle();
                reply.putBoolean("isSuccess", true);
                reply.putString("fileUrl", response.getFile_url());
                KYCService.this.sendMessage(reply, 3);
            }

            @Override
            public void onError(Throwable throwable) {
                Bundle reply = new Bundle();
                reply.putBoolean("isSuccess", false);
                reply.putString("reason", throwable.getMessage());
                KYCService.this.sendMessage(reply, 3);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sends liveness data for face verification, and replies with what 2 carrying only isSuccess,
     * plus a reason in one error case. The Bundle keys idcard_name and idcard_number go out as the
     * form fields name and card_id.
     */
    public final void uploadFaceImages(Bundle bundle) {
        String deltaData = bundle.getString("delta", "");
        String idCardName = bundle.getString("idcard_name", "");
        String idCardNumber = bundle.getString("idcard_number", "");
        String token = bundle.getString("token", "");
        Map<String, byte[]> images = (Map) bundle.getSerializable("images");
        // Each of the five map keys, image_best, image_env and image_action1 to image_action3, is
        // sent as a PNG part of the same name.
        RequestBody imgBest = RequestBody.create(MediaType.parse("image/png"), images.get("image_best"));
        RequestBody imgEnv = RequestBody.create(MediaType.parse("image/png"), images.get("image_env"));
        RequestBody imgAction1 = RequestBody.create(MediaType.parse("image/png"), images.get("image_action1"));
        RequestBody imgAction2 = RequestBody.create(MediaType.parse("image/png"), images.get("image_action2"));
        RequestBody imgAction3 = RequestBody.create(MediaType.parse("image/png"), images.get("image_action3"));
        MultipartBody body = (new MultipartBody.Builder()).setType(MultipartBody.FORM).addFormDataPart("name", idCardName).addFormDataPart("card_id", idCardNumber).addFormDataPart("token", token).addFormDataPart("delta", deltaData).addFormDataPart("image_best", "image_best.png", imgBest).addFormDataPart("image_env", "image_env.png", imgEnv).addFormDataPart("image_action1", "image_action1.png", imgAction1).addFormDataPart("image_action2", "image_action2.png", imgAction2).addFormDataPart("image_action3", "image_action3.png", imgAction3).build();
        this.apiService.faceVerification(body).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                KYCService.this.disposables.add(d);
            }

            @Override
            public void onNext(String res) {
                // The response text is only logged; the client learns nothing beyond success.
                Logger.log(res);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSuccess", true);
                KYCService.this.sendMessage(bundle, 2);
            }

            @Override
            public void onError(Throwable throwable) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSuccess", false);
                // A reason is added only for an HttpException whose isHttpError() is false; any
                // other failure replies with isSuccess false alone.
                if (throwable instanceof HttpException) {
                    HttpException e = (HttpException) throwable;
                    if (!e.isHttpError()) {
                        bundle.putString("reason", e.getMessage());
                    }
                }

                KYCService.this.sendMessage(bundle, 2);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Sends the PNG bytes under idcardImg for OCR of one side of an identity card. The form type
     * is (side + 1) turned to text, since the addition runs before the string append: side 0 sends
     * "1" and side 1 sends "2".
     */
    public final void recognizeIdCard(final Bundle bundle) {
        final int side = bundle.getInt("side");
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), bundle.getByteArray("idcardImg"));
        MultipartBody body = (new MultipartBody.Builder()).setType(MultipartBody.FORM).addFormDataPart("type", side + 1 + "").addFormDataPart("token", bundle.getString("token", "")).addFormDataPart("image", "front", requestFile).build();
        this.apiService.pushIDPicture(body).subscribe(new Observer<OcrRequest>() {
            @Override
            public void onSubscribe(Disposable d) {
                KYCService.this.disposables.add(d);
            }

            @Override
            public void onNext(OcrRequest response) {
                // The success reply is the request Bundle itself, so it still carries idcardImg,
                // token and side. Side 0 adds name and idCard; any other side adds
                // valid_date_start and valid_date_end.
                bundle.putBoolean("isSuccess", true);
                if (side == 0) {
                    bundle.putString("name", response.getName());
                    bundle.putString("idCard", response.getCard_id());
                } else {
                    bundle.putString("valid_date_start", response.getValid_date_start());
                    bundle.putString("valid_date_end", response.getValid_date_end());
                }

                KYCService.this.sendMessage(bundle, side);
            }

            @Override
            public void onError(Throwable throwable) {
                if (throwable instanceof HttpException) {
                    // HTTP errors are also shown to the user as a toast; other failures are only
                    // logged before the client is told.
                    ToastUtil.showToastWithView(throwable.getMessage());
                    Logger.error("servicecode" + ((HttpException) throwable).code() + "message" + throwable.getMessage());
                } else {
                    Logger.error("service" + throwable.getMessage());
                }

                Bundle reply = new Bundle();
                reply.putBoolean("isSuccess", false);
                reply.putString("reason", throwable.getMessage());
                KYCService.this.sendMessage(reply, side);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Puts the reply Bundle in obj and the code in what. A RemoteException, such as when the
     * client process has died, is printed and the reply is dropped.
     */
    public final void sendMessage(Bundle reply, int what) {
        Message msg = new Message();
        msg.obj = reply;
        msg.what = what;

        try {
            this.replyTo.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Inner class so it can set the outer replyTo and call the upload methods of the enclosing
     * service.
     */
    public class IncomingHandler extends Handler {
        public IncomingHandler() {
        }

        // what 0 registers the client's reply messenger, 1-4 start the matching upload
        @Override
        public void handleMessage(Message msg) {
            // Codes outside 0 to 4 are ignored; for codes 1 to 4, obj must be a Bundle.
            switch (msg.what) {
                case 0:
                    replyTo = msg.replyTo;
                    break;
                case 1:
                    recognizeIdCard((Bundle) msg.obj);
                    break;
                case 2:
                    uploadFaceImages((Bundle) msg.obj);
                    break;
                case 3:
                    uploadVideo((Bundle) msg.obj);
                    break;
                case 4:
                    uploadPhoto((Bundle) msg.obj);
            }

        }
    }
}
