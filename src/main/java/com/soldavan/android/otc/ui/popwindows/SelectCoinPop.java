/*
 * Shows a dropdown of fiat currencies as radio buttons under an arrow-shaped frame, and reports a
 * changed choice over the EventBus. The constructor binds views with ButterKnife. populateCoins
 * then builds one RadioButton per currency row from the local database, tagged with its currency
 * id. showWithSelection records the current id, checks the matching button, sets the arrow from
 * the anchor's width, and adds a layout listener on the anchor that dismiss removes. Picking a
 * different currency posts 100000048 with its id and closes the window.
 */
package com.soldavan.android.otc.ui.popwindows;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCurrencynVo;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.widget.ArrowLayout;

import app.event.EventBus;
import app.util.DisplayUtil;
import app.i18n.StringResolver;

import java.util.List;

public class SelectCoinPop extends PopupWindow {

    @BindView(R2.id.arrowView)
    public ArrowLayout arrowView;
    @BindView(R2.id.radioGroup)
    public RadioGroup radioGroup;

    public Activity activity;
    public View anchorView;
    /**
     * Added to the anchor's view tree in showWithSelection and removed from it in dismiss.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Currency id of the current choice; null until showWithSelection sets it, and while empty a
     * checked button posts no event.
     */
    public String selectedCoinId;
    public Resources resources;

    public SelectCoinPop(Activity activity) {
        this.activity = activity;
        this.resources = activity.getResources();
        View mView = LayoutInflater.from(activity).inflate(R.layout.pop_selectcoin, null);
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setBackgroundDrawable(new ColorDrawable(66000000));
        setOutsideTouchable(true);
        setFocusable(true);
        // Must come before populateCoins, which adds buttons to radioGroup and so needs the bound
        // field.
        ButterKnife.bind(this, mView);

        populateCoins();
    }

    public final void populateCoins() {
        // A null result leaves the group empty and attaches no change listener.
        List<OtcCurrencynVo> list = BitZDataBase.getInstance().getOtcCurrencyDao().findAll();
        if (list != null) {
            for (OtcCurrencynVo vo : list) {
                // Example: currency id "5" with abbreviation "ABC" translates the key
                // currency_id_5_title and appends " (ABC)".
                String label = StringResolver.translate("currency_id_" + vo.getS_currency_id() + "_title") + " (" + vo.getAbbreviate() + ")";
                RadioButton button = new RadioButton(activity);
                // Every row is full width and 30 dp tall, converted to pixels.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dipToPxTypedValue(30.0F));
                button.setLayoutParams(params);
                button.setGravity(Gravity.CENTER);
                button.setButtonDrawable(null);
                // A unique generated id lets RadioGroup track the checked button and pass its id
                // to the listener below.
                button.setId(View.generateViewId());
                // The currency id is stored as the tag; the listener reads it back and
                // showWithSelection finds the button by it.
                button.setTag(vo.getS_currency_id());
                button.setText(label);
                button.setTextSize(14);
                button.setTextColor(resources.getColorStateList(R.color.selector_coin_text));
                // During construction selectedCoinId is still null, so this never checks a button
                // at that point.
                if (!TextUtils.isEmpty(selectedCoinId) && selectedCoinId.equals(vo.getS_currency_id())) {
                    button.setChecked(true);
                }
                radioGroup.addView(button);
            }
            radioGroup.setOnCheckedChangeListener((group, i) -> {
                RadioButton radioButton = group.findViewById(i);
                if (radioButton != null) {
                    String idFlag = (String) radioButton.getTag();
                    // An event is posted only when a previous choice exists and differs from the
                    // new tag. Checking the current currency again, or any check while
                    // selectedCoinId is empty, is only tracked.
                    if (!TextUtils.isEmpty(selectedCoinId) && !TextUtils.isEmpty(idFlag)
                            && !selectedCoinId.equals(idFlag)) {
                        selectedCoinId = idFlag;
                        EventBus.getInstance().post(100000048, idFlag);
                        dismiss();
                    }

                }
                // Runs on every change, including changes made by setChecked in code.
                SensorsDataAutoTrackHelper.trackRadioGroup(group, i);
            });
        }
    }

    //show the PopUp win
    public void showWithSelection(View parent, String selectedId) {
        // An empty id returns before anything is selected or shown.
        if (TextUtils.isEmpty(selectedId)) {
            return;
        }
        // Stored before setChecked below, so the listener that call fires sees an equal id and
        // posts nothing.
        selectedCoinId = selectedId;
        RadioButton button = radioGroup.findViewWithTag(selectedCoinId);
        if (button != null) {
            button.setChecked(true);
        }
        anchorView = parent;
        // Example: a 120 px anchor on a screen where 4 dp is 8 px passes 120 and 112.
        arrowView.setArrowParams(parent.getWidth(), parent.getWidth() - DisplayUtil.dipToPxGlobal(4.0F));
        // Reapplies the offset whenever the anchor's tree lays out again, so it follows later
        // changes in anchor width; the null check covers arrowView having been cleared by unbind.
        layoutListener = () -> {
            ArrowLayout arrowLayout = arrowView;
            if (arrowLayout != null) {
                arrowLayout.setmArrowOffset(parent.getWidth() - DisplayUtil.dipToPxGlobal(4.0F));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(parent);
        };
        parent.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Shown only after the selection and arrow are set up, directly below the anchor.
        showAsDropDown(parent);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Uses the anchor and listener saved by showWithSelection, so the anchor stops calling the
        // arrow update once the window is gone.
        anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }

}
