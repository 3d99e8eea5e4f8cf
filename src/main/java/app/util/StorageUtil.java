/*
 * Resolves storage folders: the public Pictures folder, which is null with a toast when storage is
 * unavailable, and a download cache folder that falls back to the internal cache.
 */
package app.util;

import android.os.Environment;

import com.soldavan.android.common.BaseApplication;

import java.io.File;

public class StorageUtil {

    public static boolean ensureDirectory(String path) {
        File folder = new File(path);
        if (!folder.exists() || !folder.isDirectory()) {
            // Returns the result of mkdirs; a regular file already at the path makes it false.
            return folder.mkdirs();
        }
        return true;
    }

    public static File getPicturesDir() {
        return getPublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    public static boolean isStorageAvailable() {
        // Storage counts as available when mounted or when the primary storage is not removable.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable();
    }

    public static File getPublicDirectory(String type) {
        if (isStorageAvailable()) {
            return Environment.getExternalStoragePublicDirectory(type);
        } else {
            ToastUtil.showToastWithView("未安装内存卡!");
            return null;
        }
    }

    public static File getCacheDirectory() {
        if (isStorageAvailable()) {
            String path = BaseApplication.instanceRef.get().getExternalCacheDir() + File.separator + "download";
            if (ensureDirectory(path)) {
                return new File(path);
            } else {
                // If the download folder cannot be made, the internal cache directory is used
                // instead.
                return BaseApplication.instanceRef.get().getCacheDir();
            }
        } else {
            return BaseApplication.instanceRef.get().getCacheDir();
        }
    }

}
