/*
 * A reusable title bar that inflates layout_common_titlebar into itself and configures it from the
 * CommonTitleBar XML attributes. Every constructor goes through initView. When needShow is true,
 * initView finds the child views, reads the attributes into fields, then calls bindClickListeners,
 * applyStatusBarMode and applyAttributes in that order. When needShow is false, it only applies
 * the status bar settings and shrinks itself to height 0 after the first layout. mode (0
 * immersive, 1 normal) is shared by the status bar code and setRootViewHeight, and clicks go
 * through inner listener classes to the optional callbacks set by the setOn...Listener methods.
 */
package com.soldavan.android.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soldavan.android.common.R;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.widget.superView.SuperTextView;

import app.util.DisplayUtil;
import app.core.lib.common.util.StatusBarUtils;

/**
 * 通用标题栏
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * Color resource ids, not resolved colors; they are turned into color ints with
     * getResources().getColor.
     */
    public static final int WHITE_COLOR = R.color.white;
    public static final int MAIN_COLOR = R.color.maincolor;
    public static final int DEFAULT_STATUS_BAR_COLOR = MAIN_COLOR;

    /**
     * A value of 1 asks for dark status bar text; any other value gives light text.
     */
    public int statusBarTextColorStyle = 0;
    public int mode; //0 沉浸式 1 普通

    /**
     * Read from XML and true by default; when false the child views are never looked up, so every
     * view field stays null and the null-checked setters do nothing.
     */
    public boolean needShow;

    public String title;
    public String titleKey;
    /**
     * A resolved color int, with white as the default.
     */
    public int titleColor;
    /**
     * In sp, derived from the XML dimension in initView.
     */
    public int titleSize;

    public String leftText;
    public String rightText;
    public String rightTextKey;

    /**
     * An image resource id shown in rootBgView; it defaults to the MAIN_COLOR color resource.
     */
    public int backgroundResource;
    /**
     * When true, the bar's height is reset from the content height after the first layout.
     */
    public boolean fixedHeight;
    /**
     * Holds 50dp in pixels outside the layout editor, then is replaced by setRootViewHeight, which
     * adds the status bar height in mode 0.
     */
    public int rootViewHeight;

    public ImageView leftIconView;
    public SuperTextView leftTextView;
    public ImageView rightIconView;
    public SuperTextView rightTextView;
    public SuperTextView titleView;
    public SuperTextView msgNumView;
    public ImageView right2IconView;
    public ImageView rootBgView;
    /**
     * A visibility code read by applyPatternVisibility; the XML default is 10, which shows only
     * the left icon.
     */
    public int pattern;

    public int getPattern() {
        return pattern;
    }

    public View rootView;
    public Context context;
    public RightClickListener rightClickListener;
    public TitleClickListener titleClickListener;
    public TitleDoubleClickListener titleDoubleClickListener;
    public RelativeLayout contentLayout;
    public int leftBgResource;
    /**
     * Time in ms of the first click of a pending title double click; it is 0 after a double click
     * fires.
     */
    public long lastClickTime;
    public Right2ClickListener right2ClickListener;
    public int right1BgResource;
    public int right2BgResource;
    /**
     * Read only by MyRightClickListener, and only when no RightClickListener is set.
     */
    public int rightAction = -1;
    /**
     * A resolved color int, applied to the status bar only in mode 1.
     */
    public int statusBarBgColor;
    /**
     * Value 0 lets a left click finish a BaseActivity when no LeftClickListener is set.
     */
    public int leftAction = 0;
    public LeftClickListener leftClickListener;

    public int getRootViewHeight() {
        return rootViewHeight;
    }


    public CommonTitleBar(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);

    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Casts the context to Activity. Any exception, such as a ClassCastException from a
     * non-Activity context, is logged and swallowed, so the status bar text keeps its current
     * color.
     */
    private void setStatusBarTextColorSytle(int style) {
        try {
            boolean isDarkFont = (style == 1);
            StatusBarUtils.setStatusBarTextDark((Activity) getContext(), isDarkFont);
        } catch (Exception e) {
            Log.e("CommonTitleBar", "setStatusBarColorSytle: " + "EEEEEEEEEEEEEE" + " < " + e.toString() + " >");
        }
    }

    @Deprecated
    public void setTranslucentStatusBar(boolean translucent) {

    }

    /**
     * Pushes contentLayout down by the status bar height so the content sits below an immersive
     * status bar; false resets the margin to 0. contentLayout must exist, which is true only when
     * needShow is true.
     */
    public final void setStatusBarTopMargin(boolean setStatusBar) {
        MarginLayoutParams marginParams = (MarginLayoutParams) contentLayout.getLayoutParams();
        if (setStatusBar) {
            marginParams.topMargin = StatusBarUtils.getStatusBarHeight(getContext());
            Log.e("CommonTitleBar", "dynamicSetTopMargin: statusBarHeight: " + marginParams.topMargin);
        } else {
            marginParams.topMargin = 0;
        }
        contentLayout.setLayoutParams(marginParams);
    }

    /**
     * 设置背景
     */
    public void setBackground(int backgroundId) {
        // The id is stored even when rootBgView is missing.
        backgroundResource = backgroundId;
        if (null != rootBgView) {
            rootBgView.setImageResource(backgroundResource);
        }
    }

    /**
     * bgAlpha runs from 0 (transparent) to 255 (opaque), as ImageView.setImageAlpha expects.
     */
    public void setBgAlpha(int bgAlpha) {
        if (null != rootBgView) {
            rootBgView.setImageAlpha(bgAlpha);
        }
    }


    /**
     * Set模式
     */
    public void setPattern(int pattern) {
        // Visibility is re-applied only when the code changes, so setting the current pattern
        // again keeps any later visibility changes, such as a shown badge.
        if (this.pattern != pattern) {
            this.pattern = pattern;
            applyPatternVisibility(pattern);
        }
    }

    /**
     * Set主题标题
     */
    public void setTitle(String title) {
        // A null title is ignored and does not clear the current text.
        if (titleView != null && title != null) {
            titleView.setTextValue(title);
        }
    }

    public void setTitleByKey(String key) {
        if (titleView != null && key != null) {
            titleView.bindTextKey(key);
        }
    }

    /**
     * 获取主题标题
     */
    public String getTitle() {
        // Returns null when titleView was never found, that is when needShow is false.
        if (titleView != null) {
            return titleView.getText().toString();
        }
        return null;
    }

    /**
     * Set主题标题颜色
     */
    public void setTitleTextColor(int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    /**
     * Set主题标题大小
     */
    public void setTitleSize(int sp) {
        // A size of 0 or below is ignored, which keeps the size from the layout.
        if (titleView != null && sp > 0) {
            titleView.setTextSize(sp);
        }
    }

    /**
     * 设置左侧文字
     */
    public void setLeftText(String left) {
        // Null or empty text is ignored, so the previous text stays.
        if (this.leftTextView != null && !TextUtils.isEmpty(left)) {
            this.leftTextView.setText(left);
        }
    }

    public void setLeftTextByKey(String key) {
        if (this.leftTextView != null && !TextUtils.isEmpty(key)) {
            this.leftTextView.bindTextKey(key);
        }
    }

    /**
     * 设置右侧文字
     *
     * @param right
     */
    public void setRightText(String right) {
        if (rightTextView != null && !TextUtils.isEmpty(right)) {
            rightTextView.setTextValue(right);
        }
    }

    /**
     * Set右按键颜色
     */
    public void setRightTextColor(int color) {
        if (rightTextView != null) {
            rightTextView.setTextColor(color);
        }
    }

    public void setRightTextByKey(String rightkey) {
        if (rightTextView != null && !TextUtils.isEmpty(rightkey)) {
            rightTextView.bindTextKey(rightkey);
        }
    }

    /**
     * 设置左侧图标
     *
     * @param leftId
     */
    public void setLeftBgResource(int leftId) {
        // The id is stored even when it is not applied; 0 or negative ids are skipped, so passing
        // 0 cannot clear the icon.
        this.leftBgResource = leftId;
        if (leftIconView != null && leftBgResource > 0) {
            this.leftIconView.setImageResource(leftBgResource);
        }
    }

    /**
     * set右一按键背景Res
     *
     * @param right1Id
     */
    public void setRightBgResource(int right1Id) {
        // Works like setLeftBgResource: the id is always stored and applied only when positive.
        this.right1BgResource = right1Id;
        if (rightIconView != null && right1BgResource > 0) {
            rightIconView.setImageResource(right1BgResource);
        }
    }

    /**
     * set右二按键背景Res
     *
     * @param right2Id
     */
    public void setRight2BgResource(int right2Id) {
        this.right2BgResource = right2Id;
        if (right2IconView != null && right2Id > 0) {
            right2IconView.setImageResource(right2BgResource);
        }
    }

    /**
     * Only the value 0 changes behaviour, and only when no LeftClickListener is set.
     */
    public void setLeftAction(int leftAction) {
        this.leftAction = leftAction;
    }

    public void setRightAction(int rightAction) {
        this.rightAction = rightAction;
    }

    /**
     * 初始化
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public final void initView(final Context context, AttributeSet attrs, int defStyleAttr) {
        // Runs once from each constructor. Because inflate attaches to this view, it returns this
        // RelativeLayout, so rootView and its layout params belong to the title bar itself.
        this.context = context;
        this.rootView = LayoutInflater.from(context).inflate(R.layout.layout_common_titlebar, this, true);
        // attrs is null from the one-argument constructor, so every read below falls back to its
        // default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        needShow = typedArray.getBoolean(R.styleable.CommonTitleBar_needShow, true);
        // DisplayUtil is skipped in the layout editor preview, where rootViewHeight stays 0.
        if (!isInEditMode()) {
            rootViewHeight = DisplayUtil.dipToPxGlobal(50.0F);
        }

        if (needShow) {
            contentLayout = (RelativeLayout) rootView.findViewById(R.id.rl_content);
            titleView = (SuperTextView) rootView.findViewById(R.id.tv_color_title);
            leftIconView = (ImageView) rootView.findViewById(R.id.iv_color_left);
            leftTextView = (SuperTextView) rootView.findViewById(R.id.tv_color_left);
            rightIconView = (ImageView) rootView.findViewById(R.id.iv_color_right1);
            rightTextView = (SuperTextView) rootView.findViewById(R.id.tv_color_right);
            msgNumView = (SuperTextView) rootView.findViewById(R.id.tv_color_msgnum);
            right2IconView = (ImageView) rootView.findViewById(R.id.iv_color_right2);
            rootBgView = (ImageView) rootView.findViewById(R.id.iv_rootBg);
            title = typedArray.getString(R.styleable.CommonTitleBar_title);
            titleKey = typedArray.getString(R.styleable.CommonTitleBar_titleKey);
            titleColor = typedArray.getColor(R.styleable.CommonTitleBar_titleColor, context.getResources().getColor(WHITE_COLOR));
            float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
            // The attribute comes back in pixels, and dividing by scaledDensity and rounding gives
            // sp. For example, a 16sp attribute with scaledDensity 3.0 returns 48.0 px, and 48 / 3
            // = 16; the default 16 * scaledDensity also gives 16.
            titleSize = Math.round(typedArray.getDimension(R.styleable.CommonTitleBar_titleSize, 16.0F * scaledDensity) / scaledDensity);
            leftText = typedArray.getString(R.styleable.CommonTitleBar_leftTxt);
            rightText = typedArray.getString(R.styleable.CommonTitleBar_rightTxt);
            rightTextKey = typedArray.getString(R.styleable.CommonTitleBar_rightTxtKey);
            mode = typedArray.getInteger(R.styleable.CommonTitleBar_mode, 0);
            backgroundResource = typedArray.getResourceId(R.styleable.CommonTitleBar_backgroudResource, MAIN_COLOR);
            fixedHeight = typedArray.getBoolean(R.styleable.CommonTitleBar_fixedHeight, true); //默认固定高度
            statusBarTextColorStyle = typedArray.getInteger(R.styleable.CommonTitleBar_statusBarTextColorStyle, 0);
            statusBarBgColor = typedArray.getColor(R.styleable.CommonTitleBar_statusBarBGColor, context.getResources().getColor(DEFAULT_STATUS_BAR_COLOR));

            leftBgResource = typedArray.getResourceId(R.styleable.CommonTitleBar_leftBg, R.mipmap.back_white_new);
            right1BgResource = typedArray.getResourceId(R.styleable.CommonTitleBar_right1Bg, R.mipmap.back_black);
            right2BgResource = typedArray.getResourceId(R.styleable.CommonTitleBar_right2Bg, R.mipmap.back_black);

            pattern = typedArray.getInteger(R.styleable.CommonTitleBar_pattern, 10);
            leftAction = typedArray.getInteger(R.styleable.CommonTitleBar_leftAction, 0);
            rightAction = typedArray.getInteger(R.styleable.CommonTitleBar_rightAction, -1);
            // The status bar mode runs before applyAttributes. In mode 0 it gives the content a
            // top margin of the status bar height, and the fixed-height pass later adds a status
            // bar height to the measured content height, so the bar covers both.
            bindClickListeners();
            applyStatusBarMode();
            applyAttributes();
        } else {
            //不显示标题栏时，高度置为0，只处理状态栏
            mode = typedArray.getInteger(R.styleable.CommonTitleBar_mode, 0);
            statusBarTextColorStyle = typedArray.getInteger(R.styleable.CommonTitleBar_statusBarTextColorStyle, 0);
            // Runs once after the first layout and then removes itself. It sets this view's height
            // to 0, so only the status bar effects remain visible.
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            rootView.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                            ViewGroup.LayoutParams lp = rootView.getLayoutParams();
                            lp.height = 0;
                            rootView.setLayoutParams(lp);
                        }
                    });
            // Mode 0 makes the status bar immersive; mode 1 makes it opaque and colors it, and is
            // the only place in this branch that reads statusBarBGColor. Other modes change
            // neither.
            if (mode == 0) {
                StatusBarUtils.setImmersiveStatusBar((Activity) context, true);
            } else if (mode == 1) {
                statusBarBgColor = typedArray.getColor(R.styleable.CommonTitleBar_statusBarBGColor, context.getResources().getColor(DEFAULT_STATUS_BAR_COLOR));
                StatusBarUtils.setImmersiveStatusBar((Activity) context, false);
                setStatusbarBGColor(statusBarBgColor);
            }

            setStatusBarTextColorSytle(statusBarTextColorStyle);
        }
        // Called after the last attribute read, since a recycled TypedArray must not be read
        // again.
        typedArray.recycle();
    }

    /**
     * Each view gets its own listener instance, with the left icon and text sharing one behaviour
     * and the right icon and text sharing another; each pair is bound only when both views exist.
     */
    public final void bindClickListeners() {
        if (leftIconView != null && leftTextView != null) {
            leftIconView.setOnClickListener(new MyLeftClickListener());
            leftTextView.setOnClickListener(new MyLeftClickListener());
        }
        if (rightIconView != null && rightTextView != null) {
            rightIconView.setOnClickListener(new MyRightClickListener());
            rightTextView.setOnClickListener(new MyRightClickListener());
        }
        if (right2IconView != null) {
            right2IconView.setOnClickListener(new MyRight2ClickListener());
        }
        if (titleView != null) {
            // A later setOnTitleDoubleClickListener replaces this listener on titleView.
            titleView.setOnClickListener(new MyTitleClickListener());
        }
    }

    /**
     * 实现attr属性
     */
    public final void applyAttributes() {
        // Assumes needShow was true: contentLayout and every child view must exist.
        setBackground(backgroundResource);
        //set固定高度
        if (fixedHeight) {
            // contentLayout's height is known only after layout, so this waits for the first
            // global layout, removes itself so it runs once, and sizes the bar from that height.
            contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    contentLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setRootViewHeight(contentLayout.getHeight());
                }
            });
        }

        setStatusBarTextColorSytle(statusBarTextColorStyle);

        // Set模式
        applyPatternVisibility(pattern);

        // Set标题
        if (!TextUtils.isEmpty(titleKey)) {
            // A title key takes precedence, and the literal title is used only when titleKey is
            // empty; the right text below follows the same rule.
            setTitleByKey(titleKey);
        } else {
            setTitle(title);
        }
        setTitleTextColor(titleColor);
        setTitleSize(titleSize);

        //左右文字
        setLeftText(leftText);
        if (!TextUtils.isEmpty(rightTextKey)) {
            setRightTextByKey(rightTextKey);
        } else {
            setRightText(rightText);
        }
        //图标
        setLeftBgResource(leftBgResource);
        setRightBgResource(right1BgResource);
        setRight2BgResource(right2BgResource);
    }

    public final void applyStatusBarMode() {
        // Mode 0 gives an immersive status bar with a top margin. Every other mode gets an opaque
        // bar colored with statusBarBgColor and no margin, whereas the needShow false branch in
        // initView acts only on modes 0 and 1.
        if (mode == 0) {
            StatusBarUtils.setImmersiveStatusBar((Activity) context, true);
            setStatusBarTopMargin(true);
        } else {
            StatusBarUtils.setImmersiveStatusBar((Activity) context, false);
            StatusBarUtils.setStatusBarColor((Activity) context, statusBarBgColor);
            setStatusBarTopMargin(false);
        }
    }

    /**
     * 设置状态栏背景色
     */
    public void setStatusbarBGColor(int statusBarBGColor) {
        // Ignored unless mode is 1, and the color passed in is not stored in statusBarBgColor.
        if (mode == 1) {
            StatusBarUtils.setStatusBarColor((Activity) context, statusBarBGColor);
        }

    }

    /**
     * 显示右侧按键未读消息
     *
     * @param unReadMsgNum
     */
    public void setUnReadMsgNum(int unReadMsgNum) {
        // A count of 0 or below hides the badge; a positive count such as 5 becomes "5" and goes
        // through the String overload.
        if (unReadMsgNum <= 0) {
            hideMsgNum();
            return;
        }
        setUnReadMsgNum(String.valueOf(unReadMsgNum));
    }

    /**
     * 显示右侧按键未读消息
     *
     * @param unReadMsgNum
     */
    public void setUnReadMsgNum(String unReadMsgNum) {
        // Null, empty text or a missing badge view hides the badge.
        if (msgNumView == null || TextUtils.isEmpty(unReadMsgNum)) {
            hideMsgNum();
            return;
        }
        try {
            // The parsed number only decides visibility, and the original text is what is shown.
            // "12" shows "12", "007" parses to 7 and shows "007", "0" or "-3" hide the badge, and
            // "99+" throws NumberFormatException, which also hides it.
            int msgNum = Integer.valueOf(unReadMsgNum);
            // A parsed value of 0 or below hides the badge.
            if (msgNum > 0) {
                msgNumView.setVisibility(View.VISIBLE);
                msgNumView.setText(unReadMsgNum);
            } else {
                hideMsgNum();
            }
        } catch (NumberFormatException e) {
            hideMsgNum();
            Log.e("CommonTitleBar", "setUnReadMsgNum: >> " + e.toString());
        }
    }

    /**
     * 设置高度
     */
    public void setRootViewHeight(int height) {
        // Negative heights are ignored. Mode 0 adds the status bar height, so content of 150 px
        // with a 72 px status bar gives 222 px; mode 1 uses the height as given, and any other
        // mode changes nothing. lp is null until this view has a parent.
        if (height < 0 || rootView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        if (mode == 0) {
            if (lp != null) {
                lp.height = height + DisplayUtil.getStatusBarHeight();
                rootViewHeight = lp.height;
                rootView.setLayoutParams(lp);
            }
        } else if (mode == 1) {
            if (lp != null) {
                lp.height = height;
                rootViewHeight = height;
                rootView.setLayoutParams(lp);
            }
        }
    }

    /**
     * 隐藏未读消息
     */
    public void hideMsgNum() {
        if (msgNumView != null) {
            // INVISIBLE keeps the badge's space in the layout, unlike GONE.
            msgNumView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 根据模式设置按键显示
     */
    public final void applyPatternVisibility(int pattern) {
        // Codes 10, 11, 20, 21, 30, 31, 32, 33 and 40 show the views named in their comments, and
        // 0 shows none. Each listed case sets all six views and hides the unread badge, so call
        // setUnReadMsgNum after changing the pattern; any other code leaves visibility as it is.
        // Every view must exist.
        switch (pattern) {
            //全部隐藏
            case 0:
                leftIconView.setVisibility(View.INVISIBLE);
                leftTextView.setVisibility(View.INVISIBLE);
                rightIconView.setVisibility(View.INVISIBLE);
                rightTextView.setVisibility(View.INVISIBLE);
                right2IconView.setVisibility(View.INVISIBLE);
                msgNumView.setVisibility(View.INVISIBLE);
                break;

            //显示左图标、右图标和右二图标
            case 40:
                leftIconView.setVisibility(View.VISIBLE);
                rightIconView.setVisibility(View.VISIBLE);
                right2IconView.setVisibility(View.VISIBLE);
                leftTextView.setVisibility(View.INVISIBLE);
                rightTextView.setVisibility(View.INVISIBLE);
                msgNumView.setVisibility(View.INVISIBLE);
                break;

            //左为文字，右为图标
            case 33:
                leftTextView.setVisibility(View.VISIBLE);
                rightIconView.setVisibility(View.VISIBLE);
                leftIconView.setVisibility(View.INVISIBLE);
                rightTextView.setVisibility(View.INVISIBLE);
                right2IconView.setVisibility(View.INVISIBLE);
                msgNumView.setVisibility(View.INVISIBLE);
                break;

            //只显示左文字
            case 11:
                leftTextView.setVisibility(View.VISIBLE);
                leftIconView.setVisibility(View.INVISIBLE);
                rightIconView.setVisibility(View.INVISIBLE);
                rightTextView.setVisibility(View.INVISIBLE);
                right2IconView.setVisibility(View.INVISIBLE);
                msgNumView.setVisibility(View.INVISIBLE);
                break;

            //只显示右图标
            case 20:
                rightIconView.setVisibility(View.VISIBLE);
                leftIconView.setVisibility(View.INVISIBLE);
                leftTextView.setVisibility(View.INVISIBLE);
                rightTextView.setVisibility(View.INVISIBLE);
                right2IconView.setVisibility(View.INVISIBLE);
                msgNumView.setVisibility(View.INVISIBLE);
                break;

            //只显示右文字
            case 21:
                rightTextView.setVisibility(View.VISIBLE);
                leftTextView.setVisibility(View.INVISIBLE);
                leftIconView.setVisibility(View.INVISIBLE);
                rightIconView.setVisibility(View.INVISIBLE);
                right2IconView.setVisibility(View.INVISIBLE);
                msgNumView.setVisibility(View.INVISIBLE);
                break;

            //左右均为图标
            case 30:
                leftIconView.setVisibility(View.VISIBLE);
                rightIconView.setVisibility(View.VISIBLE);
                leftTextView.setVisibility(View.INVISIBLE);
                rightTextView.setVisibility(View.INVISIBLE);
                right2IconView.setVisibility(View.INVISIBLE);
                msgNumView.setVisibility(View.INVISIBLE);
                break;

            //左右均为文字
            case 31:
                leftTextView.setVisibility(View.VISIBLE);
                rightTextView.setVisibility(View.VISIBLE);

                leftIconView.setVisibility(View.INVISIBLE);
                rightIconView.setVisibility(View.INVISIBLE);
                right2IconView.setVisibility(View.INVISIBLE);
                msgNumView.setVisibility(View.INVISIBLE);
                break;

            //左为图标，右为文字
            case 32:
                leftIconView.setVisibility(View.VISIBLE);
                rightTextView.setVisibility(View.VISIBLE);
                leftTextView.setVisibility(View.INVISIBLE);
                rightIconView.setVisibility(View.INVISIBLE);
                right2IconView.setVisibility(View.INVISIBLE);
                msgNumView.setVisibility(View.INVISIBLE);
                break;

            //默认模式，只显示左图标
            case 10:
                leftIconView.setVisibility(View.VISIBLE);
                leftTextView.setVisibility(View.INVISIBLE);

                rightIconView.setVisibility(View.INVISIBLE);
                rightTextView.setVisibility(View.INVISIBLE);
                right2IconView.setVisibility(View.INVISIBLE);
                msgNumView.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }

    }

    //region 点击监听

    public void setOnRightClickListener(RightClickListener listener) {
        this.rightClickListener = listener;
    }

    public void setOnRight2ClickListener(Right2ClickListener listener) {
        this.right2ClickListener = listener;
    }

    public void setOnTitleClickListener(TitleClickListener listener) {
        this.titleClickListener = listener;
    }

    public void setOnTitleDoubleClickListener(TitleDoubleClickListener listener) {
        this.titleDoubleClickListener = listener;
        // Replaces titleView's click listener, so the single-click TitleClickListener stops
        // firing; lastClickTime is not reset here.
        if (titleView != null) {
            titleView.setOnClickListener(new MyTitleDoubleClickListener());
        }
    }

    public void setOnLeftClickListener(LeftClickListener listener) {
        this.leftClickListener = listener;
    }

    public class MyLeftClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            //有监听则回调，否则按leftAction关闭当前Activity
            if (leftClickListener != null) {
                leftClickListener.onLeftClick();
            } else {
                // Finishing happens only when leftAction is 0 and the context is a BaseActivity,
                // and the soft keyboard is hidden first using the clicked view's window token; any
                // other case does nothing.
                if (leftAction == 0 && context instanceof BaseActivity) {
                    //隐藏键盘
                    InputMethodManager inHideWdidget = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inHideWdidget != null)
                        inHideWdidget.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    ((BaseActivity) context).finish();
                }
            }
        }
    }

    public class MyRightClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            //若右侧一次点击事件被监听
            if (rightClickListener != null) {
                rightClickListener.onRightClick();
                // After the callback the badge is hidden, but only while both the right icon and
                // the badge are visible; a click on the right text does this too.
                if (rightIconView != null && rightIconView.getVisibility() == VISIBLE && msgNumView != null && msgNumView.getVisibility() == VISIBLE) {
                    msgNumView.setVisibility(INVISIBLE);
                }
            } else {
                switch (rightAction) {
                    default:
                        break;

                }
            }
        }
    }

    public class MyTitleClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            if (titleClickListener != null) {
                titleClickListener.onTitleClick();
            }
        }
    }

    public class MyTitleDoubleClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            //若标题双击事件被监听
            if (titleDoubleClickListener != null) {
                //两次点击间隔大于两秒时只记录时间
                long msExpel = System.currentTimeMillis() - lastClickTime;
                // A click more than 2000 ms after the stored time only records the time.
                // lastClickTime is reset after firing, so a further click starts a new pair.
                if (msExpel > 2000) {
                    lastClickTime = System.currentTimeMillis();
                    return;
                }

                // Example: clicks at t=10000 and t=11500. The first sees 10000 - 0 > 2000 and
                // stores 10000; the second sees 1500 ≤ 2000, so it resets the time and fires.
                lastClickTime = 0;
                titleDoubleClickListener.onTitleDoubleClick();
            }
        }
    }

    public class MyRight2ClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            //若右侧第二个按键点击事件被监听
            if (right2ClickListener != null) {
                right2ClickListener.onRight2Click();
            }
        }
    }

    public interface LeftClickListener {
        void onLeftClick();
    }

    public interface RightClickListener {
        void onRightClick();
    }

    public interface TitleDoubleClickListener {
        void onTitleDoubleClick();
    }

    public interface TitleClickListener {
        void onTitleClick();
    }

    public interface Right2ClickListener {
        void onRight2Click();
    }
    //endregion 点击监听

}
