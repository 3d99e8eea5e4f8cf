/*
 * Slides in a side popup that collects OTC listing filters: payment methods, a coin, an amount and
 * a trusted-business checkbox. Every change pushes a token into one emitter. The stream debounces
 * for 300 ms and then runs trackFilter on the UI thread, which posts all current criteria on the
 * EventBus. The caller answers through updateResultCount. Callers construct the popup (views are
 * bound, then setupViews runs), set the coin with selectCoin and setLabels, then call showPopup.
 * The popup dims the activity window while shown, and its dismiss listener restores the alpha and
 * removes the layout listener that showPopup added.
 */
package com.soldavan.android.otc.ui.popwindows;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCoinListVo;
import com.soldavan.android.common.data.local.database.bean.otc.OtcCurrencynVo;
import com.soldavan.android.common.data.local.database.bean.otc.OtcPaymentVo;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperEditText;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.adapter.FilterPaymentAdapter;

import app.util.ToastUtil;
import app.util.DisplayUtil;
import app.i18n.StringResolver;
import app.otc.ui.adapter.CoinFilterAdapter;
import app.locale.LocaleManager;
import app.event.EventBus;
import app.account.session.UserSession;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * description:filter pay type
 */
public class FilterPop extends PopupWindow {
    /**
     * These view fields are filled by FilterPop_ViewBinding when ButterKnife.bind runs in the
     * constructor, and set back to null by its unbind.
     */
    @BindView(R2.id.btn_result)
    public SuperButton btnResult;
    @BindView(R2.id.ll_business)
    public LinearLayout llBusiness;
    @BindView(R2.id.et_input)
    public SuperEditText etInput;
    @BindView(R2.id.checkbox)
    public AppCompatCheckBox checkBox;
    @BindView(R2.id.fl_top)
    public FrameLayout flTop;
    @BindView(R2.id.rcv_payment)
    public RecyclerView rcvPayment;
    @BindView(R2.id.rcv_coin)
    public RecyclerView rcvCoin;
    @BindView(R2.id.tv_hopeTrade)
    public SuperTextView tvHopeTrade;
    @BindView(R2.id.btn_reset)
    public SuperButton btnReset;
    @BindView(R2.id.tv_coin_name)
    public SuperTextView tvCoinName;

    public Activity activity;
    /**
     * Captured when the Observable in setupViews is subscribed. Each filter change calls
     * onNext(1); the value is ignored and only the timing of calls matters to the debounce.
     */
    public ObservableEmitter<Integer> emitter;

    public FilterPaymentAdapter paymentAdapter;
    public CoinFilterAdapter coinAdapter;

    public List<OtcPaymentVo> paymentList;
    public List<OtcCurrencynVo> coinList;

    /**
     * Coin label passed to coinAdapter.selectCoin; it is set by setLabels and by the reset button.
     */
    public String selectedLabel;//选择的币种


    public View contentView;
    public View decorView;

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Screen y of the content view, refreshed by layoutListener on every global layout. Payment
     * and coin selections do not emit while it is negative.
     */
    public int windowTop = 0;

    /**
     * Starts true; layoutListener sets it to false once windowTop is 0 or less. It gates
     * text-driven emits and is sent along in trackFilter.
     */
    public boolean windowVisible = true;

    /**
     * Set by showPopup. When afterTextChanged reaches its final emit check but cannot emit (flag
     * set, window not visible, or no emitter), it clears the flag instead of emitting. Text
     * without a decimal point emits earlier and never reaches that check.
     */
    public boolean textChanging = true;
    /**
     * Number of decimal digits allowed in the amount field; set by selectCoin and 0 until a coin
     * is found.
     */
    public int accuracy;
    public String moneyLabel;

    public String coinCode;
    public String coinNameUpper;

    public InputMethodManager inputMethod;


    /**
     * View binding has to come before setupViews, because setupViews configures checkBox, the two
     * RecyclerViews and etInput. Being focusable lets the EditText receive input, and being
     * outside-touchable lets a touch outside the popup dismiss it.
     */
    public FilterPop(Activity activity) {
        this.activity = activity;
        this.decorView = activity.getWindow().getDecorView();
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_search, null);
        setContentView(contentView);

        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.FilterAnimStyle);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setBackgroundDrawable(new ColorDrawable(66000000));
        setOutsideTouchable(true);
        setFocusable(true);
        ButterKnife.bind(this, contentView);
        setupViews();

        // Hides the keyboard on any touch inside the popup; returning false lets the touch
        // continue to its normal handling.
        setTouchInterceptor((v, event) -> {

            if (inputMethod == null) {
                inputMethod = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            }

            if (inputMethod != null && etInput != null) {
                inputMethod.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
            }

            return false;
        });
    }


    /**
     * The close and result buttons both only dismiss, because filters have already been applied
     * while the user edited them. Reset clears every criterion and emits once.
     */
    @OnClick({R2.id.iv_close, R2.id.btn_reset, R2.id.btn_result})
    @SensorsDataInstrumented
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.btn_reset) {

            paymentAdapter.resetSelection();

            // The default coin label after reset depends on whether the app language is "zh".
            if (LocaleManager.getInstance().getLanguage().equals("zh")) {
                selectedLabel = "2";
            } else {
                selectedLabel = "1";
            }
            coinAdapter.selectCoin(selectedLabel);

            // Clearing the text and the checkbox can also emit through their own listeners; the
            // 300 ms debounce merges those emits with the one below into a single trackFilter
            // call.
            etInput.setText("");
            checkBox.setChecked(false);

            if (emitter != null) {
                emitter.onNext(1);
            }
        } else if (id == R.id.btn_result) {

            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Called once from the constructor. It wires the emitter stream, the dismiss cleanup, the
     * layout listener, both selection grids and the amount watcher.
     */
    public final void setupViews() {
        // RxJava's debounce delivers on its own timer thread, hence the runOnUiThread hop before
        // touching views in trackFilter.
        Observable.<Integer>create(emitter -> this.emitter = emitter)
                .debounce(300, TimeUnit.MILLISECONDS)
                .subscribe(integer -> {
                    activity.runOnUiThread(() -> trackFilter());
                });

        // Undoes what showPopup set up: the keyboard, the layout listener, the expanded coin grid
        // and the 0.6 window alpha.
        setOnDismissListener(() -> {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null && etInput != null) {
                //隐藏软键盘
                imm.hideSoftInputFromWindow(etInput.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            }

            //remove global layout listener
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

            coinAdapter.setExpand(false);

            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1.0f;
            activity.getWindow().setAttributes(lp);
        });

        // Registered in showPopup. When the content view's top reaches y 0 or above the screen
        // top, it marks the window as not visible and requests one filter pass.
        layoutListener = () -> {
            int[] outside = new int[2];
            contentView.getLocationOnScreen(outside);
            windowTop = outside[1];
            if (windowTop <= 0) {
                windowVisible = false;
                if (emitter != null) {
                    emitter.onNext(1);
                }
            }
        };

        checkBox.setText(StringResolver.translate("otc_trusted_business"));

        // Both grids are built only when the local database returns a list, so paymentAdapter and
        // coinAdapter stay null otherwise.
        paymentList = BitZDataBase.getInstance().getOtcPaymentDao().loadAll();
        if (paymentList != null) {
            paymentAdapter = new FilterPaymentAdapter(paymentList);
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            paymentAdapter.setOnPaymentSelectListener(map -> {
                if (windowTop < 0) return;
                if (emitter != null) {
                    emitter.onNext(1);
                }
            });

            // A zero change duration stops the change cross-fade on each item rebind when a
            // selection toggles.
            rcvPayment.getItemAnimator().setChangeDuration(0L);
            rcvPayment.setLayoutManager(layoutManager);
            rcvPayment.setAdapter(paymentAdapter);
            rcvPayment.addItemDecoration(new GridSpacingDecoration());
        }

        coinList = BitZDataBase.getInstance().getOtcCurrencyDao().findAll();
        if (coinList != null) {
            coinAdapter = new CoinFilterAdapter(activity, coinList);
            coinAdapter.setOnCoinSelectListener(vo -> {

                // The shown coin label follows the selection even when the emit below is skipped.
                tvCoinName.setText(vo.getAbbreviate());

                if (windowTop < 0) return;
                if (emitter != null) {
                    emitter.onNext(1);
                }
            });
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
            rcvCoin.getItemAnimator().setChangeDuration(0L);
            rcvCoin.setLayoutManager(layoutManager);
            rcvCoin.setAdapter(coinAdapter);
            rcvCoin.addItemDecoration(new GridSpacingDecoration());
        }

        // Normalizes the amount as it is typed, using examples below. Any edit made to s inside
        // afterTextChanged calls this watcher again, so each rule is applied to the corrected text
        // on the next pass.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String amount = s.toString();
                if (!amount.isEmpty()) {
                    // Drops a leading zero unless it is followed by the point: "05" becomes "5"
                    // and "00.5" becomes "0.5", while "0.5" and a lone "0" are left as they are.
                    if (amount.startsWith("0") && amount.indexOf(".") != 1 && s.length() > 1) {
                        //删除第一位数
                        s.delete(0, 1);
                        int position = s.length();
                        etInput.setSelection(position); //将光标移动最后面
                    } else if (amount.startsWith(".")) {
                        s.insert(0, "0");
                        etInput.setSelection(s.length()); //将光标移动最后面
                    } else {
                        int solt = amount.indexOf(".");

                        // No decimal point means there is no precision to enforce; this path emits
                        // without checking textChanging.
                        if (solt <= 0) {
                            if (windowVisible && emitter != null)
                                emitter.onNext(1);
                            return;
                        }

                        // Trims one character past the allowed decimals. With accuracy 2, "1.234"
                        // has solt 1 and 5 - 1 = 4 > 3, so index 4 is deleted, giving "1.23".
                        if ((s.length() - solt) > accuracy + 1) {
                            s.delete(accuracy + solt + 1, accuracy + solt + 2);
                            etInput.setSelection(s.length()); //将光标移动最后面
                        }
                    }
                }
                if (!textChanging && windowVisible && emitter != null) {
                    emitter.onNext(1);
                } else
                    textChanging = false;

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * Spacing for the three-column grids: columns 0 and 1 get a 4 dp right gap and the last column
     * none, e.g. position 5 gives 5 % 3 = 2 and no gap. Every item gets a 15 dp bottom gap.
     */
    public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildLayoutPosition(view) % 3;
            if (position == 0 || position == 1)
                outRect.right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, activity.getResources().getDisplayMetrics());
            else
                outRect.right = 0;

            outRect.bottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, activity.getResources().getDisplayMetrics());
        }
    }


    /**
     * coinCode is stored even when the lookup finds nothing; coinNameUpper and accuracy then keep
     * their previous values.
     */
    public void selectCoin(String coinCode){
        this.coinCode = coinCode;
        OtcCoinListVo vo = BitZDataBase.getInstance().getOtcCoinListDao().getOtcCoinListVoByOtcCoinId(coinCode);

        if(vo != null){
            this.coinNameUpper = vo.getCoin_name().toUpperCase();
            this.accuracy = vo.getAccuracy();
        }
    }

    /**
     * @param coinName  COIN NAME
     * @param moneyName MONEY NAME
     */
    public void setLabels(String coinName, String moneyName) {

        this.selectedLabel = coinName;
        this.moneyLabel = moneyName;

        // coinAdapter is null when the coin list failed to load, so the label is only stored in
        // that case.
        if (coinAdapter != null) {
            coinAdapter.selectCoin(selectedLabel);
        }
    }


    /**
     * 挂单条件筛选
     *
     * @param num        列表数量
     */
    public void showPopup(boolean isCoinName, String tradeCount, int num) {

        // Re-arms the flag on each show.
        textChanging = true;

        btnResult.bindTextKey("otc_check_result", num + "");

        // Picks the label for the amount field: the money label when isCoinName is true, otherwise
        // the uppercased coin name. An empty label leaves the existing text unchanged.
        if (isCoinName) {
            tvHopeTrade.bindTextKey("otc_expect_trade_money");

            if (!TextUtils.isEmpty(moneyLabel)) {

                tvCoinName.setText(moneyLabel);
            }
        } else {
            tvHopeTrade.bindTextKey("otc_expect_trade_amount");

            if (!TextUtils.isEmpty(coinNameUpper)) {
                tvCoinName.setText(coinNameUpper);
            }
        }

        // The trusted-business row is only offered to logged-in users; its checkbox emits on every
        // change.
        if (!UserSession.getInstance().isLoggedIn()) {
            llBusiness.setVisibility(View.GONE);
        } else {
            llBusiness.setVisibility(View.VISIBLE);
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (emitter != null) {
                    emitter.onNext(1);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            });
        }

        showAtLocation(decorView, Gravity.END, 0, 0);

        // Added on every show and removed in the dismiss listener, so repeated show and dismiss
        // cycles do not stack listeners.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // Top area height is 67 dp minus the status bar height.
        flTop.setMinimumHeight(DisplayUtil.dipToPxGlobal(67) - DisplayUtil.getStatusBarHeight());

        // Dims the activity window to 0.6 alpha 100 ms after showing; the dismiss listener sets it
        // back to 1.0.
        decorView.postDelayed(() -> {
            if (activity != null) {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 0.6f;
                activity.getWindow().setAttributes(lp);
            }
        }, 100);
    }


    /**
     * 过滤支付方式
     */
    public final void trackFilter() {

        // Login state may have changed since showPopup, so the business row is shown again and its
        // listener reattached if the user has now logged in.
        if (UserSession.getInstance().isLoggedIn()) {
            if (llBusiness.getVisibility() == View.GONE) {
                llBusiness.setVisibility(View.VISIBLE);
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (emitter != null) {
                        emitter.onNext(1);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                });
            }
        } else {
            llBusiness.setVisibility(View.GONE);
        }

        // The business flag counts only when the row is visible, so a checked box in a hidden row
        // sends "0".
        boolean isBusiness = llBusiness.getVisibility() == View.VISIBLE && checkBox.isChecked();
        final String isBus = isBusiness ? "1" : "0";
        final String amount = etInput.getText().toString();
        // A dangling "0." is sent as "0"; every other string is passed as typed, including an
        // empty one.
        final String temp = "0.".equals(amount) ? "0" : amount;

        // Posts under this fixed code: business flag, selected coin, amount, selected payments,
        // windowVisible and coinCode, in that order.
        EventBus.getInstance().post(100000049, isBus, coinAdapter.getSelectedCoin(),
                temp, paymentAdapter.getSelectedPayments(), windowVisible, coinCode);
    }


    /**
     * Counts that arrive after dismissal are ignored. A count of zero or less also shows a no-data
     * toast.
     */
    public void updateResultCount(int num) {
        if (this.isShowing()) {
            if (num <= 0) {
                ToastUtil.showFormattedToast("otc_searchNoDataTip");
            }
            btnResult.bindTextKey("otc_check_result", num + "");
        }
    }
}
