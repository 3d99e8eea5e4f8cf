/*
 * Wraps an EditText inside a TextInputLayout, both inflated from layout_edit, on a white
 * background. The optional editHint attribute is read once at construction and shown as the
 * floating hint. Errors are displayed through the TextInputLayout. Focus changes on the inner
 * EditText are forwarded to a single OnNormalFocusChanListener, with this wrapper passed as the
 * source.
 */
package com.soldavan.bitz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.TextInputLayout;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.bitmy.exchange.R;

public class Editlayout extends FrameLayout implements View.OnFocusChangeListener {
	public EditText mEdit;
	public TextInputLayout mTIL;
	public OnNormalFocusChanListener mListener;

	public Editlayout(Context context) {
		super(context);
		init(null,0,0);
	}

	public Editlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs,0,0);
	}

	public Editlayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs,defStyleAttr,0);
	}


	/**
	 * The code-only constructor passes null attrs, so the styled-attribute read is skipped and no
	 * hint is set; the hint string is extracted before recycle, so recycling the TypedArray early
	 * is fine.
	 */
	private void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		Context context = getContext();
		View self = LayoutInflater.from(context).inflate(R.layout.layout_edit, this,true);
		mEdit = (EditText) self.findViewById(R.id.edittext);
		mEdit.setOnFocusChangeListener(this);
		mTIL = (TextInputLayout) self.findViewById(R.id.textinputlayout);
		if(attrs!=null){
			TypedArray ta = context.obtainStyledAttributes(attrs, com.soldavan.bitz.R.styleable.Editlayout, defStyleAttr, defStyleRes);
			String hint = ta.getString(com.soldavan.bitz.R.styleable.Editlayout_editHint);
			ta.recycle();
			mTIL.setHint(hint);
		}
		this.setBackgroundColor(getResources().getColor(R.color.white));
	}

	public void setOnNormalFocusChanListener(OnNormalFocusChanListener listener){
		mListener = listener;
	}
	public void setErrorEnabled(boolean enabled){
		mTIL.setErrorEnabled(enabled);
	}
	public void setError(int resId){
		mTIL.setError(this.getContext().getString(resId));
	}
	public String getText(){
		return mEdit.getText().toString();
	}
	/**
	 * Switches to digits-only input and replaces any existing filters with a 6-character cap, so a
	 * seventh typed digit is dropped.
	 */
	public void setInputTypeNumber(){
		mEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

		InputFilter[] filters = {new InputFilter.LengthFilter(6)};
		mEdit.setFilters(filters);

	}
	/**
	 * Registered on mEdit in init, so v is the inner EditText, but listeners receive this
	 * Editlayout instead; with no listener set, the event is ignored.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(mListener!=null){
			mListener.onNormalFocusChan(this,hasFocus);
		}
	}
	public interface OnNormalFocusChanListener{
		public void onNormalFocusChan(Editlayout edit,boolean hasFocus);
	}

}
