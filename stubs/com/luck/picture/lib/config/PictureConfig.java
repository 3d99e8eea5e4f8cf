// Stand-in for PictureSelector 2.2.x (not served in this form): only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** pick one picture */
    public static final int SINGLE = 1;
    /** pick several pictures */
    public static final int MULTIPLE = 2;

    /** the request code the library's examples use */
    public static final int CHOOSE_REQUEST = 188;

    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_CONFIG = "PictureSelectorConfig";

    private PictureConfig() {
    }
}
