// Stand-in for the Megvii Face++ ID-card quality licence manager, renamed in this app's build
// (not served): only the members this app calls. The licence check stays in force and this
// stand-in holds no licence: it refuses every licence and reports none (expiry 0), so the ID-card
// quality check never starts.
package shared.face.license;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseData implements ILicenseManager {
    private final Context context;

    public LicenseData(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    @Override
    public String getContext(String uuid) {
        JSONObject request = new JSONObject();
        try {
            request.put("uuid", uuid);
            request.put("package", context.getPackageName());
            request.put("api", "idcard_quality");
        } catch (JSONException e) {
            return null;
        }
        return request.toString();
    }

    /**
     * No licence can be verified without the SDK's keys, so every answer is refused.
     */
    @Override
    public long setLicense(String license) {
        return 0;
    }

    @Override
    public long checkCachedLicense() {
        return 0;
    }

    /**
     * The expiry of the ID-card licence in force (ms since the epoch), 0 if there is none.
     */
    public long getExpiredTime() {
        return checkCachedLicense();
    }
}
