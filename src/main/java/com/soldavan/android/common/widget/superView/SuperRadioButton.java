/*
 * Keeps a radio button's label in step with a translation row chosen by textKey. The key comes
 * from the textKey XML attribute or from bindTextKey. Binding observes, forever, the language
 * DAO's LiveData for the key, and each emitted LanguageVo is turned into the label by
 * StringResolver.translateWith with the stored format arguments. The observer is removed on
 * detach, and while the key is non-empty a new LiveData is bound again on every attach.
 */
package com.soldavan.android.common.widget.superView;

import android.arch.lifecycle.LiveData;
import android.content.Context;
import android.content.res.TypedArray;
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
public class SuperRadioButton extends android.support.v7.widget.AppCompatRadioButton
        implements LanguageMarker,
        android.arch.lifecycle.Observer<LanguageVo> {

    /**
     * Holds null when the XML omits the attribute. The TextUtils.isEmpty checks handle null the
     * same as empty.
     */
    public String textKey = "";
    /**
     * Replaced on every bind, so detach removes only the latest LiveData.
     */
    public LiveData<LanguageVo> liveData;
    public Object[] formatArgs = null;

    public SuperRadioButton(Context context) {
        super(context);
        parseAttributes(context, null, 0);
    }

    public SuperRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs, 0);
    }


    public SuperRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Only the key attribute is read, and defStyleAttr is ignored. Binding is left to
     * onAttachedToWindow, so construction alone never queries the database.
     */
    public final void parseAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperRadioButton);
            this.textKey = typedArray.getString(R.styleable.SuperRadioButton_textKey);
            typedArray.recycle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        //        notify global update
        if (!TextUtils.isEmpty(textKey)) {
            // Rebinding is needed because detach removed the observer, and the call fetches a
            // fresh LiveData.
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

    /**
     * The old observer goes first so the button never follows two keys. An empty key clears the
     * text and the key, so a reattach does not rebind the old key.
     */
    public void bindTextKey(String textKey, Object... formatArgs) {
        if (liveData != null && liveData.hasObservers()) {
            liveData.removeObserver(this);
        }

        if (!TextUtils.isEmpty(textKey)) {
            this.textKey = textKey;
            this.formatArgs = formatArgs;

            if (!isInEditMode()) {//布局预览时不访问数据库
                liveData = BitZDataBase.getInstance().getLanguageDao().observeByLangTag(textKey);
                liveData.observeForever(this);
            }
        } else {
            this.textKey = textKey;
            this.setText("");
        }
    }


    @Override
    public void onChanged(LanguageVo languageVo) {
        // Renders with the stored key and the arguments from the last bind. A bind without
        // arguments leaves an empty array here.
        this.setText(StringResolver.translateWith(this.textKey, languageVo, formatArgs));
    }
}
