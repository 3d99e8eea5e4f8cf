/*
 * Builds a bottom-anchored action sheet. The constructor inflates the sheet layout, styles the
 * title and cancel rows for either the rounded or the plain look, and creates a Dialog pinned to
 * the bottom-left of the screen. The fluent setters record title, item and cancel styling, while
 * addItem only queues Item records. Rows are not built until show() clears contentLayout and calls
 * addRoundedItems or addPlainItems. Each generated row reports clicks through the shared listener
 * fields and then dismisses the dialog, while the cancel row only dismisses it.
 */
package com.soldavan.android.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.R;
import com.soldavan.android.common.widget.superView.SuperTextView;

import app.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog {
    public interface ItemClickListener {
        /**
         * Receives the 1-based row position, so the first item reports 1.
         */
        public void onClick(int item);
    }

    public interface TextClickListener {
        /**
         * Called with the item's label and its 1-based row position.
         */
        public void onTextClick(String text, int position);
    }

    public interface TextSelectListener {
        public void onTextSelected(String text);
    }

    public interface ObjectSelectListener<T> {
        /**
         * Receives the element of objects at position - 1 together with the 1-based position; only
         * rows built by addPlainItems call it.
         */
        public void onObjectSelected(T t, int position);
    }

    /**
     * Set only by setTitle; in the rounded style it decides whether the first row gets top corners
     * or none.
     */
    public boolean hasTitle = false;
    public boolean roundedStyle = false;

    /**
     * Row height and horizontal padding in dp, converted to pixels when rows are built in show(),
     * so changes take effect at the next show().
     */
    public int itemHeight = 55;
    public int itemPadding = 10;

    public List<Item> items;
    /**
     * Optional payloads parallel to items; a plain row passes objects.get(position - 1) to
     * objectSelectListener only when this list's size equals the item count.
     */
    public List<Object> objects;

    public ScrollView scrollView;
    public LinearLayout contentLayout;
    public SuperTextView titleView;
    public View titleLine;
    public SuperTextView cancelView;

    public Dialog dialog;
    public Display display;
    public Resources resources;

    /**
     * Defaults that the short addItem overload copies into each Item at the moment it is called.
     */
    public int itemTextSize = 16;
    public int itemTextColor = Color.parseColor("#333333");

    public int cancelTextSize = 16;
    public int cancelTextColor = Color.parseColor("#333333");

    /**
     * Shared by every row and read at click time, so they can be assigned even after show().
     */
    public TextClickListener textClickListener;
    public TextSelectListener textSelectListener;
    public ObjectSelectListener objectSelectListener;

    public Context context;

    public ActionSheetDialog(Context context, boolean roundedStyle) {
        this.context = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            display = windowManager.getDefaultDisplay();
        }
        this.roundedStyle = roundedStyle;

        // get dialog_actionsheet view
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_actionsheet, null);
        // Makes the sheet at least as wide as the default display so it spans the screen.
        view.setMinimumWidth(display.getWidth());
        LinearLayout layout = view.findViewById(R.id.ll_root);
        scrollView = view.findViewById(R.id.sLayout_content);
        contentLayout = view.findViewById(R.id.lLayout_content);
        titleView = view.findViewById(R.id.txt_title);
        titleLine = view.findViewById(R.id.v_titleline);
        cancelView = view.findViewById(R.id.txt_cancel);
        view.findViewById(R.id.v_cancleline);

        // diaog default to disMiss
        cancelView.setOnClickListener(view1 -> {
            // The cancel row only dismisses the dialog; none of the selection listeners fire.
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

        // setcontent
        resources = context.getResources();

        // The rounded style insets the whole sheet by 8dp on each side and gives the title top
        // corners and the cancel row all corners; the plain style uses flat white backgrounds.
        if (roundedStyle) {
            // setcontent padding
            layout.setPadding(DisplayUtil.dipToPxTypedValue(8.0F), 0, DisplayUtil.dipToPxTypedValue(8.0F), 0);
            // tip
            titleView.setBackground(resources.getDrawable(R.drawable.shape_actionsheet_top_corner_normal));
            // cancel text
            cancelView.setBackground(resources.getDrawable(R.drawable.shape_actionsheet_all_corner_normal));
        } else {
            // tip
            titleView.setBackgroundColor(resources.getColor(R.color.white));
            // cancel text
            cancelView.setBackgroundColor(resources.getColor(R.color.white));
        }

        // define dialog
        dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // Anchoring bottom-left with zero x and y offsets places the sheet flush against the
            // bottom edge.
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
        }
    }

    /**
     * Must run before show() for hasTitle to change the rounded row backgrounds, because those are
     * chosen while rows are built.
     */
    public ActionSheetDialog setTitle(String title, int titleTextSize, int titleTextColor) {
        hasTitle = true;
        titleView.setVisibility(View.VISIBLE);
        titleLine.setVisibility(View.VISIBLE);
        titleView.setText(title);
        titleView.setTextSize(titleTextSize);
        titleView.setTextColor(titleTextColor);
        return this;
    }

    /**
     * Passes add and mult to setLineSpacing as the extra spacing and the multiplier.
     */
    public ActionSheetDialog setTitleLineSpacing(int add, int mult) {
        titleView.setLineSpacing(add, mult);
        return this;
    }

    public ActionSheetDialog setTitleLineVisible(boolean isVisible) {
        titleLine.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Changes the defaults only for items added afterwards through the short addItem overload;
     * items already queued keep their own color.
     */
    public ActionSheetDialog setItemTextColor(int textColor) {
        itemTextColor = textColor;
        return this;
    }

    public ActionSheetDialog setItemTextSize(int textSize) {
        itemTextSize = textSize;
        return this;
    }

    /**
     * Reuses cancelTextSize and cancelTextColor, which setCancelStyle does not update, so the
     * defaults always apply here.
     */
    public ActionSheetDialog setCancelText(String text) {
        setCancelStyle(text, cancelTextSize, cancelTextColor);
        return this;
    }

    public ActionSheetDialog setCancelStyle(String text, int textSize, int textColor) {
        cancelView.bindTextKey(text);
        cancelView.setTextSize(textSize);
        cancelView.setTextColor(textColor);
        return this;
    }

    /**
     * Uses itemTextSize and itemTextColor as they are at this moment.
     */
    public ActionSheetDialog addItem(String text, ItemClickListener listener) {
        addItem(text, itemTextSize, itemTextColor, listener);
        return this;
    }

    /**
     * The label is stored as text and as subText. The row is bound through bindTextKey, and
     * getText() returns the label.
     */
    public ActionSheetDialog addItem(String text, int textSize, int textColor,
                                     ItemClickListener listener) {
        // The list is created lazily, so items stays null until the first addItem and show() then
        // adds no rows.
        if (items == null) {
            items = new ArrayList<>();
        }
        Item item = new Item(text, textSize, textColor, listener);
        item.setSubText(text);
        items.add(item);
        return this;
    }

    /**
     * Chooses each row's background by its position so that the corners of the group line up with
     * the title above and the separate cancel row below.
     */
    public final void addRoundedItems() {
        if (items == null || items.size() <= 0) {
            return;
        }
        int size = items.size();

        // Item of more than 7 set the height
        if (size >= 7) {
            LayoutParams params = (LayoutParams) scrollView.getLayoutParams();
            params.height = display.getHeight() / 2;
            scrollView.setLayoutParams(params);
        }

        // add dialog_actionsheet Item
        for (int i = 1; i <= size; i++) {
            Item item = items.get(i - 1);
            String strItem = item.text;
            String subText = item.subText;
            int color = item.textColor;
            int textSize = item.textSize;
            ItemClickListener listener = item.listener;
            SuperTextView superTextView = new SuperTextView(context);
            // addItem always sets subText to the label, so bindTextKey is used unless that label
            // was null or empty.
            if (!TextUtils.isEmpty(subText)) {
                superTextView.bindTextKey(subText);
            } else {
                superTextView.setText(strItem);
            }
            superTextView.setTextSize(textSize);
            superTextView.setTextColor(color);
            superTextView.setGravity(Gravity.CENTER);

            // A value of 1 means a 1dp divider follows this row; the last row never gets one.
            int hasDivider = 0;
            // Three items with no title: row 1 gets top corners and a divider, row 2 no corners
            // and a divider, and row 3 bottom corners with no divider. With a title, rows 1 and 2
            // are both cornerless.
            if (size == 1) {
                if (hasTitle) {
                    superTextView.setBackgroundResource(R.drawable.selector_actionsheet_bottom_corner);
                } else {
                    superTextView
                            .setBackgroundResource(R.drawable.selector_actionsheet_all_corner);
                }
            } else {
                if (hasTitle) {
                    if (i >= 1 && i < size) {
                        hasDivider = 1;
                        superTextView
                                .setBackgroundResource(R.drawable.selector_actionsheet_no_corner);
                    } else {
                        hasDivider = 0;
                        superTextView
                                .setBackgroundResource(R.drawable.selector_actionsheet_bottom_corner);
                    }
                } else if (i == 1) {
                    hasDivider = 1;
                    superTextView.setBackgroundResource(R.drawable.selector_actionsheet_top_corner);
                } else if (i >= size) {
                    hasDivider = 0;
                    superTextView
                            .setBackgroundResource(R.drawable.selector_actionsheet_bottom_corner);
                } else {
                    hasDivider = 1;
                    superTextView
                            .setBackgroundResource(R.drawable.selector_actionsheet_no_corner);
                }
            }

            int height = DisplayUtil.dipToPx(context, itemHeight);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
            superTextView.setLayoutParams(layoutParams);

            superTextView.setPadding(DisplayUtil.dipToPx(context, itemPadding), 0,
                    DisplayUtil.dipToPx(context, itemPadding), 0);

            // Copied into an effectively final local so that the click handler captures this row's
            // 1-based position.
            int position = i;
            superTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // Callbacks fire in a fixed order (text click, text select, then the item's
                    // own listener) before the dialog is dismissed.
                    if (textClickListener != null) {
                        textClickListener.onTextClick(item.getText(), position);
                    }
                    if (textSelectListener != null) {
                        textSelectListener.onTextSelected(item.getText());
                    }
                    if (listener != null) {
                        listener.onClick(position);
                    }
                    // Dismissal comes after the callbacks, so a listener that throws leaves the
                    // dialog showing.
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            contentLayout.addView(superTextView);
            if (hasDivider != 0) {
                View line = new View(context);
                LayoutParams paramsLine = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dipToPx(context, 1.0F));
                line.setLayoutParams(paramsLine);
                line.setBackgroundColor(Color.parseColor("#f0f0f0"));
                contentLayout.addView(line);
            }
        }
    }

    /**
     * Builds flat rows on white with a divider between each pair. It is the only builder that
     * reports objects to objectSelectListener.
     */
    public final void addPlainItems() {
        if (items == null || items.size() <= 0) {
            return;
        }
        int size = items.size();

        // Item of more than 7 set the height
        if (size >= 7) {
            LayoutParams params = (LayoutParams) scrollView.getLayoutParams();
            params.height = display.getHeight() / 2;
            scrollView.setLayoutParams(params);
        }

        // add dialog_actionsheet Item
        for (int i = 1; i <= size; i++) {
            Item item = items.get(i - 1);
            String actionSheetItem = item.text;
            String subText = item.subText;
            int color = item.textColor;
            int textSize = item.textSize;
            ItemClickListener actionSheetItemClickListener = item.listener;
            SuperTextView superTextView = new SuperTextView(context);
            if (!TextUtils.isEmpty(subText)) {
                superTextView.bindTextKey(subText);
            } else {
                superTextView.setText(actionSheetItem);
            }
            superTextView.setTextSize(textSize);
            superTextView.setTextColor(color);
            superTextView.setGravity(Gravity.CENTER);
            superTextView.setBackgroundColor(resources.getColor(R.color.white));

            int height = DisplayUtil.dipToPx(context, itemHeight);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
            superTextView.setLayoutParams(layoutParams);

            superTextView.setPadding(DisplayUtil.dipToPx(context, itemPadding), 0,
                    DisplayUtil.dipToPx(context, itemPadding), 0);

            int position = i;
            superTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    // The payload is sent only when objects holds exactly one entry per item;
                    // otherwise this listener is skipped. For example, position 2 maps to
                    // objects.get(1).
                    if (objectSelectListener != null && objects != null && objects.size() == size) {
                        objectSelectListener.onObjectSelected(objects.get(position - 1), position);
                    }
                    if (textClickListener != null) {
                        textClickListener.onTextClick(item.getText(), position);
                    }
                    if (textSelectListener != null) {
                        textSelectListener.onTextSelected(item.getText());
                    }
                    if (actionSheetItemClickListener != null) {
                        actionSheetItemClickListener.onClick(position);
                    }
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            contentLayout.addView(superTextView);
            // Adds a divider after every row except the last, so three items get two dividers.
            if (i < size) {
                View line = new View(context);
                LayoutParams paramsLine = new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dipToPx(context, 1.0F));
                line.setLayoutParams(paramsLine);
                line.setBackgroundColor(Color.parseColor("#f0f0f0"));
                contentLayout.addView(line);
            }
        }
    }

    /**
     * Each call rebuilds the item views in contentLayout before showing.
     */
    public void show() {
        // Clearing first keeps repeated show() calls from appending duplicate rows, and items
        // added since the last show() are included.
        contentLayout.removeAllViews();
        if (roundedStyle) {
            addRoundedItems();
        } else {
            addPlainItems();
        }

        dialog.show();
    }

    /**
     * Defaults to the plain style.
     */
    public static ActionSheetDialog create(Context context) {
        return create(context, false);
    }

    public static ActionSheetDialog create(Context context, boolean roundedStyle) {
        return new ActionSheetDialog(context, roundedStyle);
    }

    /**
     * Holds the label, styling and listener captured when addItem ran; later changes to the item
     * defaults do not alter it.
     */
    public class Item<T> {
        public String text;
        public int textSize;
        public int textColor;
        /**
         * When non-empty it is shown through bindTextKey instead of as literal text.
         */
        public String subText;

        public ItemClickListener listener;

        public Item(String text, int textSize, int textColor, ItemClickListener listener) {
            this.textSize = textSize;
            this.text = text;
            this.textColor = textColor;
            this.listener = listener;
        }

        public void setSubText(String subText) {
            this.subText = subText;
        }

        public String getText() {
            return text;
        }
    }
}
