/*
 * Downloads an APK from a URL into a fixed cache file on a background thread. It reports
 * whole-percent progress to the listener set through setListener, then the saved path, or null on
 * failure. The listener is read at each callback, so it can be set or replaced after downloadApk
 * starts. Callbacks arrive on the download thread, not the caller's.
 */
package app.trade;

import android.app.Activity;
import android.util.Log;

import app.camera.AppUtils;
import app.util.StorageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUpdater {
    public UpdateListener listener;
    public interface UpdateListener{
        void onProgress(int progress);
        void onFinish(String filePath);
    }
    public AppUpdater(Activity activity){
        new WeakReference<>(activity);
    }
    public void setListener(UpdateListener listener){
        this.listener = listener;
    }
    public void downloadApk(String url){
        // The old file is deleted first because the stream below opens in append mode; without
        // this a new download would be added onto the previous one.
        File file = new File(StorageUtil.getCacheDirectory(),"app-update.apk");
        if(file.exists()){
            file.delete();
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection httpConn = null;
                InputStream is = null;
                FileOutputStream os = null;
                try {
                    URL urls = new URL(url);
                    httpConn = (HttpURLConnection) urls.openConnection();
                    httpConn.setRequestProperty("Accept-Encoding", "identity");
                    httpConn.connect();
                    int filesize = httpConn.getContentLength();//根据响应获取文件大小
                    is = httpConn.getInputStream();
                    os = new FileOutputStream(file,true);
                    int tmpFilesize = 0;
                    byte[] buf = new byte[8192];//设置每次读取的流的大小
                    int progress = 0;
                    int len = 0;
                    float percent = 0;
                    while (true) {
                        len = is.read(buf);
                        tmpFilesize = tmpFilesize + len;
                        // Progress is the whole percent of bytes read against the reported length:
                        // 409600 of 1048576 bytes gives 0.39 and progress 39. It is reported only
                        // when it rises above the last reported value, so each percent fires at
                        // most once. If the server sends no length, getContentLength returns -1,
                        // progress stays negative and no progress callbacks occur.
                        float fPercent = (float)tmpFilesize / (float)filesize;

                        progress = (int)(fPercent * 100);
                        if(progress > percent) {
                            percent = progress;
                            if (getListener(AppUpdater.this) != null) {
                                getListener(AppUpdater.this).onProgress(progress);
                            }
                        }

                        // read returns -1 at end of stream, which ends the loop; only positive
                        // counts are written.
                        if (len > 0) {
                            os.write(buf, 0, len);
                            os.flush();
                        } else {
                            break;
                        }
                    }
                    os.flush();
                    os.close();
                    is.close();
                    if(getListener(AppUpdater.this)!=null){
                        getListener(AppUpdater.this).onFinish(file.getPath());
                    }
                }catch (Exception e){
                    Log.i("updateException",e.toString());
                    // A null path tells the listener that nothing was downloaded.
                    if(getListener(AppUpdater.this)!=null){
                        getListener(AppUpdater.this).onFinish(null);
                    }
                }finally {
                    // Streams are closed again quietly here so they are released even when an
                    // exception skipped the explicit closes.
                    AppUtils.closeQuietly(os);
                    AppUtils.closeQuietly(is);
                    if (httpConn != null) {
                        httpConn.disconnect();
                    }
                }
            }
        }).start();
    }
    /**
     * Static accessor that reads the current listener field at call time; it may return null.
     */
    public static UpdateListener getListener(AppUpdater updater){
        return updater.listener;
    }
}
