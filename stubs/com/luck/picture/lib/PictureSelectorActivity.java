// Stand-in for PictureSelector 2.2.x (not served in this form): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker screen. It lets the system gallery (or camera) supply the pictures, copies each into
 * the picker's cache folder, crops it to the aspect ratio and size asked for, compresses it when
 * asked, and returns the list (PictureSelector.obtainMultipleResult reads it).
 */
public class PictureSelectorActivity extends Activity {
    private static final String TAG = "PictureSelector";
    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;

    private PictureSelectionConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (PictureSelectionConfig) getIntent().getSerializableExtra(PictureConfig.EXTRA_CONFIG);
        if (config == null) {
            config = new PictureSelectionConfig();
        }
        if (savedInstanceState != null) {
            return;
        }
        Intent intent;
        int requestCode;
        if (config.camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            requestCode = REQUEST_CAMERA;
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(config.mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.selectionMode != PictureConfig.SINGLE && config.maxSelectNum > 1);
            requestCode = REQUEST_GALLERY;
        }
        try {
            startActivityForResult(intent, requestCode);
        } catch (RuntimeException e) {
            Log.w(TAG, "no app to pick pictures with", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<File> picked = new ArrayList<>();
        if (requestCode == REQUEST_CAMERA) {
            // With no output Uri, the camera app returns only a small thumbnail Bitmap in the data
            // extra, so photos here are thumbnails rather than the full-size files the library
            // saves; they are written as JPEG whatever suffix is configured.
            Bitmap photo = data.getParcelableExtra("data");
            File file = newCacheFile(config.suffixType);
            if (photo != null && writeJpeg(photo, file, 100)) {
                picked.add(file);
            }
        } else {
            List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            for (Uri uri : uris) {
                if (picked.size() >= Math.max(1, config.selectionMode == PictureConfig.SINGLE ? 1 : config.maxSelectNum)) {
                    break;
                }
                if (!config.isGif && "image/gif".equals(getContentResolver().getType(uri))) {
                    continue;
                }
                File file = copyToCache(uri);
                if (file != null) {
                    picked.add(file);
                }
            }
        }
        if (picked.size() < config.minSelectNum || picked.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File file : picked) {
            // The media path stays the uncropped copy, and a crop result can only be reached as
            // the compressed path, whereas the library records it as the media's cut path.
            LocalMedia media = new LocalMedia(file.getAbsolutePath());
            File working = file;
            if (config.enableCrop) {
                File cropped = crop(file);
                if (cropped != null) {
                    working = cropped;
                }
            }
            if (config.isCompress) {
                media.setCompressPath(compress(working).getAbsolutePath());
                media.setCompressed(true);
            }
            result.add(media);
        }
        setResult(RESULT_OK, PictureSelector.putIntentResult(result));
        finish();
    }

    private File newCacheFile(String suffix) {
        String ext = suffix == null || suffix.isEmpty() ? ".jpg" : suffix.toLowerCase();
        if (!ext.startsWith(".")) {
            ext = "." + ext;
        }
        return new File(PictureFileUtils.getCacheDir(this), "IMG_" + System.nanoTime() + ext);
    }

    private File copyToCache(Uri uri) {
        String type = getContentResolver().getType(uri);
        String name = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment().toLowerCase();
        boolean png = (type != null && type.endsWith("png")) || name.endsWith(".png");
        File file = newCacheFile(png ? PictureMimeType.PNG : ".jpg");
        try (InputStream in = "file".equals(uri.getScheme())
                ? new FileInputStream(uri.getPath()) : getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (IOException | SecurityException e) {
            Log.w(TAG, "cannot read " + uri, e);
            return null;
        }
    }

    /**
     * Cuts the largest centred area with the asked aspect ratio and scales it to the asked size.
     */
    private File crop(File source) {
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        // This crop runs without a screen, unlike the library's interactive crop: for example,
        // 4000x3000 at 1:1 gives 4000 > 3000, so cropWidth becomes 3000 and the cut starts at x =
        // 500.
        if (config.aspectRatioX > 0 && config.aspectRatioY > 0) {
            if ((long) width * config.aspectRatioY > (long) height * config.aspectRatioX) {
                cropWidth = height * config.aspectRatioX / config.aspectRatioY;
            } else {
                cropHeight = width * config.aspectRatioY / config.aspectRatioX;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2,
                Math.max(1, cropWidth), Math.max(1, cropHeight));
        if (config.cropWidth > 0 && config.cropHeight > 0) {
            cropped = Bitmap.createScaledBitmap(cropped, config.cropWidth, config.cropHeight, true);
        }
        File out = newCacheFile(".jpg");
        return writeJpeg(cropped, out, config.cropCompressQuality) ? out : null;
    }

    /**
     * Pictures below the minimum size are kept as they are; larger ones are re-encoded as JPEG,
     * halving their size until they are no longer than 1280 pixels.
     */
    private File compress(File source) {
        if (source.length() <= config.minimumCompressSize * 1024L) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int sample = 1;
        // This is the stub's own rule rather than the library's compressor: a 4000-pixel side
        // gives 4000/2 = 2000, then 4000/4 = 1000, so sample 4 decodes it at 1000 pixels.
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > 1280) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return source;
        }
        File out = newCacheFile(".jpg");
        return writeJpeg(bitmap, out, 60) ? out : source;
    }

    private static boolean writeJpeg(Bitmap bitmap, File file, int quality) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            Log.w(TAG, "cannot write " + file, e);
            return false;
        }
    }
}
