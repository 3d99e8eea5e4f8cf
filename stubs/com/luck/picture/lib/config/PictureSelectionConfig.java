// Stand-in for PictureSelector 2.2.x (not served in this form): only the members this app calls.
package com.luck.picture.lib.config;

import java.io.Serializable;

/**
 * The options set on a PictureSelectionModel, handed to the picker screen.
 */
public final class PictureSelectionConfig implements Serializable {
    private static final long serialVersionUID = 1L;

    public int mimeType = PictureMimeType.ofImage();
    public boolean camera;
    public int selectionMode = PictureConfig.MULTIPLE;
    public int maxSelectNum = 9;
    public int minSelectNum = 0;
    public int imageSpanCount = 4;
    public boolean isCamera = true;
    public boolean isGif = false;
    public boolean zoomAnim = true;
    public float sizeMultiplier = 1f;
    public String suffixType = PictureMimeType.JPEG;
    public boolean openClickSound = false;
    public boolean previewEggs = false;

    public boolean enableCrop = false;
    public int aspectRatioX = 0;
    public int aspectRatioY = 0;
    public boolean hideBottomControls = true;
    public boolean freeStyleCropEnabled = false;
    public boolean showCropFrame = true;
    public boolean showCropGrid = true;
    public boolean isDragFrame = true;
    public int cropWidth = 0;
    public int cropHeight = 0;
    public int cropCompressQuality = 90;

    public boolean isCompress = false;
    public int minimumCompressSize = 100;
    public boolean synOrAsy = true;
}
