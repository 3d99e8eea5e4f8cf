package app.permission;

import android.Manifest;

/**
 * Runtime permissions that screens ask for together, passed whole to PermissionRequest.permission.
 */
public final class PermissionGroup {

    /**
     * Reading and writing shared storage (saving or picking pictures).
     */
    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Taking a photo with the camera or picking one from storage.
     */
    public static final String[] PHOTO = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private PermissionGroup() {
    }
}
