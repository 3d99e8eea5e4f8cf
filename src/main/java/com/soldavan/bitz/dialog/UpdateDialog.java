/*
 * Shows an update prompt whose text, download URL, channel id and force flag come in as fragment
 * arguments from newInstance. init reads them, hides the close icon and swallows Back when the
 * update is forced, and creates the AppUpdater. Confirming on channel "1" downloads the APK behind
 * a progress dialog and hands it to the installer; otherwise it opens the store page. Every
 * dismissal saves the latest force version from the settings table on a background thread.
 */
package com.soldavan.bitz.dialog;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.widget.dialog.BaseDialogFragment;
import com.soldavan.bitz.BitZApplication;

import app.channel.ChannelHelper;
import app.account.session.AppConfig;
import app.i18n.StringResolver;
import app.util.ToastUtil;
import app.util.FileProviderUtil;
import app.trade.AppUpdater;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class UpdateDialog extends BaseDialogFragment {

    @BindView(R.id.tv_updatemessage)
    public TextView tv_updatemessage;

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    /**
     * Filled in init from the arguments and read later by onViewClicked and downloadApk.
     */
    public String downloadUrl;
    public String channelId;

    public ProgressDialog mPdDialog;

    /**
     * Created in init, so downloadApk depends on init having run first.
     */
    public AppUpdater mDownloadManager;
    /**
     * The listener is set before downloadApk starts, so progress and the finished path reach this
     * dialog. On finish the installer is launched first and then the progress dialog is closed.
     */
    private void downloadApk() {
        showProgressDialog();
        mDownloadManager.setListener(new AppUpdater.UpdateListener() {

            @Override
            public void onProgress(int progress) {
                if (mPdDialog != null) {
                    mPdDialog.setProgress(progress);
                }
            }

            @Override
            public void onFinish(String path) {
                installApk(path);
                if (mPdDialog != null) {
                    mPdDialog.dismiss();
                }
                mPdDialog.cancel();
            }
        });
        mDownloadManager.downloadApk(downloadUrl);
    }


    private void installApk(String path) {
        // A null or empty path means there is no file to install, so nothing is launched.
        if (TextUtils.isEmpty(path))
            return;
        Intent intent = new Intent(Intent.ACTION_VIEW);// 设置安装apk的Intent
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The grant flags let the installing activity open the content URI that FileProviderUtil
        // builds for the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(FileProviderUtil.getFileUri(BitZApplication.instance2.get(), new File(path)), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Values go through a Bundle so they survive the fragment being recreated. init reads them
     * back under the same keys.
     */
    public static UpdateDialog newInstance(String content, String downloadUrl, String channelId,boolean isForce){
        Bundle bundle = new Bundle();
        bundle.putString("updateMessage",content);
        bundle.putString("downloadUrl",downloadUrl);
        bundle.putString("channelId",channelId);
        bundle.putBoolean("forceFlag",isForce);
        UpdateDialog updateDialog= new UpdateDialog();
        updateDialog.setArguments(bundle);
        return updateDialog;
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_update;
    }

    private void saveForceVersion() {
        // Runs on the RxJava io scheduler so the database read stays off the main thread.
        Schedulers.io().scheduleDirect(() -> {
            // Uses key android_version_company on the "normal" channel, which is also the
            // fallback, and android_version_googleplay otherwise, each with "_bitmy" appended.
            // Dots are then removed, so "2.3.1" is stored as "231".
            String versionCode = BitZDataBase.getInstance().getAppSettingDao().getSettingByKey((ChannelHelper.getChannel(BitZApplication.instance2.get(), "normal").equals("normal") ? "android_version_company" : "android_version_googleplay") + "_bitmy").getValue().replace(".", "");
            AppConfig.getInstance().setForceVersion(versionCode);
        });
    }

    private void showProgressDialog(){
        mPdDialog = new ProgressDialog(getActivity());
        mPdDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mPdDialog.setTitle(StringResolver.translate("version_update_button"));
        mPdDialog.setIcon(R.mipmap.logo);
        mPdDialog.setProgress(100);
        mPdDialog.setIndeterminate(false);
        // The download dialog cannot be closed with Back or an outside touch while the download
        // runs.
        mPdDialog.setCancelable(false);
        mPdDialog.setCanceledOnTouchOutside(false);
        mPdDialog.show();

    }

    @Override
    public void init() {
        Bundle arguments = getArguments();
        String updateMessage = arguments.getString("updateMessage");
        downloadUrl = arguments.getString("downloadUrl");
        channelId = arguments.getString("channelId");
        boolean forceFlag = arguments.getBoolean("forceFlag");

        tv_updatemessage.setText(updateMessage);

        if (forceFlag) {
            iv_close.setVisibility(View.GONE);
        }else{
            iv_close.setVisibility(View.VISIBLE);
        }
        if (forceFlag) {
            // Returning true for KEYCODE_BACK consumes it, so a forced update cannot be dismissed
            // with Back. Other keys return false and pass through.
            getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
        mDownloadManager = new AppUpdater(getActivity());

    }
    public void launchAppDetail(){
        try{
            Uri uri = Uri.parse("market://details?id=com.bitmy.exchange");
           Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Only starts the intent if some activity can handle it. Otherwise a toast is shown,
            // because startActivity would throw.
            if(intent.resolveActivity(getActivity().getPackageManager()) != null){ //可以接收
                startActivity(intent);
            }else{ //没有应用市场
                ToastUtil.updateFormattedToast("noinstallmarket");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whatever closed the dialog.
        saveForceVersion();
    }

    @OnClick({R.id.btn_ok,R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                saveForceVersion();
                dismiss();
                break;
            case R.id.btn_ok:
                // "1".equals also handles a null channelId, which takes the store branch like any
                // value other than "1".
                if ("1".equals(channelId)) {
                    downloadApk();
                } else {
                    launchAppDetail();
                }
                break;

        }
    }
}
