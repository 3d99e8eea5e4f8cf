// Stand-in for the RongCloud IM SDK (not served): only the members this app calls.
package io.rong.imlib;

import android.net.Uri;

import io.rong.imlib.model.Message;

/**
 * The IM client's callback types. The client itself lives in io.rong.imkit.RongIM here.
 */
public class RongIMClient {

    private RongIMClient() {
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        PARAMETER_ERROR(33003, "the parameter is error."),
        RC_MSG_SEND_FAIL(30003, "message send failed."),
        RC_MSG_RESP_TIMEOUT(30004, "message response timeout."),
        RC_FILE_UPLOAD_FAILED(34011, "file upload failed.");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    /**
     * Receives the outcome of an asynchronous call.
     */
    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    /**
     * Incoming messages. left is the number of messages still waiting to be delivered.
     */
    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    /**
     * Handed to onAttached when the app uploads the image itself: the app reports the uploaded
     * file's URL with success, or error, and only then is the message sent or failed.
     */
    public abstract static class UploadImageStatusListener {
        public abstract void update(int progress);

        public abstract void success(Uri uri);

        public abstract void error();
    }

    public abstract static class SendImageMessageWithUploadListenerCallback {
        public abstract void onAttached(Message message, UploadImageStatusListener uploadImageStatusListener);

        public abstract void onError(Message message, ErrorCode errorCode);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }
}
