/*
 * Keeps an edit text's hint, not its content, in step with a translation row chosen by hintKey.
 * The key comes from the hintTextKey XML attribute or from bindTextKey. Binding observes, forever,
 * the language DAO's LiveData for that key, and each LanguageVo is rendered by
 * StringResolver.translateWith with the stored format arguments. The observer is removed on
 * detach, and while the key is non-empty it is created again on every attach.
 */
package com.soldavan.android.common.widget.superView;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Observer;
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
public class SuperEditText extends android.support.v7.widget.AppCompatEditText
        implements LanguageMarker,
        Observer<LanguageVo> {

    /**
     * Holds null when the XML omits hintTextKey. The isEmpty checks treat null the same as empty.
     */
    public String hintKey = "";
    /**
     * Replaced on every bind, so onDetachedFromWindow removes only the latest LiveData.
     */
    public LiveData<LanguageVo> liveData;
    public Object[] formatArgs = null;

    public SuperEditText(Context context) {
        super(context);
        parseAttributes(context, null, 0);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttributes(context, attrs, 0);
    }


    public SuperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttributes(context, attrs, defStyleAttr);
    }

    /**
     * Reads only the hint key and ignores defStyleAttr. Registration happens later, on attach, so
     * a view that is built but never attached does not touch the database.
     */
    public final void parseAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperEditText);
            this.hintKey = typedArray.getString(R.styleable.SuperEditText_hintTextKey);
            typedArray.recycle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        //        notify global update
        if (!TextUtils.isEmpty(hintKey)) {
            // Rebinding is needed because detach removed the observer. The call creates a new
            // LiveData from the DAO rather than reusing the old one.
            bindTextKey(hintKey, formatArgs);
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
     * Only the hint is localized, never the typed text. The old observer goes first. An empty key
     * clears the hint and the key, so a reattach does not rebind the old key.
     */
    public void bindTextKey(String hintKey, Object... formatArgs) {
        if (liveData != null && liveData.hasObservers()) {
            liveData.removeObserver(this);
        }

        if (!TextUtils.isEmpty(hintKey)) {
            this.hintKey = hintKey;
            this.formatArgs = formatArgs;

            if (!isInEditMode()) {//布局预览时不访问数据库
                liveData = BitZDataBase.getInstance().getLanguageDao().observeByLangTag(hintKey);
                liveData.observeForever(this);
            }
        } else {
            this.hintKey = hintKey;
            this.setHint("");
        }
    }


    @Override
    public void onChanged(LanguageVo languageVo) {
        // Formats with the stored key and the arguments from the last bind. A call with no
        // arguments replaces any earlier ones with an empty array.
        this.setHint(StringResolver.translateWith(this.hintKey, languageVo, formatArgs));
    }
}
