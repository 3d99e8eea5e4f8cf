/*
 * Title bar view that inflates a shared layout, sets its title from XML attributes and exposes the
 * title, search icon and back area to callers. Taps on the search icon go to an optional listener
 * registered with setOnIconClickListener. The back area reacts only after enableBackButton ties it
 * to an activity. A title can be plain text or a key that the title view resolves through
 * bindTextKey.
 */
package com.soldavan.android.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class TitleBar extends FrameLayout{

    public SuperTextView titleText;
    public ImageView searchIcon;
    public FrameLayout backLayout;

    public TitleBar(Context context) {
        super(context);
        init(null, 0,0);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0,0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle,0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyle,int defStyleRes) {
        super(context, attrs, defStyle,defStyleRes);
        init(attrs, defStyle,defStyleRes);
    }

    /**
     * All constructors share this method; attrs is null only for the context-only constructor, and
     * in that case no XML title is applied.
     */
    public final void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final Context context = getContext();
        LayoutInflater.from(context).inflate(R.layout.titlebar, this, true);
        titleText = (SuperTextView) findViewById(R.id.tv_title);

        SuperTextView leftText = (SuperTextView) findViewById(R.id.tv_left);
        searchIcon = (ImageView) findViewById(R.id.iv_search);
        backLayout = (FrameLayout) findViewById(R.id.fl_back);

        // The listener is read at tap time, so it may be set before or after init, and taps with
        // no listener are still reported to analytics.
        searchIcon.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(iconClickListener!=null){
                    iconClickListener.onIconClick(v);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (attrs != null) {
            final TypedArray array = context.obtainStyledAttributes(attrs,
                    R.styleable.TitleBar, defStyleAttr, defStyleRes);

            final String titleTextKey = array.getString(R.styleable.TitleBar_aTitle);
            final String titleTextKeyBind = array.getString(R.styleable.TitleBar_aTitleKey);

            // Recycled as soon as both strings are read; the array must not be used after this.
            array.recycle();


            // A title key wins over literal title text when both attributes are given; if neither
            // is set, the layout's own text stays.
            if (!TextUtils.isEmpty(titleTextKeyBind)) {
                titleText.bindTextKey(titleTextKeyBind);
            } else if (!TextUtils.isEmpty(titleTextKey)) {
                titleText.setText(titleTextKey);
            }
        }

        // Applied last, so it replaces any background that came from the XML attributes or style.
        setBackgroundColor(getResources().getColor(R.color.mainblack));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only delegates, so measuring is left entirely to the frame layout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnIconClickListener{
        void onIconClick(View v);
    }

    public OnIconClickListener iconClickListener;
    public void setOnIconClickListener(OnIconClickListener iconClickListener){
        this.iconClickListener = iconClickListener;
    }

    public void showSearchIcon(){
        searchIcon.setVisibility(VISIBLE);
    }

    /**
     * Shows the back area and finishes the given activity when it is tapped; the lambda keeps a
     * reference to that activity.
     */
    public void enableBackButton(final Activity activity){
        backLayout.setVisibility(VISIBLE);
        backLayout.setOnClickListener(view -> activity.finish());
    }

    public void setTitle(int id)
    {
        this.titleText.setText(id);
    }

    public void setTitleByKey(String key)
    {
        // Null or empty keys are ignored and the current title stays in place.
        if(TextUtils.isEmpty(key)) {
            return;
        }

        this.titleText.bindTextKey(key);
    }

}
