/*
 * Shows the installed and newest app version on a screen and lets the user download and install an
 * update. initWidget registers versionListener with the VersionNotifier singleton and asks it for
 * the latest version. When the reply comes, the listener stores the download URL and reveals the
 * update button and new-version labels. Tapping the button runs startUpdate, which shows a
 * progress dialog, downloads the package through AppUpdater and hands the file to the system
 * installer. onDestroy detaches the listener from the singleton.
 */
package com.soldavan.bitz.account.other.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BaseToolBarActivity;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.BitZApplication;

import app.util.FileProviderUtil;
import app.i18n.StringResolver;
import app.trade.AppUpdater;
import app.core.main.update.VersionNotifier;

import java.io.File;

/**
 * @describe 版本更新中心
 */

public class VersionActivity extends BaseToolBarActivity {
    @BindView(R.id.tv_versionName)
    public TextView mTvVersionName;
    @BindView(R.id.btn_update)
    public SuperButton mBtnUpdate;
    /**
     * Stays null until versionListener reports a newer version, and startUpdate downloads only
     * when it is non-empty.
     */
    public String downloadUrl;
    /**
     * Replaced by a new dialog on every showProgressDialog call. The update callbacks null-check
     * it because they only reach it through this field.
     */
    public ProgressDialog progressDialog;
    @BindView(R.id.tv_newVersionName)
    public SuperTextView mTvNewVersionName;
    @BindView(R.id.tv_newVersione)
    public SuperTextView mTvNewVersion;
    @BindView(R.id.tv_copyRight)
    public SuperTextView mTvCopyRight;

    /**
     * Opens this screen from any Context with no extras.
     */
    public static void start(Context context) {
        Intent i = new Intent(context, VersionActivity.class);
        context.startActivity(i);
    }

    @Override
    public View createContentView() {
        return inflateView(R.layout.activity_version);
    }

    /**
     * Builds a new AppUpdater on each tap. The dialog is shown before the listener is attached, so
     * progress callbacks always have a dialog to update.
     */
    public final void startUpdate() {
        showProgressDialog();
        AppUpdater appUpdater = new AppUpdater(this);
        appUpdater.setListener(new AppUpdater.UpdateListener() {
            @Override
            public void onProgress(int progress) {
                if (progressDialog != null) {
                    progressDialog.setProgress(progress);
                }
            }

            @Override
            public void onFinish(String filePath) {
                // The dialog is closed whether or not the download produced a file.
                if (progressDialog != null) {
                    progressDialog.cancel();
                }
                // A failed download has no file to install.
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }
                // The package-archive MIME type set below routes this VIEW intent to the system
                // installer. FileProviderUtil turns the local path into a content URI.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                //对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setDataAndType(FileProviderUtil.getFileUri(BitZApplication.instance2.get(), new File(filePath)),
                        "application/vnd.android.package-archive");
                startActivity(intent);
            }
        });
        // Before the version reply arrives, downloadUrl is null and no download starts.
        if (!TextUtils.isEmpty(downloadUrl)) {
            appUpdater.downloadApk(downloadUrl);
        }
    }

    /**
     * Horizontal, determinate and not cancelable, so neither back nor an outside tap can dismiss
     * it while downloading.
     */
    public final void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(StringResolver.translate("version_update_button"));
        progressDialog.setIcon(R.mipmap.logo);
        progressDialog.setProgress(100);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void initWidget() {
        setTitleText("version");

        // The installed version label is set from this literal, not read from the package.
        mTvVersionName.setText("1.0.2");

        // The listener is set before the request, so even an immediate reply reaches this screen.
        VersionNotifier.getInstance().setVersionListener(versionListener);
        VersionNotifier.getInstance().requestVersion(this);

        // Starts the download, then records the tap with the analytics helper.
        mBtnUpdate.setOnClickListener(view -> {
            startUpdate();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Copy Right：按渠道选择版权文案
        int flavor;
        // Picks a flavor index from the hash of a fixed string. A hash of 93748089 gives 2; any
        // other hash gives -1.
        switch ("bitmy".hashCode()) {
            case 93748089:
                flavor = 2;
                break;
            default:
                flavor = -1;
                break;
        }
        switch (flavor) {
            case 0:
                mTvCopyRight.bindTextKey("copyRightV2");
                break;
            case 1:
                mTvCopyRight.bindTextKey("copyRightV2" + "_kop");
                break;
            case 2:
                mTvCopyRight.bindTextKey("copyRightV2" + "_bitm");
                break;
            case 3:
                mTvCopyRight.bindTextKey("copyRightV2" + "_bit007");
                break;
            default:
                break;
        }
    }

    /**
     * The work is posted with runOnUiThread so view changes happen on the main thread whichever
     * thread VersionNotifier calls from. The newest version fills both labels, and "newVersionTip"
     * gets it as a format argument.
     */
    public VersionNotifier.VersionListener versionListener =
            (newVersion, url) -> runOnUiThread(() -> {
                downloadUrl = url;
                mBtnUpdate.setVisibility(View.VISIBLE);
                mTvNewVersionName.setVisibility(View.VISIBLE);
                mTvNewVersion.setVisibility(View.VISIBLE);
                mTvNewVersion.setText(newVersion);

                mTvNewVersionName.bindTextKey("newVersionTip", newVersion);
            });

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the singleton's listener stops it from holding this destroyed activity or
        // touching its views.
        VersionNotifier.getInstance().setVersionListener(null);
    }
}
