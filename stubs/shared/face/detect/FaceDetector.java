// Stand-in for the Megvii Face++ licence manager (the SDK's licence fetcher, renamed in this app's
// build; not served): only the members this app calls. The SDK's licence server and keys are not
// part of the app, so no licence answer is ever had: each registered licence is offered none and
// refuses it, and the licence check stays in force.
package shared.face.detect;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the licences of the registered SDKs: for each one that has no licence in force, it
 * builds the request for this device and installs the licence server's answer.
 */
public class FaceDetector {
    private final Context context;
    private final List<ILicenseManager> managers = new ArrayList<>();

    public FaceDetector(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public void register(ILicenseManager manager) {
        if (manager != null && !managers.contains(manager)) {
            managers.add(manager);
        }
    }

    /**
     * Runs on the caller's thread (the app calls it off the main thread).
     */
    public void requestLicense(String uuid) {
        for (ILicenseManager manager : managers) {
            if (manager.checkCachedLicense() > System.currentTimeMillis()) {
                continue;
            }
            String request = manager.getContext(uuid);
            manager.setLicense(askLicenseServer(request));
        }
    }

    /**
     * The stand-in has no licence server to ask: there is no answer.
     */
    private String askLicenseServer(String request) {
        return null;
    }
}
