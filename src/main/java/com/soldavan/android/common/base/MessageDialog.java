/*
 * Shows a title, a message and one or two buttons as a dialog configured by the nested Builder.
 * The Builder parcels its flags and texts into the fragment arguments under "build", and init
 * reads them back to set visibility and text on the views bound by MessageDialog_ViewBinding.
 * Button callbacks are not parceled: build() hands them straight to the dialog instance through
 * setOnClickListener, and onViewClicked calls them or, when none is set, dismisses the dialog.
 */
package com.soldavan.android.common.base;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavan.android.common.R;
import com.soldavan.android.common.R2;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class MessageDialog extends BaseDialog {

    @BindView(R2.id.tv_dialogtitle)
    public SuperTextView tvTitle;
    @BindView(R2.id.tv_dialogmessage)
    public SuperTextView tvMessage;
    @BindView(R2.id.ll_btns)
    public LinearLayout llBtns;
    @BindView(R2.id.btn_left)
    public SuperButton btnLeft;
    @BindView(R2.id.btn_right)
    public SuperButton btnRight;
    @BindView(R2.id.btn_ok)
    public SuperButton btnOK;

    @Override
    public int getLayout() {
        return R.layout.dialog_message;
    }

    /**
     * Without arguments or a stored Builder, the layout's defaults stay as they are.
     */
    @Override
    public void init() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            Builder builderdefault = bundle.getParcelable("build");
            if(builderdefault==null) return ;
            this.canCancel(Builder.isCancelable(builderdefault));
            // A dialog that back cannot close also stays open on an outside touch, whatever
            // touchOutCancelable says.
            if(!Builder.isCancelable(builderdefault)){
                this.canTouchOutCancel(false);
            } else {
                this.canTouchOutCancel(Builder.isTouchOutCancelable(builderdefault));
            }

            if(Builder.isTitleHidden(builderdefault)){
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.bindTextKey(Builder.getTitle(builderdefault));
            }

            // message is bound as a text key and takes precedence; messageText is set as literal
            // text only when message is empty, and with both empty the view keeps its layout text.
            if(!TextUtils.isEmpty(Builder.getMessage(builderdefault))){
                tvMessage.bindTextKey(Builder.getMessage(builderdefault));
            } else if(!TextUtils.isEmpty(Builder.getMessageText(builderdefault))) {
                tvMessage.setTextValue(Builder.getMessageText(builderdefault));
            }

            if(Builder.isButtonsHidden(builderdefault)){
                llBtns.setVisibility(View.GONE);
                btnOK.setVisibility(View.GONE);
            } else {
                // A non-empty left text selects the two-button row with the left and right texts;
                // otherwise the single OK button shows rightButtonText. For example, left "cancel"
                // with right "ok" gives two buttons, while right "ok" alone gives one.
                if (!TextUtils.isEmpty(Builder.getLeftButtonText(builderdefault))) {
                    btnOK.setVisibility(View.GONE);
                    llBtns.setVisibility(View.VISIBLE);
                    btnLeft.bindTextKey(Builder.getLeftButtonText(builderdefault));
                    btnRight.bindTextKey(Builder.getRightButtonText(builderdefault));
                } else {
                    btnOK.setVisibility(View.VISIBLE);
                    llBtns.setVisibility(View.GONE);
                    btnOK.bindTextKey(Builder.getRightButtonText(builderdefault));
                }
            }
        }
    }

    /**
     * Only the parcelable fields travel in the arguments; listeners must be set on the returned
     * dialog separately, as build() does.
     */
    public static MessageDialog newInstanceByKey(Builder builder){
        Bundle bundle = new Bundle();
        bundle.putParcelable("build",builder);
        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    public static final class Builder implements Parcelable{
        /**
         * When false, init also turns off cancelling on an outside touch.
         */
        public boolean cancelable = true;//是否可点返回取消
        /**
         * Has no setter, and it takes effect only while cancelable is true.
         */
        public boolean touchOutCancelable = true;//是否可点击边界取消
        public boolean titleHidden = false;//是否隐藏title
        /**
         * Hides both the button row and the OK button.
         */
        public boolean buttonsHidden = false;//是否隐藏按钮

        public String title;//标题
        public String message;//消息体语言
        /**
         * Literal text, used only when message is empty.
         */
        public String messageText;//消息体文字
        /**
         * Whether this is empty decides between one button and two.
         */
        public String leftButtonText;//左键文字
        /**
         * Text of the right button, or of the single OK button when there is no left text.
         */
        public String rightButtonText;//右键文字

        /**
         * Neither listener nor fragmentManager is written to the parcel, so a Builder read back
         * from one has them null.
         */
        public ButtonClickListener cancelListener;
        public ButtonClickListener okListener;
        public FragmentManager fragmentManager;

        /**
         * These static getters read fields from a given Builder; init uses them on the copy read
         * from the arguments.
         */
        public static boolean isCancelable(Builder builder){
            return builder.cancelable;
        }

        public static boolean isTouchOutCancelable(Builder builder){
            return builder.touchOutCancelable;
        }

        public static boolean isTitleHidden(Builder builder) {
            return builder.titleHidden;
        }

        public static String getTitle(Builder builder){
            return builder.title;
        }

        public static String getMessage(Builder builder){
            return builder.message;
        }

        public static String getMessageText(Builder builder){
            return builder.messageText;
        }

        public static boolean isButtonsHidden(Builder builder) {
            return builder.buttonsHidden;
        }

        public static String getLeftButtonText(Builder builder){
            return builder.leftButtonText;
        }

        public static String getRightButtonText(Builder builder){
            return builder.rightButtonText;
        }

        /**
         * Using the child fragment manager ties the dialog to this fragment rather than to its
         * activity.
         */
        public Builder(Fragment fragment){
            fragmentManager = fragment.getChildFragmentManager();
        }

        public Builder(FragmentActivity activity){
            fragmentManager = activity.getSupportFragmentManager();
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder hideTitle(){
            this.titleHidden = true;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder setMessageText(String messageText) {
            this.messageText = messageText;
            return this;
        }

        /**
         * Needs fragmentManager, so it works only on a Builder made by the Fragment or
         * FragmentActivity constructor, not on one read from a parcel.
         */
        public MessageDialog show(){
            MessageDialog dialog =  this.build();
            dialog.show(fragmentManager);
            return dialog;
        }

        public Builder setCancelListener(ButtonClickListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        public Builder setOkListener(ButtonClickListener okListener) {
            this.okListener = okListener;
            return this;
        }



        public MessageDialog build(){
            // The arguments hold this Builder's parceled state, while the listeners go onto the
            // instance.
            MessageDialog dialog = MessageDialog.newInstanceByKey(this);
            dialog.setOnClickListener(cancelListener,okListener);
            return dialog;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match Builder(Parcel): four flags as bytes 1 or 0, then five strings,
            // any of which may be null.
            dest.writeByte(this.cancelable ? (byte) 1 : (byte) 0);
            dest.writeByte(this.touchOutCancelable ? (byte) 1 : (byte) 0);
            dest.writeByte(this.titleHidden ? (byte) 1 : (byte) 0);
            dest.writeByte(this.buttonsHidden ? (byte) 1 : (byte) 0);
            dest.writeString(this.title);
            dest.writeString(this.message);
            dest.writeString(this.messageText);
            dest.writeString(this.leftButtonText);
            dest.writeString(this.rightButtonText);
        }

        public Builder(Parcel in){
            // Any non-zero byte reads as true.
            this.cancelable = in.readByte() != 0;
            this.touchOutCancelable = in.readByte() != 0;
            this.titleHidden = in.readByte() != 0;
            this.buttonsHidden = in.readByte() != 0;
            this.title = in.readString();
            this.message = in.readString();
            this.messageText = in.readString();
            this.leftButtonText = in.readString();
            this.rightButtonText = in.readString();
        }

        /**
         * Lets Bundle.getParcelable rebuild the Builder through the Parcel constructor.
         */
        public static final Parcelable.Creator<Builder> CREATOR = new Parcelable.Creator<Builder>(){
            @Override
            public Builder createFromParcel(Parcel source) {
                return new Builder(source);
            }
            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }

        };

    }

    /**
     * The annotation uses R2 ids, which are compile-time constants in a library module, while the
     * comparison below uses runtime R ids; that is also why if-else is used rather than switch.
     */
    @OnClick({R2.id.btn_ok, R2.id.btn_right, R2.id.btn_left})
    public void onViewClicked(View view) {
        int i = view.getId();
        // btn_ok and btn_right both go to the OK listener. A set listener leaves the dialog open
        // unless it dismisses it itself; with no listener the click only dismisses, and allowing
        // state loss keeps that from failing after the state is saved.
        if (i == R.id.btn_ok || i == R.id.btn_right) {
            if (onClickOKListner != null) {
                onClickOKListner.onClick(this,(SuperButton)view);
            } else {
                this.dismissAllowingStateLoss();
            }

        } else if (i == R.id.btn_left) {
            if (onClickCancelListener != null) {
                onClickCancelListener.onClick(this,(SuperButton)view);
            } else {
                this.dismissAllowingStateLoss();
            }

        }
    }

    /**
     * Receives the dialog, so the callback can dismiss it, and the button that was clicked.
     */
    public interface ButtonClickListener{
        void onClick(MessageDialog dialog, SuperButton btn);
    }

    public ButtonClickListener onClickCancelListener;
    public ButtonClickListener onClickOKListner;

    public void setOnClickListener(ButtonClickListener cancel,ButtonClickListener ok){
        this.onClickCancelListener = cancel;
        this.onClickOKListner = ok;
    }
}
