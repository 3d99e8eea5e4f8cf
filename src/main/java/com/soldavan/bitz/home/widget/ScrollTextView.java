package com.soldavan.bitz.home.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;
import java.util.List;

/**
 * One-line news ticker: shows the texts of setTextList one after another, each held for the still
 * time and moved in from below over the animation time. A tap reports the index of the text
 * shown.
 */
public class ScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public float mTextSize = 14;
    public int mPadding = 5;
    public int textColor = Color.BLACK;
    public long textStillTime = 3000;
    public long animTime = 300;

    public List<String> textList = new ArrayList<>();
    /**
     * Index in textList of the text shown, -1 before the first one.
     */
    public int currentId = -1;
    public boolean scrolling = false;
    public Handler handler = new Handler(Looper.getMainLooper());
    public OnItemClickListener itemClickListener;

    public Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (textList.size() > 0) {
                currentId++;
                setText(textList.get(currentId % textList.size()));
            }
            handler.postDelayed(this, textStillTime);
        }
    };

    public ScrollTextView(Context context) {
        this(context, null);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
        setAnimTime(animTime);
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        t.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        t.setMaxLines(1);
        t.setEllipsize(TextUtils.TruncateAt.END);
        styleView(t);
        t.setOnClickListener(v -> {
            if (itemClickListener != null && textList.size() > 0 && currentId >= 0) {
                itemClickListener.onItemClick(currentId % textList.size());
            }
        });
        return t;
    }

    public final void styleView(TextView t) {
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        t.setPadding(mPadding, mPadding, mPadding, mPadding);
        t.setTextColor(textColor);
    }

    /**
     * Text size in sp, padding in pixels on every side, and color; applied to both text views.
     */
    public void setTextStyle(float textSize, int padding, int textColor) {
        this.mTextSize = textSize;
        this.mPadding = padding;
        this.textColor = textColor;
        for (int i = 0; i < getChildCount(); i++) {
            styleView((TextView) getChildAt(i));
        }
    }

    /**
     * Duration of the move in and out, in milliseconds.
     */
    public void setAnimTime(long animDuration) {
        this.animTime = animDuration;
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(animDuration);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(animDuration);
        setInAnimation(in);
        setOutAnimation(out);
    }

    /**
     * How long each text stays, in milliseconds.
     */
    public void setTextStillTime(long time) {
        this.textStillTime = time;
    }

    /**
     * Replaces the texts; the list is copied. A running scroll goes on with the new texts from the
     * first one.
     */
    public void setTextList(List<String> titles) {
        textList.clear();
        if (titles != null) {
            textList.addAll(titles);
        }
        currentId = -1;
        if (scrolling) {
            startAutoScroll();
        } else if (textList.size() > 0) {
            currentId = 0;
            setCurrentText(textList.get(0));
        }
    }

    /**
     * The first text comes at once; a text already shown stays for the still time first.
     */
    public void startAutoScroll() {
        scrolling = true;
        handler.removeCallbacks(scrollTask);
        if (currentId < 0) {
            handler.post(scrollTask);
        } else {
            handler.postDelayed(scrollTask, textStillTime);
        }
    }

    public void stopAutoScroll() {
        scrolling = false;
        handler.removeCallbacks(scrollTask);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
