/*
 * Saves bitmaps as JPEG files and asks the media scanner to index them, and converts bitmaps to
 * and from Base64 text. saveCompressedBitmap writes to the public Pictures folder and returns the
 * path, while saveBitmapToGallery writes to a folder under external storage and reports the
 * outcome through ToastUtil.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ImageUtil {

    public static String saveCompressedBitmap(Context context, Bitmap bitmap, String extName) {
        File file = null;
        try {
            // extName is appended directly to the millisecond timestamp, so it needs its own dot,
            // as in ".jpg".
            file = new File(StorageUtil.getPicturesDir(),
                    System.currentTimeMillis() + extName);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            int options = 90;
            // Integer division in KB: the loop runs while the JPEG is 129 KB (132096 bytes) or
            // more, retrying at quality 90, 80 and down to 10, then stops even if it is still
            // larger.
            while (outputStream.toByteArray().length / 1024 > 128) {
                outputStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputStream);
                options -= 10;
                if (options <= 0) {
                    break;
                }
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(outputStream.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while creating, compressing or writing returns null and sends no scan
            // broadcast.
            return null;
        }
        // Reached only when writing succeeded, so the scan broadcast and returned path refer to
        // the written file.
        if (file != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + file.getAbsolutePath())));
            return file.getAbsolutePath();
        }
        return null;
    }

    public static void saveBitmapToGallery(Context context, Bitmap bmp) {
        if (bmp == null)
            return;
        Intent intent = null;
        File appDir = new File(Environment.getExternalStorageDirectory(),
                "bit-z");
        if (!appDir.exists()) {
            // mkdir creates only this last folder; if it cannot, opening the stream below fails
            // and the failure toast is shown.
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                // Quality 100 keeps full JPEG quality with no size limit, unlike
                // saveCompressedBitmap.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            ToastUtil.updateFormattedToast("savefail");
            e.printStackTrace();
            return;
        }
        intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.sendBroadcast(intent);
        ToastUtil.updateFormattedToast("saveSuccess");
    }

    public static String bitmapToBase64(BitmapDrawable drawable) {
        Bitmap bitmap = drawable.getBitmap();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 50 has no effect; Base64.DEFAULT wraps the output
        // into lines.
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, baos);
        byte[] byteArray = baos.toByteArray();
        String base64 = new String(Base64.encode(byteArray, Base64.DEFAULT));
        return base64;
    }

    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        // Malformed Base64 throws IllegalArgumentException, while bytes that are not an image make
        // decodeStream return null.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(bytes));
    }

}
