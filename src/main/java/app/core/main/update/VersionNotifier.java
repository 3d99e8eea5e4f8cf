package app.core.main.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.AppSettingVo;

import app.channel.ChannelHelper;
import app.database.dao.AppSettingDao;

import io.reactivex.schedulers.Schedulers;

/**
 * Tells the version screen about a newer release. The latest version and its download address
 * are app settings synced from the server: "android_version_company_bitmy" and
 * "android_download_company_bitmy" for the "normal" channel, "android_version_googleplay_bitmy"
 * and "android_download_googleplay_bitmy" for any other (the version keys UpdateDialog reads).
 */
public class VersionNotifier {

    public interface VersionListener {
        /**
         * May be called on a background thread.
         */
        void onNewVersion(String newVersion, String url);
    }

    public static VersionNotifier instance;

    public VersionListener versionListener;

    public static synchronized VersionNotifier getInstance() {
        if (instance == null) {
            instance = new VersionNotifier();
        }
        return instance;
    }

    /**
     * null removes the listener; only one is kept.
     */
    public void setVersionListener(VersionListener versionListener) {
        this.versionListener = versionListener;
    }

    /**
     * Looks the published version up on the IO scheduler and calls the listener, if any, only when
     * it is newer than the installed versionName. Nothing happens when no version is published.
     */
    public void requestVersion(Context context) {
        final Context appContext = context.getApplicationContext();
        Schedulers.io().scheduleDirect(() -> {
            String channel = "normal".equals(ChannelHelper.getChannel(appContext, "normal")) ? "company" : "googleplay";
            AppSettingDao dao = BitZDataBase.getInstance().getAppSettingDao();
            AppSettingVo latest = dao.getSettingByKey("android_version_" + channel + "_bitmy");
            if (latest == null || TextUtils.isEmpty(latest.getValue())) {
                return;
            }
            String installed;
            try {
                installed = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                installed = null;
            }
            if (compareVersions(latest.getValue(), installed) <= 0) {
                return;
            }
            AppSettingVo download = dao.getSettingByKey("android_download_" + channel + "_bitmy");
            VersionListener listener = versionListener;
            if (listener != null) {
                listener.onNewVersion(latest.getValue(), download == null ? null : download.getValue());
            }
        });
    }

    /**
     * Compares dotted versions part by part as numbers: "1.0.10" is newer than "1.0.9", and "1.1"
     * equals "1.1.0". A missing or non-numeric part counts as 0; a null version is lowest.
     */
    public static int compareVersions(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? parsePart(pa[i]) : 0;
            long y = i < pb.length ? parsePart(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long parsePart(String part) {
        try {
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

}
