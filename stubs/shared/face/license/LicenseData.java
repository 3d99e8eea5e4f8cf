// Stand-in for the Megvii Face++ ID-card quality licence manager, renamed in this app's build
// (not served): only the members this app calls. The licence check stays in force and this
// stand-in holds no licence: like the liveness one it extends, it refuses every licence and
// reports none (expiry 0), so the ID-card quality check never starts.
package shared.face.license;

import android.content.Context;

import com.megvii.livenessdetection.LivenessLicenseManager;

public class LicenseData extends LivenessLicenseManager {

    public LicenseData(Context context) {
        super(context, "idcard_quality");
    }

    /**
     * The expiry of the ID-card licence in force (ms since the epoch), 0 if there is none.
     */
    public long getExpiredTime() {
        return checkCachedLicense();
    }
}
