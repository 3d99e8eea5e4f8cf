/*
 * Localized text view that can also re-pad itself around a right-hand icon. Unlike the sibling
 * views, it binds its key while the constructor parses attributes. bindTextKey sets a translated
 * text at once through StringResolver.translate, then creates the LiveData and registers the
 * observer only if the view is already attached; otherwise onAttachedToWindow registers it. A
 * configuration change rebinds the key, setTextValue drops the binding in favor of literal text,
 * and onLayout recomputes the paddings whenever iconPadding is non-zero.
 */
package com.soldavan.android.common.widget.superView;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.soldavan.android.common.R;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.LanguageVo;

import app.i18n.LanguageMarker;
import app.i18n.StringResolver;

/**
 * 多语言处理
 */
public class SuperTextView extends android.support.v7.widget.AppCompatTextView
        implements LanguageMarker,
        Observer<LanguageVo> {

    public String textKey = "";
    public LiveData<LanguageVo> liveData;
    public Object[] formatArgs = null;
    /**
     * Scratch rectangle that getTextBounds refills on each layout pass.
     */
    public Rect textBounds = new Rect();
    public int iconPadding;
    /**
     * Intrinsic width of the right compound drawable, which is index 2 of getCompoundDrawables. It
     * is zero when there is no such drawable.
     */
    public int iconWidth;

    public SuperTextView(Context context) {
        super(context);
        parseAttributes(context, null, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs, 0);
    }


    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Unlike the sibling views, binding starts here in the constructor. onAttachedToWindow
     * registers the observer.
     */
    public final void parseAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
            this.textKey = typedArray.getString(R.styleable.SuperTextView_textKey);
            this.iconPadding = typedArray.getDimensionPixelSize(R.styleable.SuperTextView_iconPadding, 0);
            // The superclass constructor has already applied the XML drawables, so the right icon
            // can be read here.
            Drawable right = getCompoundDrawables()[2];
            iconWidth = right != null ? right.getIntrinsicWidth() : 0;
            typedArray.recycle();
        }
        //        notify global update
        if (!TextUtils.isEmpty(textKey)) {
            bindTextKey(textKey, formatArgs);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers only a LiveData that already exists, such as one created by bindTextKey while
        // the view was detached. After setTextValue liveData is null, so nothing is registered
        // again.
        if (liveData != null && !TextUtils.isEmpty(textKey)) {
            liveData.observeForever(this);
        }
    }

    /**
     * 配置变化（如切换语言）时重新绑定textKey，刷新文本
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!TextUtils.isEmpty(textKey)) {
            bindTextKey(textKey, formatArgs);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (liveData != null) {
            liveData.removeObserver(this);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Trace: width 200, icon 24, iconPadding 8 and text width 60 give a total of 92. The
        // offset is (int)(100 - 46) = 54, the drawable padding is 8 - 54 = -46, the right padding
        // is 54, and the left padding is forced to 0.
        if (iconPadding != 0) {
            Paint tPaint = getPaint();
            String text = getText().toString();
            tPaint.getTextBounds(text, 0, text.length(), textBounds);
            int textWidth = textBounds.width();
            int paddingWidth = 1 * iconPadding;
            int tWidth = iconWidth + paddingWidth + textWidth;

            double a = getWidth() / 2d;
            double b = tWidth / 2d;
            int offset = (int) (a - b);
            int left_padding = -offset + iconPadding;
            setCompoundDrawablePadding(left_padding);
            setPadding(0, getPaddingTop(), offset, getPaddingBottom());
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        // Skipped while iconPadding is 0, which includes calls made from the superclass
        // constructor before attributes are read. In that case iconWidth keeps its last value.
        if (iconPadding != 0) {
            iconWidth = right != null ? right.getIntrinsicWidth() : 0;
            requestLayout();
        }
    }

    /**
     * textKey is kept, so a later onConfigurationChanged rebinds that key and replaces this
     * literal text.
     */
    public void setTextValue(CharSequence charSequence) {
        if (liveData != null && liveData.hasObservers()) {
            liveData.removeObserver(this);
        }
        liveData = null;
        setText(charSequence);
    }

    public void bindTextKey(String textKey, Object... formatArgs) {
        if (liveData != null && liveData.hasObservers()) {
            liveData.removeObserver(this);
        }

        if (!TextUtils.isEmpty(textKey)) {
            this.textKey = textKey;
            this.formatArgs = formatArgs;
            // Shows a translation right away, before the LiveData emits. In edit mode this is the
            // only text set.
            this.setText(StringResolver.translate(this.textKey,formatArgs));
            if (!isInEditMode()) {//布局预览时不访问数据库
                liveData = BitZDataBase.getInstance().getLanguageDao().observeByLangTag(textKey);
                // bindTextKey first runs from the constructor, before the view is attached.
                // Registering only while attached pairs each observeForever with the removal in
                // onDetachedFromWindow.
                if (ViewCompat.isAttachedToWindow(this)) {
                    liveData.observeForever(this);
                }
            }
        } else {
            this.textKey = textKey;
            this.setText("");
        }
    }

    @Override
    public void onChanged(LanguageVo languageVo) {
        this.setText(StringResolver.translateWith(this.textKey, languageVo, formatArgs));
    }
}
