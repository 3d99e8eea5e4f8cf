package app.remote.api;

import com.soldavan.bitz.data.remote.http.bean.OcrRequest;
import com.soldavan.bitz.data.remote.http.bean.UploadResult;
import com.soldavan.bitz.model.PushPictureVo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.MultipartBody;

/**
 * 功能：图片上传服务器
 */
public interface UploadApi {
    /**
     * 图片上传
     */
    @POST("/APP/Third/pushPicture")
    Observable<PushPictureVo> pushPicture(@Body MultipartBody body);

    /**
     * 视频上传
     */
    @POST("Video/push")
    Observable<UploadResult> pushVideo(@Body MultipartBody body);

    /**
     * 图片 OCR 识别
     */
    @POST("/APP/Third/ocridcard")
    Observable<OcrRequest> pushIDPicture(@Body MultipartBody body);

    /**
     * 人脸验证
     */
    @POST("APP/Third/faceVerify")
    Observable<String> faceVerification(@Body MultipartBody bodys);
}
