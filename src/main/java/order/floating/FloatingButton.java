package order.floating;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;

import app.util.DisplayUtil;

/**
 * A round button floating over the bottom-right corner of a FrameLayout (an activity's content
 * view or a screen's container): the buy/sell switch on the OTC home, and the chat and phone
 * buttons on an order's details. The chat button carries a badge with the unread message count.
 * The button view is made once per parent and type (see FloatingButtonFactory); this class only
 * drives it.
 */
public class FloatingButton {

    public static final int TYPE_SWITCH = 1;
    public static final int TYPE_MESSAGE = 2;
    public static final int TYPE_PHONE = 3;

    public final int type;
    public final FrameLayout buttonView;
    public final TextView badgeView;

    public FloatingButton(int type, FrameLayout buttonView) {
        this.type = type;
        this.buttonView = buttonView;
        this.badgeView = buttonView.findViewWithTag(badgeTag(type));
    }

    static String viewTag(int type) {
        return "floating_button_" + type;
    }

    static String badgeTag(int type) {
        return "floating_button_badge_" + type;
    }

    /**
     * Builds the button view of a type: a 48dp circle at the bottom right of the parent, the phone
     * button stacked above the chat button.
     */
    static FrameLayout createView(Context context, int type) {
        int size = DisplayUtil.dipToPx(context, 48);
        int margin = DisplayUtil.dipToPx(context, 16);

        FrameLayout button = new FrameLayout(context);
        button.setTag(viewTag(type));
        button.setBackgroundResource(R.drawable.bg_otc_floating_button);
        button.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        params.rightMargin = margin;
        // The phone button sits one button and one gap above the chat button.
        params.bottomMargin = type == TYPE_PHONE ? margin * 2 + size : margin;
        button.setLayoutParams(params);

        if (type == TYPE_SWITCH) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(R.mipmap.trans_white);
            icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            button.addView(icon, new FrameLayout.LayoutParams(size / 2, size / 2, Gravity.CENTER));
        } else {
            SuperTextView label = new SuperTextView(context);
            label.setTextColor(context.getResources().getColor(R.color.white));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            label.setGravity(Gravity.CENTER);
            label.bindTextKey(type == TYPE_MESSAGE ? "Chat" : "otc_call");
            button.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }

        if (type == TYPE_MESSAGE) {
            int badgeSize = DisplayUtil.dipToPx(context, 16);
            TextView badge = new TextView(context);
            badge.setTag(badgeTag(type));
            badge.setBackgroundResource(R.drawable.bg_otc_floating_badge);
            badge.setTextColor(context.getResources().getColor(R.color.white));
            badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            badge.setGravity(Gravity.CENTER);
            badge.setVisibility(View.GONE);
            button.addView(badge, new FrameLayout.LayoutParams(badgeSize, badgeSize, Gravity.TOP | Gravity.END));
        }
        return button;
    }

    public void setClickListener(View.OnClickListener listener) {
        buttonView.setOnClickListener(listener);
    }

    /**
     * Takes the button off the screen (it stays in its parent, so a later create() finds it).
     */
    public void hide() {
        buttonView.setVisibility(View.GONE);
    }

    /**
     * Shows the unread count on the chat button's badge: none for 0 (or null), "99+" above 99.
     */
    public void update(Integer count) {
        if (badgeView == null) {
            return;
        }
        if (count == null || count <= 0) {
            badgeView.setVisibility(View.GONE);
        } else {
            badgeView.setText(count > 99 ? "99+" : String.valueOf(count));
            badgeView.setVisibility(View.VISIBLE);
        }
    }
}
