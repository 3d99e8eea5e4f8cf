/*
 * Returns a URI for a file: a content URI from FileProvider on Android 7.0 (N) and later, a plain
 * file URI before.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class FileProviderUtil {

    public static Uri getFileUri(Context context, File file) {
        Uri fileUri = null;
        if (context == null || file == null) {
            throw new NullPointerException();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".FileProvider" and must match a provider
            // declared in the manifest.
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }
}
