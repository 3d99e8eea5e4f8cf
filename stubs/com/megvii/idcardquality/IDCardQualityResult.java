// Stand-in for the Megvii Face++ ID-card quality SDK (not served): only the members this app calls.
package com.megvii.idcardquality;

import android.graphics.Bitmap;

import com.megvii.idcardquality.bean.IDCardAttr;

import java.util.List;

/**
 * The outcome of checking one camera frame (field and method names as the SDK's obfuscated build
 * has them): the scores, the reasons it failed (most important first) and the card image.
 */
public class IDCardQualityResult {

    public enum IDCardFailedType {
        QUALITY_FAILED_TYPE_NONE,
        QUALITY_FAILED_TYPE_NOIDCARD,
        QUALITY_FAILED_TYPE_WRONGSIDE,
        QUALITY_FAILED_TYPE_OUTSIDETHEROI,
        QUALITY_FAILED_TYPE_SIZETOOLARGE,
        QUALITY_FAILED_TYPE_SIZETOOSMALL,
        QUALITY_FAILED_TYPE_TILT,
        QUALITY_FAILED_TYPE_BLUR,
        QUALITY_FAILED_TYPE_BRIGHTNESSTOOHIGH,
        QUALITY_FAILED_TYPE_BRIGHTNESSTOOLOW,
        QUALITY_FAILED_TYPE_SHADOW,
        QUALITY_FAILED_TYPE_SPECULARHIGHLIGHT
    }

    /** the scores */
    public final IDCardAttr d;
    /** why the frame failed; empty when it passed */
    public final List<IDCardFailedType> e;
    private final Bitmap image;

    public IDCardQualityResult(IDCardAttr attr, List<IDCardFailedType> failedTypes, Bitmap image) {
        this.d = attr;
        this.e = failedTypes;
        this.image = image;
    }

    /**
     * True when the frame passed the check.
     */
    public boolean b() {
        return e == null || e.isEmpty();
    }

    /**
     * The card cut out of the frame.
     */
    public Bitmap a() {
        return image;
    }
}
