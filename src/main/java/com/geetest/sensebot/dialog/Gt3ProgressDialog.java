/*
 * A Dialog that moves through three layouts: waiting in onCreate, with a looping GIF; success in
 * showSuccess; and overtime in showOvertime. The success and overtime screens close themselves, 10
 * ms after the success animation completes or 2 s after the overtime screen appears. They then
 * report onSuccess or onError through DialogListener. Because they close through dismiss(), which
 * calls onClose first, a listener sees onClose before onSuccess or onError. Each layout's main
 * container is visible or invisible according to NetworkChecker.isAvailable(). The static
 * accessors let the anonymous Runnables reach this instance's fields.
 */
package com.geetest.sensebot.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.geetest.sensebot.GifResourceProvider;
import com.geetest.sensebot.Logger;
import com.geetest.sensebot.NetworkChecker;
import com.geetest.sensebot.R;
import com.geetest.sensebot.widget.GT3GifView;
import com.geetest.sensebot.widget.GT3View;

public class Gt3ProgressDialog extends Dialog {

    public static final String TAG = Gt3ProgressDialog.class.getSimpleName();
    public Boolean initialized = false;

    /**
     * Self reference returned by getDialogRef. The delayed Runnables check its isShowing before
     * dismissing, so a dialog already closed is not dismissed twice.
     */
    public Dialog dialog = this;
    public Context context;
    /**
     * shown is set by show(). dismiss() and hide() both reset shown, ready and loaded.
     */
    public Boolean shown = false;
    public boolean ready = false;
    public boolean loaded = false;
    public GT3GifView loadingGif;
    public RelativeLayout waitLayout, successLayout, overtimeLayout;
    public View waitView, successView, overtimeView;
    public Gt3ProgressDialog(Context context) {
        super(context);
        this.context = context;

        Logger.log(TAG, "进了webview");

    }

    /**
     * onClose comes from dismiss(), onSuccess after the success screen closes, and onError after
     * the overtime screen's 2 s wait.
     */
    public interface DialogListener {
        void onClose();

        void onSuccess();

        void onError(String errorCode, String errorMessage);
    }

    public DialogListener dialogListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.se_wait_progressdialog);
        waitLayout = (RelativeLayout) findViewById(R.id.gt3_wait_ll);
        loadingGif = (GT3GifView) findViewById(R.id.gt3_wait_iv);
        loadingGif.resume();

        // The GIF resource is chosen by a new GifResourceProvider on each onCreate.
        GifResourceProvider gifResourceProvider = new GifResourceProvider();
        int gifResource = gifResourceProvider.getGifResource();

        loadingGif.setGifResource(gifResource);

        TextView gt3_wait_tv2 = (TextView) findViewById(R.id.gt3_wait_tv2);
        TextView gt3_wait_tvvv = (TextView) findViewById(R.id.gt3_wait_tvvv);
        waitView = findViewById(R.id.gt3_wait_view1);
        NetworkChecker networkChecker = new NetworkChecker();
        boolean isAvailable = networkChecker.isAvailable();
        // INVISIBLE rather than GONE keeps the hidden views' space in the layout, so the dialog
        // size does not change.
        if(isAvailable == true){
            waitLayout.setVisibility(View.VISIBLE);
            waitView.setVisibility(View.VISIBLE);
        }else {
            waitLayout.setVisibility(View.INVISIBLE);
            waitView.setVisibility(View.INVISIBLE);

        }

    }

    @Override
    public void dismiss() {

        shown = false;
        ready = false;
        loaded = false;
        // The flags are cleared even for a finishing Activity. The window dismissal and onClose
        // happen only while the Activity is alive.
        if((Activity)context != null && !((Activity)context).isFinishing()){
            super.dismiss();
            if (dialogListener != null) {
                dialogListener.onClose();
            }
        }

    }

    @Override
    public void hide() {
        // Unlike dismiss(), hiding keeps the window and does not notify the listener.
        shown = false;
        ready = false;
        loaded = false;
        super.hide();
    }

    @Override
    public boolean isShowing() {
        Logger.debug(TAG, "super.isShowing(): " + super.isShowing());
        return super.isShowing();
    }

    @Override
    public void show() {
        shown = true;
        super.show();
    }

    public void setDialogListener(DialogListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void showSuccess() {
        // Replaces the waiting layout in place, so the views looked up below come from the success
        // layout.
        setContentView(R.layout.se_success_progressdialog);

        successView = findViewById(R.id.gt3_success_view2);
        successLayout = (RelativeLayout) findViewById(R.id.gt3_success_lll);
        NetworkChecker networkChecker = new NetworkChecker();
        boolean isAvailable = networkChecker.isAvailable();
        if(isAvailable == true){
            successLayout.setVisibility(View.VISIBLE);
            successView.setVisibility(View.VISIBLE);
        }else {
            successLayout.setVisibility(View.INVISIBLE);
            successView.setVisibility(View.INVISIBLE);

        }

        GT3View gt3_success_iv = (GT3View) findViewById(R.id.gt3_success_iv);
        gt3_success_iv.startAnimation();
        gt3_success_iv.setGtListener(new GT3View.OnCompleteListener() {
            @Override
            public void onComplete() {
                // The Handler is created on the thread running onComplete and posts the delayed
                // close to that thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the dialog was already closed, onSuccess is not sent. Otherwise
                        // dismiss() fires onClose just before onSuccess.
                        if (getDialogRef(Gt3ProgressDialog.this) != null && getDialogRef(Gt3ProgressDialog.this).isShowing()) {
                            dismiss();
                            if (getDialogListener(Gt3ProgressDialog.this) != null) {
                                getDialogListener(Gt3ProgressDialog.this).onSuccess();
                            }

                        }
                    }
                }, 10);
            }
        });

    }
    public TextView coordText,messageText;
    public static Context getHostContext(Gt3ProgressDialog gt3ProgressDialog){

        return gt3ProgressDialog.context;
    }

    /**
     * Runs on the UI thread and swaps in the overtime layout. The code view shows mErrorCode with
     * ASCII letters removed, so "ab12" displays as "12". A null text shows as "null", and a null
     * mErrorCode throws inside the try, which skips the rest of the setup. Any setup failure is
     * swallowed, and the 2 s close timer still starts.
     */
    public void showOvertime(final String text, final String mErrorCode, final String mError) {
        if (context != null && !((Activity) context).isFinishing()) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        setContentView(R.layout.se_overtime_progressdialog);

                        overtimeView = findViewById(R.id.gt3_ot_view3);
                        overtimeLayout = (RelativeLayout) findViewById(R.id.gt3_ot_llll);

                        coordText = (TextView) findViewById(R.id.tv_test_geetest_cord);
                        messageText = (TextView) findViewById(R.id.gt3_ot_tv1);
                        if (coordText != null) {
                            coordText.setText(mErrorCode.replaceAll("[a-zA-Z]", ""));
                        }
                        if (messageText != null) {
                            messageText.setText("" + text);
                        }

                        NetworkChecker networkChecker = new NetworkChecker();
                        boolean isAvailable = networkChecker.isAvailable();
                        if(isAvailable == true){
                            overtimeLayout.setVisibility(View.VISIBLE);
                            overtimeView.setVisibility(View.VISIBLE);
                        }else {
                            overtimeLayout.setVisibility(View.INVISIBLE);
                            overtimeView.setVisibility(View.INVISIBLE);

                        }
                    }catch (Exception e){

                    }
                    // The wait runs on its own thread so the UI thread is not blocked for 2 s.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The Activity is checked again after the wait because it may have
                            // finished in the meantime.
                            if (getHostContext(Gt3ProgressDialog.this) != null && !((Activity)getHostContext(Gt3ProgressDialog.this)).isFinishing()) {
                                ((Activity)getHostContext(Gt3ProgressDialog.this)).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getDialogRef(Gt3ProgressDialog.this) != null && getDialogRef(Gt3ProgressDialog.this).isShowing()) {
                                            dismiss();
                                        }

                                        // onError is sent even if the dialog had already been
                                        // closed. In that case the listener may have seen onClose
                                        // earlier.
                                        if (getDialogListener(Gt3ProgressDialog.this) != null) {
                                            DialogListener dlistener = getDialogListener(Gt3ProgressDialog.this);
                                            dlistener.onError(mErrorCode,mError);
                                        }

                                        if("21".equals(mErrorCode)){

                                        }
                                    }
                                });
                            }
                        }
                    }).start();
                }
            });
        }
    }
    public static Dialog getDialogRef(Gt3ProgressDialog gt3ProgressDialog){
        return gt3ProgressDialog.dialog;
    }
    public static DialogListener getDialogListener(Gt3ProgressDialog gt3ProgressDialog){
        return gt3ProgressDialog.dialogListener;
    }

    /**
     * Each static setter stores the given view in its field and returns that same reference; the
     * matching getters read the field back.
     */
    public static TextView setMessageText(Gt3ProgressDialog gt3ProgressDialog, TextView textView) {
        gt3ProgressDialog.messageText = textView;
        return gt3ProgressDialog.messageText;
    }

    public static TextView getMessageText(Gt3ProgressDialog gt3ProgressDialog) {
        return gt3ProgressDialog.messageText;
    }
    public static TextView setCoordText(Gt3ProgressDialog gt3ProgressDialog, TextView text) {
        gt3ProgressDialog.coordText = text;
        return gt3ProgressDialog.coordText;
    }

    public static TextView getCoordText(Gt3ProgressDialog gt3ProgressDialog) {
        return gt3ProgressDialog.coordText;
    }

    public static RelativeLayout setOvertimeLayout(Gt3ProgressDialog gt3ProgressDialog,RelativeLayout overtimeLayout) {
        gt3ProgressDialog.overtimeLayout = overtimeLayout;
        return gt3ProgressDialog.overtimeLayout;
    }

    public static RelativeLayout getOvertimeLayout(Gt3ProgressDialog gt3ProgressDialog) {
        return gt3ProgressDialog.overtimeLayout;
    }

    public static View setOvertimeView(Gt3ProgressDialog gt3ProgressDialog,View view) {
        gt3ProgressDialog.overtimeView = view;
        return gt3ProgressDialog.overtimeView;
    }

    public static View getOvertimeView(Gt3ProgressDialog gt3ProgressDialog) {
        return gt3ProgressDialog.overtimeView;
    }



}
