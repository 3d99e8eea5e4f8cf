// Stand-in for the RongCloud IMKit (not served): only the members this app calls.
package io.rong.imkit.plugin;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * One entry of the conversation screen's "+" panel (e.g. pictures).
 */
public interface IPluginModule {
    String obtainTitle(Context context);

    void onClick(Fragment currentFragment);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
