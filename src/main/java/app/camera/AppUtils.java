/*
 * Static helpers for a card-capture camera flow: cancelling a shared toast, keeping a per-install
 * identifier in preferences, reading a bundled raw model into memory, JPEG-encoding bitmaps and
 * turning a card quality failure type into a localized message. The identifier is created on first
 * request through PrefsStore and reused afterwards. The methods are independent of each other, and
 * the only state they keep is the public toast field and the stored identifier.
 */
package app.camera;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.Toast;

import com.bitkop.facepp.R;
import com.megvii.idcardquality.IDCardQualityResult;
import com.megvii.idcardquality.bean.IDCardAttr;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

public class AppUtils {
    /**
     * Shared toast that callers assign; cancelToast only cancels it and leaves the reference in
     * place.
     */
    public static Toast toast;
    private static String key_uuid = "key_uuid";

    public static void cancelToast(Context context) {
        if (context != null && toast != null) {
            toast.cancel();
        }

    }

    public static String getUuid(Context context) {
        PrefsStore prefsStore = new PrefsStore(context);
        // A missing key yields null, and a blank value counts as missing, so either case makes a
        // new identifier that is stored and returned on later calls.
        String uuid = prefsStore.getString2(key_uuid);
        if (uuid == null || uuid.trim().length() == 0) {
            uuid = UUID.randomUUID().toString();
            // Flag 0 is Base64.DEFAULT, so the stored text is the encoded UUID followed by a line
            // break, and it is returned exactly as stored.
            uuid = Base64.encodeToString(uuid.getBytes(), 0);
            prefsStore.putString(key_uuid, uuid);
        }

        return uuid;
    }

    public static byte[] readModelBytes(Context context) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(R.raw.idcardmodel);
            // Copies the raw resource in 1024-byte chunks until read reports end of stream with
            // -1; on an IOException the bytes copied so far are still returned.
            int num = inputStream.read(buffer);
            while (num != -1) {
                outputStream.write(buffer, 0, num);
                num = inputStream.read(buffer);
            }
            outputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The input stream is closed here whether or not reading failed; the byte array stream
            // keeps its contents after close.
            try {
                if (inputStream != null) {

                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return outputStream.toByteArray();
    }

    /**
     * Closes a possibly null stream and discards any IOException, for cleanup where a close
     * failure cannot be acted on.
     */
    public static void closeQuietly(Closeable stream) {
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            ;
        }

    }

    public static byte[] compressToJpeg(Bitmap bitmap) {
        // A null or recycled bitmap cannot be compressed, so null is returned instead of bytes.
        if (bitmap != null && !bitmap.isRecycled()) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality is 90 of 100; closing a ByteArrayOutputStream has no effect, so toByteArray
            // still works after closeQuietly.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
            closeQuietly(stream);
            return stream.toByteArray();
        } else {
            return null;
        }
    }


    /**
     * Maps each failure type to a string resource; the wrong-side case picks its text from the
     * side being captured, and several types share a message, such as both size failures and tilt
     * using the alignment text. A type without a case leaves message null, and null is returned.
     */
    public static String getErrorMessage(Context context, IDCardQualityResult.IDCardFailedType failedType, IDCardAttr.IDCardSide side) {
        Resources resources = context.getResources();
        String message = null;

        switch (failedType) {
            case QUALITY_FAILED_TYPE_NOIDCARD:
                message = resources.getString(R.string.card_error_not_found);
                break;
            case QUALITY_FAILED_TYPE_WRONGSIDE:
                if (side == IDCardAttr.IDCardSide.IDCARD_SIDE_BACK) {
                    message = resources.getString(R.string.card_error_flip_national_emblem);
                } else {
                    message = resources.getString(R.string.card_error_flip_protrait);
                }
                break;
            case QUALITY_FAILED_TYPE_OUTSIDETHEROI:
                message = resources.getString(R.string.card_error_not_found);
                break;
            case QUALITY_FAILED_TYPE_SIZETOOLARGE:
            case QUALITY_FAILED_TYPE_SIZETOOSMALL:
                message = resources.getString(R.string.card_error_alignment);
                break;
            case QUALITY_FAILED_TYPE_TILT:
                message = resources.getString(R.string.card_error_alignment);
                break;
            case QUALITY_FAILED_TYPE_BLUR:
                message = resources.getString(R.string.card_error_blur_focus);
                break;
            case QUALITY_FAILED_TYPE_BRIGHTNESSTOOHIGH:
                message = resources.getString(R.string.face_check_error6);
                break;
            case QUALITY_FAILED_TYPE_BRIGHTNESSTOOLOW:
                message = resources.getString(R.string.face_check_error5);
                break;
            case QUALITY_FAILED_TYPE_SPECULARHIGHLIGHT:
                message = resources.getString(R.string.card_error_highlight);
                break;
            case QUALITY_FAILED_TYPE_SHADOW:
                message = resources.getString(R.string.card_error_shadow);
        }

        return message;
    }
}
