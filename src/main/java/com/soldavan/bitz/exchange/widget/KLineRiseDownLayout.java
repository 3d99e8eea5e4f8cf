/*
 * Shows a named value with a rise/fall colour. init inflates a label, a value and an arrow, and
 * takes the label from XML attributes. setValueText and setRising then update the value and its
 * colour.
 */
package com.soldavan.bitz.exchange.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class KLineRiseDownLayout extends FrameLayout {
    public SuperTextView nameView;
    public SuperTextView valueView;
    public ImageView arrowView;

    public KLineRiseDownLayout(Context context) {
        super(context);
        init(null, 0, 0);
    }

    public KLineRiseDownLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);
    }

    public KLineRiseDownLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, 0);
    }

    /**
     * Views created in code pass null attrs, so their label stays as the inflated layout leaves
     * it.
     */
    public final void init(AttributeSet attrs, int defStyle, int defStyleRes){
        View view =  LayoutInflater.from(getContext()).inflate(R.layout.layout_klinerisedown,this,true);
        nameView = view.findViewById(R.id.tv_name);
        valueView = view.findViewById(R.id.tv_value);
        arrowView= view.findViewById(R.id.iv_arrow);
        LinearLayout llRiseDown = view.findViewById(R.id.ll_risedown);
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, com.soldavan.bitz.R.styleable.KLineRiseDownLayout, defStyle, defStyleRes);
            // Indices 0 and 1 follow the attribute order in the KLineRiseDownLayout styleable;
            // the R.styleable constants follow any reordering of the declared attributes.
            String nameText = ta.getString(com.soldavan.bitz.R.styleable.KLineRiseDownLayout_riseName);
            String nameKeyText = ta.getString(com.soldavan.bitz.R.styleable.KLineRiseDownLayout_riseNameKey);
            // The TypedArray is recycled right after both strings are read and must not be used
            // past this point.
            ta.recycle();

            // A non-empty key wins over the plain name: the label is bound through bindTextKey and
            // riseName is ignored. With neither attribute set, setText receives null.
            if(!TextUtils.isEmpty(nameKeyText)){
                nameView.bindTextKey(nameKeyText);
            } else{
                nameView.setText(nameText);
            }
        }
    }

    public void setValueText (String text){
        valueView.setText(text);
    }

    public void setRising(boolean isRising){
        // The arrow is hidden on every call, rising or not, so direction is shown only by the text
        // colour.
        arrowView.setVisibility(GONE);
        if (isRising){
            valueView.setTextColor(getResources().getColor(R.color.increasing_color));
        }else {
            valueView.setTextColor(getResources().getColor(R.color.decreasing_color));
        }
    }
}
