package app.core.feature.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rotates the loaded bitmap clockwise by a fixed number of degrees,
 * e.g. 270 for a picture taken in portrait that is shown in landscape. The output keeps the whole
 * rotated picture (width and height swap for 90 and 270).
 */
public class RotateTransformation extends BitmapTransformation {

    public static final String ID = "app.core.feature.image.RotateTransformation";
    public static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));

    public float rotateRotationAngle;

    /**
     * The context is not needed for the rotation; it is taken for the callers' convenience.
     */
    public RotateTransformation(Context context, float rotateRotationAngle) {
        this.rotateRotationAngle = rotateRotationAngle;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotateRotationAngle);
        return Bitmap.createBitmap(toTransform, 0, 0, toTransform.getWidth(), toTransform.getHeight(), matrix, true);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putFloat(rotateRotationAngle).array());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RotateTransformation
                && ((RotateTransformation) o).rotateRotationAngle == rotateRotationAngle;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(rotateRotationAngle);
    }

}
