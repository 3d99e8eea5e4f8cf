/*
 * Lets the user choose a trade type, a coin, a payment currency and a start and end hour, then
 * requests order statistics for that choice and shows the result in a dialog. The three list rows
 * open search dialogs from onViewClicked, and the chosen ids and names are stored by
 * onEventComing. The two time pickers built in initWidget each write a display string and a
 * seconds string into shared fields. On the search button, validateSearchParams and a
 * start-not-after-end check gate presenter.loadStatistics, and showStatistical later reads the
 * same display fields to fill the result dialog.
 */
package com.soldavan.android.otc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.model.OtcStatisticalVo;
import com.soldavan.android.otc.presenter.OtcOrderStatisticalPresenter;

import app.event.EventMessage;
import app.i18n.StringResolver;
import app.util.DateUtil;
import app.util.ToastUtil;
import otc.trade.view.StatisticalView;
import app.util2.DialogLauncher;

import java.util.Calendar;
import java.util.Date;

public class OtcOrderStatisticalActivity extends BaseActivity implements StatisticalView {

    @BindView(R2.id.title_back)
    public FrameLayout mTitleBack;
    @BindView(R2.id.title_bar_center)
    public TextView mTitleBarCenter;
    @BindView(R2.id.tv_title_right)
    public TextView mTvTitleRight;
    @BindView(R2.id.iv_title_right)
    public ImageView mIvTitleRight;
    @BindView(R2.id.iv_title_search)
    public ImageView mIvTitleSearch;
    @BindView(R2.id.fl_title_search)
    public FrameLayout mFlTitleSearch;
    @BindView(R2.id.tv_trad_type)
    public TextView mTvTradType;

    // 时间选择器
    public TimePickerView startTimePicker, endTimePicker;
    // 开始时间
    public String startTime;
    /**
     * Seconds value of the chosen start as a decimal string; it stays empty until the start picker
     * confirms, and validateSearchParams treats empty as unselected.
     */
    public String startTimestamp = "";
    // 结束时间
    public String endTime;
    /**
     * Seconds string for the end, empty until the end picker confirms; the readable text for the
     * same moment is kept in endTime.
     */
    public String endTimestamp = "";
    /**
     * Created in initData and added as a lifecycle observer; it must exist before the search
     * button can reach loadStatistics.
     */
    public OtcOrderStatisticalPresenter presenter;
    @BindView(R2.id.ck_ll_trad_type)
    public LinearLayout mCkLlTradType;
    @BindView(R2.id.tv_sele_currency)
    public TextView mTvSeleCurrency;
    @BindView(R2.id.ck_ll_sele_currency)
    public LinearLayout mCkLlSeleCurrency;
    @BindView(R2.id.tv_payment_currency)
    public TextView mTvPaymentCurrency;
    @BindView(R2.id.ck_ll_payment_currency)
    public LinearLayout mCkLlPaymentCurrency;
    @BindView(R2.id.tv_start_time)
    public TextView mTvStartTime;
    @BindView(R2.id.ck_ll_start_time)
    public LinearLayout mCkLlStartTime;
    @BindView(R2.id.tv_end_time)
    public TextView mTvEndTime;
    @BindView(R2.id.ck_ll_end_time)
    public LinearLayout mCkLlEndTime;
    @BindView(R2.id.bt_to_search)
    public Button mBtToSearch;

    // 交易类型id
    public int tradeTypeId = 0;
    /**
     * Shown in mTvTradType and passed to the result dialog as "typeName"; tradeTypeId keeps 0
     * until a selection arrives, and 0 means unselected.
     */
    public String tradeTypeName;
    // 选择的币种
    public String coinId;
    /**
     * coinId starts null and is set only in onEventComing; the name feeds "otcCoinName" in the
     * result dialog.
     */
    public String coinName;
    // 选择的法币id
    public String paymentCurrencyId = "";
    /**
     * Name paired with paymentCurrencyId, whose empty default counts as unselected in
     * validateSearchParams.
     */
    public String paymentCurrencyName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_otc_order_statistical;
    }

    /**
     * 初始化结束时间选择器
     */
    public final void initEndTimePicker() {
        // The picker opens on the current moment and allows dates from the fixed lower bound up to
        // now; now is captured when this runs, so the upper bound does not move forward while the
        // activity stays open.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 4, 5);
        Calendar endDate = Calendar.getInstance();// 当前日期

        //时间选择器
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked Date goes through DateUtil.toTimestamp, is divided by 1000 with
                // integer division and is stored as a string; for example a value of 86,400,999
                // becomes "86400".
                String tempRst = "" + (DateUtil.toTimestamp(date) / 1000);
                endTimestamp = tempRst;
                // The formatted text is kept apart from the timestamp because showStatistical
                // shows this string while the search request sends the timestamp.
                endTime = DateUtil.formatDate(date);
                mTvEndTime.setText(endTime);
            }
        });
        pickerBuilder.setCancelText("CancelItem");
        pickerBuilder.setSubmitText("Sure");//确认
        pickerBuilder.setSubCalSize(18);
        pickerBuilder.setContentTextSize(20);
        pickerBuilder.setTitleText("Title");//标题
        pickerBuilder.setTitleColor(getResources().getColor(R.color.grey62));
        pickerBuilder.setTextColorCenter(getResources().getColor(R.color.black3a));
        pickerBuilder.setLineSpacingMultiplier(2.2f);//设置line间距
        pickerBuilder.setDividerColor(Color.DKGRAY);
        pickerBuilder.setCancelColor(Color.WHITE);
        pickerBuilder.setTitleBgColor(Color.WHITE);
        pickerBuilder.setSubmitColor(Color.WHITE);
        pickerBuilder.setDate(selectedDate);
        pickerBuilder.setRangDate(startDate, endDate);
        // Shows the year, month, day and hour wheels and hides minutes and seconds, matching the
        // four labels and two nulls set next.
        pickerBuilder.setType(new boolean[]{true, true, true, true, false, false});
        pickerBuilder.setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day),
                getString(R.string.hour), null, null);
        // Only the hour column is shifted sideways, by 40.
        pickerBuilder.setTextXOffset(0, 0, 0, 40, 0, 0);
        // Taps outside do not close the picker, so it closes only through the finish and cancel
        // views of the custom layout.
        pickerBuilder.setOutSideCancelable(false); // 点按外部是否返回可设置
        // The custom layout must contain tv_finish and tv_cancel. Finish calls returnData, which
        // passes the current wheel value to onTimeSelect above, and then dismisses. Cancel
        // dismisses without changing endTimestamp.
        pickerBuilder.setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // endTimePicker is read at click time, after build has assigned it at the
                        // end of this method.
                        endTimePicker.returnData();
                        endTimePicker.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        endTimePicker.dismiss();
                    }
                });
            }
        });

        // Assigned last; the click handlers above refer to this field rather than to a local.
        endTimePicker = pickerBuilder.build();
    }

    /**
     * 开始时间选择器
     */
    public final void initStartTimePicker() {
        // Same setup as the end picker, but the result fills startTimestamp, startTime and
        // mTvStartTime. Both pickers allow the same range, so start-before-end is checked only
        // when searching.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2017, 4, 5);
        Calendar endDate = Calendar.getInstance();// 当前日期

        //时间选择器
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Same conversion as the end picker: the DateUtil.toTimestamp value divided by
                // 1000, stored as a string.
                String tempRst = "" + (DateUtil.toTimestamp(date) / 1000);
                startTimestamp = tempRst;
                startTime = DateUtil.formatDate(date);
                mTvStartTime.setText(startTime);
            }
        });
        pickerBuilder.setCancelText(StringResolver.translate("CancelItem"));
        pickerBuilder.setSubmitText("Sure");//确认
        pickerBuilder.setSubCalSize(18);
        pickerBuilder.setContentTextSize(20);
        pickerBuilder.setTitleText("Title");//标题
        pickerBuilder.setTitleColor(getResources().getColor(R.color.grey62));
        pickerBuilder.setTextColorCenter(getResources().getColor(R.color.black3a));
        pickerBuilder.setLineSpacingMultiplier(2.2f);//设置line间距
        pickerBuilder.setDividerColor(Color.DKGRAY);
        pickerBuilder.setCancelColor(Color.WHITE);
        pickerBuilder.setTitleBgColor(Color.WHITE);
        pickerBuilder.setSubmitColor(Color.WHITE);

        pickerBuilder.setDate(selectedDate);
        pickerBuilder.setRangDate(startDate, endDate);

        pickerBuilder.setType(new boolean[]{true, true, true, true, false, false});

        pickerBuilder.setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day),
                getString(R.string.hour), null, null);
        pickerBuilder.setTextXOffset(0, 0, 0, 40, 0, 0);
        pickerBuilder.setOutSideCancelable(false); // 点按外部是否返回可设置
        pickerBuilder.setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                final TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData runs onTimeSelect above with the current wheel value before
                        // the picker closes.
                        startTimePicker.returnData();
                        startTimePicker.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startTimePicker.dismiss();
                    }
                });
            }
        });

        // Assigned after setup; the finish and cancel handlers read this field when clicked.
        startTimePicker = pickerBuilder.build();
    }

    @Override
    public void initData() {
        // The presenter observes this activity's lifecycle and reports back through the
        // StatisticalView methods below.
        presenter = new OtcOrderStatisticalPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initWidget() {
        // Registration lets onEventComing receive the list selections. The pickers must be built
        // here before the start and end rows can call show().
        registerEventBus();
        initStartTimePicker();
        initEndTimePicker();
        setTitleFormatted("otc_statistics");
    }

    @Override
    public void onEventComing(EventMessage eventMessage) {
        // Each handled code carries an id in args[0] and a name in args[1]. The id goes into the
        // search field and the name into the matching label, and other codes are ignored. The
        // casts throw if the argument types differ.
        switch (eventMessage.getCode()) {

            case 10000003:
                // The trade type id is cast to int; an id of 0 would still count as unselected.
                tradeTypeId = (int) eventMessage.getArgs()[0];
                tradeTypeName = (String) eventMessage.getArgs()[1];
                mTvTradType.setText(tradeTypeName);
                break;
            case 10000004:
                coinId = (String) eventMessage.getArgs()[0];
                coinName = (String) eventMessage.getArgs()[1];
                mTvSeleCurrency.setText(coinName);
                break;
            case 10000006:
                paymentCurrencyId = (String) eventMessage.getArgs()[0];
                paymentCurrencyName = (String) eventMessage.getArgs()[1];
                mTvPaymentCurrency.setText(paymentCurrencyName);
                break;
            default:
                break;
        }
    }

    /**
     * 校验查询条件
     *
     * @return 结果
     */
    public final boolean validateSearchParams(int tradeTypeId, String coinId, String paymentCurrencyId,
                                              String startTimestamp, String endTimestamp) {
        // The checks run in a fixed order and stop at the first missing value, so a single toast
        // names a single field. For example, with a trade type and a coin chosen but no currency,
        // only otc_mustSelectCurrency is shown.
        if (tradeTypeId == 0) {
            ToastUtil.updateFormattedToast("otc_mustSelectTransactionType");
            return false;
        }
        // TextUtils.isEmpty treats both null (coinId's initial value) and "" (the initial value of
        // paymentCurrencyId and both timestamps) as missing.
        if (TextUtils.isEmpty(coinId)) {
            ToastUtil.updateFormattedToast("fundsCoinUnSelectedTip");
            return false;
        }
        if (TextUtils.isEmpty(paymentCurrencyId)) {
            ToastUtil.updateFormattedToast("otc_mustSelectCurrency");
            return false;
        }
        if (TextUtils.isEmpty(startTimestamp)) {
            ToastUtil.updateFormattedToast("otc_mustSelectStartTime");
            return false;
        }
        if (TextUtils.isEmpty(endTimestamp)) {
            ToastUtil.updateFormattedToast("otc_mustSelectEndTime");
            return false;
        }
        return true;
    }

    @OnClick({R2.id.ck_ll_trad_type, R2.id.ck_ll_sele_currency, R2.id.ck_ll_payment_currency,
            R2.id.ck_ll_start_time, R2.id.ck_ll_end_time, R2.id.bt_to_search})
    public void onViewClicked(View view) {
        // One handler serves all six bound views and dispatches by id; only the three search
        // dialogs use the bundle.
        Bundle bundle = new Bundle();
        int i = view.getId();
        if (i == R.id.ck_ll_trad_type) {
            // Each list row opens the same search dialog with a different "type" in the bundle: 1
            // here, 2 for the coin and 4 for the payment currency.
            bundle.putInt("type", 1);
            DialogLauncher.showSearchDialog(this, bundle);
        } else if (i == R.id.ck_ll_sele_currency) {
            bundle.putInt("type", 2);
            DialogLauncher.showSearchDialog(this, bundle);
        } else if (i == R.id.ck_ll_payment_currency) {
            bundle.putInt("type", 4);
            DialogLauncher.showSearchDialog(this, bundle);
        } else if (i == R.id.ck_ll_start_time) {
            // The picker was built in initWidget; showing it changes nothing until finish confirms
            // a value.
            startTimePicker.show();
        } else if (i == R.id.ck_ll_end_time) {
            endTimePicker.show();
        } else if (i == R.id.bt_to_search) {
            if (validateSearchParams(tradeTypeId, coinId, paymentCurrencyId, startTimestamp, endTimestamp)) {
                // The local ints named startTime and endTime shadow the String display fields,
                // which stay untouched here. The seconds strings are parsed with Integer.valueOf.
                int startTime = Integer.valueOf(startTimestamp);
                int endTime = Integer.valueOf(endTimestamp);
                // Equal times pass. For example, start "7200" and end "3600" give 7200 > 3600, so
                // the toast is shown and no request is sent.
                if (startTime > endTime) {
                    ToastUtil.updateFormattedToast("otc_timeTip");
                    return;
                }
                // Sends the string timestamps, not the parsed ints.
                presenter.loadStatistics(this, tradeTypeId, coinId, paymentCurrencyId, startTimestamp, endTimestamp);
            }
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void showStatistical(OtcStatisticalVo vo) {
        // Builds the result dialog from the display fields as they are when the result arrives,
        // plus the trade count and money from vo. A selection changed after the request would
        // therefore show its newer name.
        Bundle bundle = new Bundle();
        bundle.putString("typeName", tradeTypeName);
        bundle.putString("otcCoinName", coinName);
        bundle.putString("currencyName", paymentCurrencyName);
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putString("number", vo.getTrade_number());
        bundle.putString("money", vo.getTrade_money());
        DialogLauncher.showOrderStatisticalDialog(this, bundle);
    }

    /**
     * Starts this screen with no extras, since every input is chosen inside it.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, OtcOrderStatisticalActivity.class);
        context.startActivity(intent);
    }
}
