// Stand-in for the Megvii Face++ ID-card quality SDK (not served): only the members this app calls.
package com.megvii.idcardquality.bean;

/**
 * Scores the quality check gives one frame, each from 0 to 1 (field names as the SDK's
 * obfuscated build has them).
 */
public class IDCardAttr {

    public enum IDCardSide {
        IDCARD_SIDE_FRONT,
        IDCARD_SIDE_BACK
    }

    /** clearness */
    public float a;
    /** how far the card lies inside the frame */
    public float f;
    /** how sure it is that this is an ID card */
    public float g;
    /** shadow */
    public float h;
    /** flare (specular highlight) */
    public float i;

    public IDCardAttr() {
    }
}
