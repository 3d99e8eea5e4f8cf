// Stand-in for the Megvii Face++ liveness SDK (not served): only the members this app calls.
// The licence check stays in force and this stand-in holds no licence: it refuses every licence
// and reports none (expiry 0), so liveness detection never starts.
package com.megvii.livenessdetection;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

import org.json.JSONException;
import org.json.JSONObject;

public class LivenessLicenseManager implements ILicenseManager {
    private final Context context;
    private final String api;

    public LivenessLicenseManager(Context context) {
        this(context, "liveness");
    }

    /**
     * For shared.face.license.LicenseData, the same refusing manager for another api.
     */
    protected LivenessLicenseManager(Context context, String api) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
        this.api = api;
    }

    @Override
    public String getContext(String uuid) {
        JSONObject request = new JSONObject();
        try {
            request.put("uuid", uuid);
            request.put("package", context.getPackageName());
            request.put("api", api);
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
}
