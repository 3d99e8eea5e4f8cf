/*
 * Builds a filter panel for history searches. Its visible fields depend on the drawerMode
 * attribute (0 to 4), and its layout depends on drawerTheme. The constructor reads both attributes
 * and inflates one of two layouts into this frame. initView then records the current time, caches
 * the views, attaches the radio and button listeners, and shows or hides fields for the mode. The
 * radio listeners keep the chosen filters in shared fields, and the search button reads these
 * together with the two pair inputs and hands them to every registered listener; resetSearch puts
 * fields and controls back to the defaults of the mode.
 */
package com.soldavan.bitz.account.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.widget.XRadioGroup;
import com.soldavan.android.common.widget.superView.SuperEditText;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.exchange.widget.HistoryMarketKindLayout;

import app.i18n.StringResolver;

import java.util.List;

public class SearchDrawerLayout extends FrameLayout{
    public interface OnModeDealHisListener{
        void onDealSearch(String startTime, String coin1, String coin2, String direction, int hideOrder);
    }

    public void setOnModeDealHisListener(OnModeDealHisListener onModeDealHisListener) {
        dealHisListener = onModeDealHisListener;
    }

    public interface OnModeDistriHisListener{
        void onDistriSearch(String coin, String startTime);
    }

    public void setOnModeDistriHisListener(OnModeDistriHisListener onModeDistriHisListener) {
        distriHisListener = onModeDistriHisListener;
    }

    public interface OnModeOpenTrustListener{
        void onOpenTrustSearch(String coin1, String coin2, String direction);
    }

    public void setOnModeOpenTrustListener(OnModeOpenTrustListener onModeOpenTrustListener) {
        openTrustListener = onModeOpenTrustListener;
    }

    public interface OnModePlanTrustHisListener{
        void onPlanTrustSearch(String startTime, String coin1, String coin2, String direction, int hideOrder, String condition);
    }

    public void setOnModePlanTrustHisListener(OnModePlanTrustHisListener onModePlanTrustHisListener) {
        planTrustHisListener = onModePlanTrustHisListener;
    }

    public SuperEditText coinEdit;
    public SuperEditText tradingObjectEdit;
    public RadioGroup directionGroup;
    public RadioGroup hideOrderGroup;
    public RadioGroup condiGroup;
    public RadioButton allDealRadio,showRadio,allDateRadio,oneWeekRadio,oneMonthRadio,fadeRadio;
    public TextView searchButton;
    public TextView resetButton;
    public TextView dateText;
    public TextView coinPairText;
    public TextView directionText;
    public SuperTextView coinLabel;
    public SuperTextView tradingObjectSelect;
    public View contentView;
    /**
     * Seconds since the epoch, taken once in initView. Every start time, including later radio
     * choices and resets, is computed from this value, so it does not advance while the panel
     * lives.
     */
    public long currentTime;
    public LinearLayout coinPairLayout;
    public LinearLayout hideOrderLayout;
    public LinearLayout condiLayout;
    /**
     * The pair last given to setDefaultPairName, in base_quote form; resetSearch refills the pair
     * inputs from it.
     */
    public String defaultPair;
    /**
     * hideOrderType is 1 when rb_hide is checked and 2 when rb_show is checked; it starts at 2.
     */
    public int mode = 0,hideOrderType = 2;
    /**
     * startTime holds epoch seconds as a string, or an empty string for all dates. direction is
     * null, "1" or "2", and condition is null, "1", "2" or "3", as the radio listeners set them.
     */
    public String startTime,direction,condition;
    /**
     * Default look-back in seconds: 30 days is 2,592,000. Mode 1 changes it to 7 days, which is
     * 604,800.
     */
    public long timeSpan = 30*24*60*60;
    public OnModeDealHisListener dealHisListener;
    public OnModeDistriHisListener distriHisListener;
    public OnModeOpenTrustListener openTrustListener;
    public OnModePlanTrustHisListener planTrustHisListener;
    public XRadioGroup dateGroup;

    public SearchDrawerLayout(Context context) {
        this(context,null);
    }

    public SearchDrawerLayout(Context context, AttributeSet attrs){
        this(context,attrs,-1);
    }

    /**
     * Theme 0, which is also the value when attrs is absent, selects the black layout, and any
     * other theme selects the regular one. With attachToRoot true, inflate returns this frame, so
     * contentView is this view itself.
     */
    public SearchDrawerLayout(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.soldavan.bitz.R.styleable.SearchDrawerLayout);
        mode = typedArray.getInteger(com.soldavan.bitz.R.styleable.SearchDrawerLayout_drawerMode,0);
        int theme = typedArray.getInteger(com.soldavan.bitz.R.styleable.SearchDrawerLayout_drawerTheme,0);
        if(theme == 0){
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_searchdrawer_black,this,true);
        }else{
            contentView = LayoutInflater.from(context).inflate(R.layout.layout_searchdrawer,this,true);
        }
        typedArray.recycle();
        initView();
    }

    /**
     * The order matters here. currentTime must be set before startTime is derived from it, and
     * findView must run before bindListener and the mode setup, which both use the cached views.
     * Example: with currentTime 3,000,000 the default startTime is "408000", from 3,000,000 -
     * 2,592,000.
     */
    public final void initView(){
        currentTime = System.currentTimeMillis()/1000;
        startTime = String.valueOf(currentTime-timeSpan);
        findView();
        bindListener();
        // Mode 0 adds the hide-order row, and 1 preselects one week and hides the coin field. Mode
        // 2 hides both coin and date, 3 selects all dates and shows the coin field instead of pair
        // and direction, and 4 adds the condition row. Unknown modes behave like 0.
        switch (mode){
            case 0:
                showHideOrder();
                break;
            case 1:
                selectWeekAndHideCoin();
                break;
            case 2:
                hideCoinAndDate();
                break;
            case 3:
                allDateRadio.setChecked(true);
                showCoinOnly();
                break;
            case 4:
                showCondition();
                break;
            default:
               showHideOrder();
                break;
        }
    }

    /**
     * Used by mode 2. The date group is hidden, so that mode's searches keep the 30-day startTime
     * computed in initView.
     */
    public final void hideCoinAndDate() {
        coinLabel.setVisibility(GONE);
        coinEdit.setVisibility(GONE);
        dateText.setVisibility(GONE);
        dateGroup.setVisibility(GONE);
    }

    // restores the default filter values of the current mode
    public final void resetSearch() {
        // Only fields and controls are reset; no search listener is called, so results change on
        // the next search click. currentTime is not refreshed, so mode 1 gives currentTime -
        // 604,800 again.
        switch (mode){
            case 0:
                timeSpan = 30*24*60*60;
                startTime = String.valueOf(currentTime-timeSpan);
                oneMonthRadio.setChecked(true);
                showRadio.setChecked(true);
                allDealRadio.setChecked(true);
                direction = null;
                hideOrderType = 2;
                if(!TextUtils.isEmpty(defaultPair)){
                    // defaultPair must contain "_": "btc_usdt" puts "BTC" in the edit and "USDT"
                    // in the selector, while a value without "_" leaves pair[1] out of range.
                    String[] pair = defaultPair.split("_");
                    tradingObjectEdit.setText(pair[0].toUpperCase());
                    tradingObjectSelect.setTextValue(pair[1].toUpperCase());
                }else{
                    tradingObjectEdit.setText("");
                    tradingObjectSelect.bindTextKey("allMarkets");
                }
                break;
            case 1:
                timeSpan = 7*24*60*60;
                startTime = String.valueOf(currentTime-timeSpan);
                oneWeekRadio.setChecked(true);
                showRadio.setChecked(true);
                allDealRadio.setChecked(true);
                direction = null;
                hideOrderType = 2;
                break;
            case 2:
                allDealRadio.setChecked(true);
                direction = null;
                hideOrderType = 2;
                if(!TextUtils.isEmpty(defaultPair)){
                    String[] pair = defaultPair.split("_");
                    tradingObjectEdit.setText(pair[0].toUpperCase());
                    tradingObjectSelect.setTextValue(pair[1].toUpperCase());
                }else{
                    tradingObjectEdit.setText("");
                    tradingObjectSelect.bindTextKey("allMarkets");
                }
                break;
            case 3:
                // Modes 3 and 4 reset to all dates, which is an empty startTime, and return the
                // coin field to the AllCoin key text.
                startTime = "";
                allDateRadio.setChecked(true);
                coinEdit.setText("");
                coinEdit.bindTextKey("AllCoin");
                break;
            case 4:
                startTime = "";
                allDateRadio.setChecked(true);
                coinEdit.setText("");
                coinEdit.bindTextKey("AllCoin");
                condition = null;
                condiGroup.check(R.id.rb_condiAll);
                break;
        }
        // This block runs after every mode, including 3 and 4. The pair inputs are always refilled
        // from defaultPair, or set to the all-markets text when none was stored.
        if(!TextUtils.isEmpty(defaultPair)){
            String[] pair = defaultPair.split("_");
            tradingObjectEdit.setText(pair[0].toUpperCase());
            tradingObjectSelect.setTextValue(pair[1].toUpperCase());
        }else{
            tradingObjectEdit.setText("");
            tradingObjectSelect.bindTextKey("allMarkets");
        }
    }

    public final void selectWeekAndHideCoin() {
        oneWeekRadio.setChecked(true);
        timeSpan = 7*24*60*60;
        startTime = String.valueOf(currentTime-timeSpan);
        coinLabel.setVisibility(GONE);
        coinEdit.setVisibility(GONE);
    }

    /**
     * Used by mode 3. It shows the all-dates and fadeRadio options and hides the pair and
     * direction rows, so the coin field and the date are the inputs left.
     */
    public final void showCoinOnly() {
        allDateRadio.setVisibility(VISIBLE);
        fadeRadio.setVisibility(VISIBLE);
        coinPairText.setVisibility(GONE);
        coinPairLayout.setVisibility(GONE);
        directionText.setVisibility(GONE);
        directionGroup.setVisibility(GONE);
        coinLabel.setVisibility(VISIBLE);
        coinEdit.setVisibility(VISIBLE);
    }

    public final void showHideOrder() {
        hideOrderLayout.setVisibility(VISIBLE);
    }

    public final void showCondition() {
        condiLayout.setVisibility(VISIBLE);
    }

    /**
     * The search click collects the current filters and calls each non-null listener in turn. When
     * several listeners are registered, one click triggers several searches.
     */
    public final void bindListener(){
        dateGroup.setOnCheckedChangeListener(new DateCheckedListener());
        directionGroup.setOnCheckedChangeListener(new DirectionCheckedListener());
        hideOrderGroup.setOnCheckedChangeListener(new HideOrderCheckedListener());
        condiGroup.setOnCheckedChangeListener(new CondiCheckedListener());
        searchButton.setOnClickListener(v -> {
            // The all-markets label in the selector is translated text, so it is compared with the
            // translation and sent on as an empty string.
            String coinPair2 = tradingObjectSelect.getText().toString();
            if(StringResolver.translate("allMarkets").equals(coinPair2)){
                coinPair2 = "";
            }
            if(distriHisListener != null){
                distriHisListener.onDistriSearch(coinEdit.getText().toString(),startTime);
            }
            if(openTrustListener != null){
                // Pair parts are lowercased before they are passed on; startTime, direction and
                // condition go out exactly as the radio listeners left them.
                openTrustListener.onOpenTrustSearch(tradingObjectEdit.getText().toString().toLowerCase(),coinPair2.toLowerCase(),direction);
            }
            if(dealHisListener != null){
                dealHisListener.onDealSearch(startTime,tradingObjectEdit.getText().toString().toLowerCase(),coinPair2.toLowerCase(),direction,hideOrderType);
            }
            if(planTrustHisListener != null){
                planTrustHisListener.onPlanTrustSearch(startTime,tradingObjectEdit.getText().toString().toLowerCase(),coinPair2.toLowerCase(),direction,hideOrderType,condition);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        resetButton.setOnClickListener(v -> {
            resetSearch();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tradingObjectSelect.setOnClickListener(v -> {
            showMarketPop();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Every id must exist in both searchdrawer layouts; otherwise the field stays null and the
     * later calls on it throw.
     */
    public final void findView() {
        if(contentView != null){
            allDateRadio = contentView.findViewById(R.id.radio_btn_all);
            RadioButton oneDayRadio = contentView.findViewById(R.id.radio_btn_one_day);
            oneWeekRadio = contentView.findViewById(R.id.radio_btn_one_week);
            oneMonthRadio = contentView.findViewById(R.id.radio_btn_one_month);
            RadioButton threeMonthRadio = contentView.findViewById(R.id.radio_btn_three_month);
            fadeRadio = contentView.findViewById(R.id.rb_fade);
            coinLabel = contentView.findViewById(R.id.tv_coin);
            coinEdit = contentView.findViewById(R.id.et_coin);
            dateText = contentView.findViewById(R.id.tv_date);
            coinPairText = contentView.findViewById(R.id.tv_coinPair);
            directionText = contentView.findViewById(R.id.tv_direction);
            coinPairLayout = contentView.findViewById(R.id.ll_coinPair);
            dateGroup = contentView.findViewById(R.id.rg_date);
            directionGroup = contentView.findViewById(R.id.rg_direction);
            tradingObjectEdit = contentView.findViewById(R.id.edit_trading_object);
            tradingObjectSelect = contentView.findViewById(R.id.select_trading_object);
            allDealRadio = contentView.findViewById(R.id.radio_btn_all_deal);
            RadioButton buyRadio = contentView.findViewById(R.id.radio_btn_buy);
            RadioButton sellRadio = contentView.findViewById(R.id.radio_btn_sell);
            hideOrderLayout = contentView.findViewById(R.id.ll_hideOrder);
            hideOrderGroup = contentView.findViewById(R.id.rg_hideOrder);
            RadioButton hideRadio = contentView.findViewById(R.id.rb_hide);
            showRadio = contentView.findViewById(R.id.rb_show);
            condiGroup = contentView.findViewById(R.id.rg_condi);
            condiLayout = contentView.findViewById(R.id.ll_condi);
            resetButton = contentView.findViewById(R.id.btn_search_reset);
            searchButton = contentView.findViewById(R.id.btn_search);
        }
    }

    public class DateCheckedListener implements XRadioGroup.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(XRadioGroup group, int checkedId) {
            // Offsets are seconds back from currentTime. With currentTime 10,000,000, one day
            // gives "9913600", one week "9395200" and one month "7408000". Three months gives
            // "2224000", from 10,000,000 - 7,776,000. All dates gives an empty string, and
            // timeSpan is not updated here.
            switch (checkedId) {
                case R.id.radio_btn_all:
                    startTime = "";
                    break;
                case R.id.radio_btn_one_day:
                    startTime = String.valueOf(currentTime-24*60*60);
                    break;
                case R.id.radio_btn_one_week:
                    startTime = String.valueOf(currentTime-7*24*60*60);
                    break;
                case R.id.radio_btn_one_month:
                    startTime = String.valueOf(currentTime-30*24*60*60);
                    break;
                case R.id.radio_btn_three_month:
                    startTime = String.valueOf(currentTime-3*30*24*60*60);
                    break;
            }
        }
    }

    public class DirectionCheckedListener implements RadioGroup.OnCheckedChangeListener {

        @Override
        @SensorsDataInstrumented
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // All maps to null, buy to "1" and sell to "2"; any other id leaves direction
            // unchanged. The change is then reported to the tracker.
            switch (i) {
                case R.id.radio_btn_all_deal:
                    direction = null;
                    break;
                case R.id.radio_btn_buy:
                    direction = "1";
                    break;
                case R.id.radio_btn_sell:
                    direction = "2";
                    break;
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
        }
    }

    public class HideOrderCheckedListener implements RadioGroup.OnCheckedChangeListener {
        @SensorsDataInstrumented
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Any other id leaves hideOrderType as it was.
            if(i == R.id.rb_hide){
                hideOrderType = 1;
            }else if(i == R.id.rb_show){
                hideOrderType = 2;
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
        }
    }
    public class CondiCheckedListener implements RadioGroup.OnCheckedChangeListener {
        @SensorsDataInstrumented
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // All conditions maps to null, and the other three options map to "1", "2" and "3";
            // other ids keep the previous value.
            switch (i){
                case R.id.rb_condiAll:
                    condition = null;
                    break;
                case R.id.rb_tri:
                    condition = "1";
                    break;
                case R.id.rb_unTri:
                    condition = "2";
                    break;
                case R.id.rb_canceled:
                    condition = "3";
                    break;
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
        }
    }

    /**
     * An empty name leaves defaultPair unchanged and shows the AllCoin and allMarkets key texts,
     * so a later reset still uses an earlier pair if one was set. A non-empty name needs "_", as
     * in resetSearch.
     */
    public void setDefaultPairName(String defaultPair){
        if(!TextUtils.isEmpty(defaultPair)){
            this.defaultPair = defaultPair;
            String[] pair = defaultPair.split("_");
            tradingObjectEdit.setText(pair[0].toUpperCase());
            tradingObjectSelect.setText(pair[1].toUpperCase());
        }else{
            tradingObjectEdit.bindTextKey("AllCoin");
            tradingObjectSelect.bindTextKey("allMarkets");
        }
    }

    /**
     * Builds a new dropdown on every call, listing the active pair names read synchronously from
     * the database. The first entry of that list is overwritten with the translated all-markets
     * label, which the search click turns back into an empty string. Picking an entry writes it
     * into the selector and closes the popup. With a null or empty list, the popup still opens and
     * shows the inflated layout's own content.
     */
    public void showMarketPop(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_history_order_type, null);
        final PopupWindow popupWindow = new PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        LinearLayout ll_content = view.findViewById(R.id.ll_market_content);
        List<String> list = BitZDataBase.getInstance().getPairQueueDao().getActiveNames();
        if (list != null && list.size() > 0) {
            list.set(0,StringResolver.translate("allMarkets"));
            ll_content.removeAllViews();
            for(int i=0; i<list.size(); i++){
                HistoryMarketKindLayout layout = new HistoryMarketKindLayout(getContext());
                layout.setText(list.get(i));
                // A copy of the index that the lambda can capture, since the loop variable changes
                // and cannot be captured.
                int position = i;
                layout.setOnClickListener(v -> {
                    tradingObjectSelect.setText(list.get(position));
                    popupWindow.dismiss();
                });
                ll_content.addView(layout);
            }
        }
        // Anchored below the selector and shifted 20 px right and 10 px down.
        popupWindow.showAsDropDown(tradingObjectSelect,20,10);
    }
}
