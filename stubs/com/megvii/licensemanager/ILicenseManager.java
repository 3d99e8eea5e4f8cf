// Stand-in for the Megvii Face++ licence manager (not served): only the members this app calls.
package com.megvii.licensemanager;

/**
 * One SDK's licence: the request to send to the licence server, the answer to install, and the
 * expiry of the licence in force.
 */
public interface ILicenseManager {
    /**
     * The request body for the licence server, for this device.
     */
    String getContext(String uuid);

    /**
     * Installs the licence server's answer; returns its expiry (ms since the epoch), 0 if refused.
     */
    long setLicense(String license);

    /**
     * The expiry of the licence in force (ms since the epoch), 0 if there is none.
     */
    long checkCachedLicense();
}
