/*
 * A password field with a hint and an error line. It inflates a TextInputLayout-wrapped EditText
 * into this FrameLayout and takes the hint from the editHint attribute. Focus changes of the inner
 * EditText are passed to an optional listener. Errors are shown through the TextInputLayout. All
 * three constructors go through init; defStyleRes is always 0.
 */
package com.soldavan.bitz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TextInputLayout;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.bitmy.exchange.R;

/**
 * 带提示语和错误提示的密码输入框
 */

public class PwdEditlayout extends FrameLayout implements View.OnFocusChangeListener {
    public EditText mEdit;
    public TextInputLayout mTIL;
    public OnFocusChanListener mListener;

    public PwdEditlayout(Context context) {
        super(context);
        init(null, 0 ,0);
    }


    public PwdEditlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);
    }

    public PwdEditlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, 0);
    }

    private void init(AttributeSet attrs, int defStyleAttr, int defStyleRes){
        final Context mContext = getContext();
        // attachToRoot true adds the inflated views under this layout, so the findViewById calls
        // below can find them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_pwdedit, this, true);
        mEdit = (EditText) findViewById(R.id.edittext);
        // Focus is observed on the inner EditText, not on this layout. onFocusChange then reports
        // this layout as the source.
        mEdit.setOnFocusChangeListener(this);
        mTIL = (TextInputLayout) findViewById(R.id.pwd_textinputlayout);


        if(attrs != null){
            TypedArray typedArray = mContext.obtainStyledAttributes(attrs, com.soldavan.bitz.R.styleable.PwdEditlayout, defStyleAttr, defStyleRes);
            String string = typedArray.getString(com.soldavan.bitz.R.styleable.PwdEditlayout_editHint);
            // The hint is read before recycle, because the TypedArray must not be used after it is
            // recycled. An attribute that is not set yields a null hint.
            typedArray.recycle();
            mTIL.setHint(string);
        }

        setBackgroundColor(getResources().getColor(R.color.white));
        // The text class combined with the password variation masks the typed characters.
        mEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
    }

    public String getText(){
        return mEdit.getText().toString();
    }


    @Override
    public void onFocusChange(View view, boolean b) {
        // Without a listener, focus changes are ignored.
        if(mListener != null)
            mListener.onFocusChan(this, b);
    }

    public void setError(int resId){
        // resId must name a string resource; otherwise getString throws
        // Resources.NotFoundException.
        mTIL.setError(getContext().getString(resId));
    }


    public void setErrorEnabled(boolean enabled) {
        mTIL.setErrorEnabled(enabled);
    }


    public void setOnFocusChanListener(OnFocusChanListener listener){
        this.mListener = listener;
    }


    public interface OnFocusChanListener{
        void onFocusChan(PwdEditlayout editlayout, boolean hasFocus);
    }



}
