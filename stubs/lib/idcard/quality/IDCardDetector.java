// Stand-in for the Megvii Face++ ID-card quality check (renamed in this app's build; not served):
// only the members this app calls. It needs the ID-card licence in force; the stand-in licence
// (shared.face.license.LicenseData) never has one, so init always fails with an error message and
// no frame is ever checked.
package lib.idcard.quality;

import android.content.Context;
import android.graphics.Rect;

import com.megvii.idcardquality.IDCardQualityResult;
import com.megvii.idcardquality.bean.IDCardAttr;

import shared.face.license.LicenseData;

import java.util.Collections;

public class IDCardDetector {

    /** why init failed */
    public String errorMessage;
    /** the score a frame must reach to count as an ID card (set by init) */
    public float frameThreshold;
    /** the score the card must reach to pass (set by init) */
    public float qualityThreshold;

    private final boolean ignoreHighlight;
    private final boolean ignoreShadow;

    private IDCardDetector(Builder builder) {
        this.ignoreHighlight = builder.ignoreHighlight;
        this.ignoreShadow = builder.ignoreShadow;
    }

    public static class Builder {
        private boolean ignoreHighlight;
        private boolean ignoreShadow;

        public Builder ignoreHighlight(boolean ignore) {
            this.ignoreHighlight = ignore;
            return this;
        }

        public Builder ignoreShadow(boolean ignore) {
            this.ignoreShadow = ignore;
            return this;
        }

        public IDCardDetector build() {
            return new IDCardDetector(this);
        }
    }

    /**
     * Loads the model; false (with errorMessage set) when there is no licence in force.
     */
    public boolean init(Context context, byte[] model) {
        long expiry = new LicenseData(context).getExpiredTime();
        if (expiry <= System.currentTimeMillis()) {
            errorMessage = "license invalid";
            return false;
        }
        // Unreachable with the stand-in licence; the stand-in has no detection engine either.
        errorMessage = "model invalid";
        return false;
    }

    /**
     * Checks one frame. Without a successful init no check runs: the frame fails as "no ID card".
     */
    public IDCardQualityResult getQuality(byte[] imageNV21, int width, int height, IDCardAttr.IDCardSide side, Rect roi) {
        return new IDCardQualityResult(new IDCardAttr(),
                Collections.singletonList(IDCardQualityResult.IDCardFailedType.QUALITY_FAILED_TYPE_NOIDCARD), null);
    }

    public void release() {
    }
}
