// Stand-in for the RongCloud IM SDK (not served): only the members this app calls.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * An image message, encoded as {"content": base64 thumbnail, "imageUri": remote URL,
 * "localPath": local file URI, "extra": extra}. The remote URL is the media URL.
 */
@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {
    private static final String TAG = "ImageMessage";

    private Uri thumUri;
    private Uri localUri;
    private Uri remoteUri;
    private String base64;
    private String extra;

    private ImageMessage(Uri thumbUri, Uri localUri) {
        this.thumUri = thumbUri;
        this.localUri = localUri;
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        return new ImageMessage(thumUri, localUri);
    }

    public ImageMessage(byte[] data) {
        String jsonStr = data == null ? null : new String(data, StandardCharsets.UTF_8);
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("imageUri")) {
                String uri = jsonObj.optString("imageUri");
                if (!TextUtils.isEmpty(uri)) {
                    setRemoteUri(Uri.parse(uri));
                }
            }
            if (jsonObj.has("localPath")) {
                String path = jsonObj.optString("localPath");
                if (!TextUtils.isEmpty(path)) {
                    setLocalUri(Uri.parse(path));
                }
            }
            if (jsonObj.has("content")) {
                base64 = jsonObj.optString("content");
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
        } catch (JSONException | NullPointerException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {
        // This stub writes only these four keys; the SDK's ImageMessage also writes its full-image
        // flag and, when set, the sender's user info.
        JSONObject jsonObj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(base64)) {
                jsonObj.put("content", base64);
            }
            if (remoteUri != null) {
                jsonObj.put("imageUri", remoteUri.toString());
            }
            if (localUri != null) {
                jsonObj.put("localPath", localUri.toString());
            }
            if (extra != null) {
                jsonObj.put("extra", extra);
            }
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        return jsonObj.toString().getBytes(StandardCharsets.UTF_8);
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public void setThumUri(Uri thumUri) {
        this.thumUri = thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public void setLocalUri(Uri localUri) {
        this.localUri = localUri;
    }

    public void setRemoteUri(Uri remoteUri) {
        this.remoteUri = remoteUri;
    }

    /**
     * Where the image can be fetched from once uploaded.
     */
    public Uri getMediaUrl() {
        return remoteUri;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    protected ImageMessage(Parcel in) {
        String thumb = ParcelUtils.readFromParcel(in);
        thumUri = thumb == null ? null : Uri.parse(thumb);
        String local = ParcelUtils.readFromParcel(in);
        localUri = local == null ? null : Uri.parse(local);
        String remote = ParcelUtils.readFromParcel(in);
        remoteUri = remote == null ? null : Uri.parse(remote);
        base64 = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, thumUri == null ? null : thumUri.toString());
        ParcelUtils.writeToParcel(dest, localUri == null ? null : localUri.toString());
        ParcelUtils.writeToParcel(dest, remoteUri == null ? null : remoteUri.toString());
        ParcelUtils.writeToParcel(dest, base64);
        ParcelUtils.writeToParcel(dest, extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source);
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };
}
