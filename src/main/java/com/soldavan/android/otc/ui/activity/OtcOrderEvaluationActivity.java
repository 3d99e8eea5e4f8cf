/*
 * Collects an OTC order rating, a trust choice and an optional comment, and submits them through
 * the presenter. The radio group sets rating to "3", "2" or "1"; the checkbox sets trustValue to
 * "1" when checked and "2" when unchecked. Submitting is blocked until a rating is chosen. The
 * presenter is registered as a lifecycle observer, and on success it calls showEvaluation, which
 * closes the page.
 */
package com.soldavan.android.otc.ui.activity;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.model.OtcOrderEvaluationVo;
import com.soldavan.android.otc.presenter.OtcOrderEvaluationPresenter;

import app.util.ToastUtil;
import otc.trade.view.EvaluationView;

import me.sauce.InjectExtra;

/**
 * OTC 订单评价页面
 */

public class OtcOrderEvaluationActivity extends BaseActivity implements EvaluationView, RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener {
    @InjectExtra("orderId")
    public String mOrderId;
    /**
     * Trust state passed in by the caller; only the value 1 starts the checkbox checked.
     */
    @InjectExtra("is_trust")
    public int mIsTrust;
    @BindView(R.id.rb_praise)
    public RadioButton mRbPraise;
    @BindView(R.id.rb_medium)
    public RadioButton mRbMedium;
    @BindView(R.id.rb_bade)
    public RadioButton mRbBade;
    @BindView(R.id.rg_container)
    public RadioGroup mRgContainer;
    @BindView(R.id.cb_trust)
    public CheckBox mCbTrust;
    @BindView(R.id.ck_tv_submit)
    public TextView mCkTvSubmit;
    @BindView(R.id.title_back)
    public FrameLayout mTitleBack;
    @BindView(R.id.title_bar_center)
    public TextView mTitleBarCenter;
    @BindView(R.id.tv_title_right)
    public TextView mTvTitleRight;
    @BindView(R.id.iv_title_right)
    public ImageView mIvTitleRight;
    @BindView(R.id.iv_title_search)
    public ImageView mIvTitleSearch;
    @BindView(R.id.fl_title_search)
    public FrameLayout mFlTitleSearch;
    @BindView(R.id.ed_content)
    public EditText mEdContent;

    public OtcOrderEvaluationPresenter presenter;
    /**
     * Stays empty until a radio button is chosen, and isRatingSelected rejects empty, so nothing
     * is sent without a rating.
     */
    public String rating = "";  //评价 1差评,2中评,3好评
    /**
     * initWidget always replaces the initial "0" with "1" or "2".
     */
    public String trustValue = "0";//0：非信任；1：信任；2：取消信任

    @Override
    public int getLayoutId() {
        return R.layout.activity_otc_order_evaluation;
    }

    @Override
    public void showEvaluation(OtcOrderEvaluationVo data) {
        finish();
    }

    @Override
    public void initData() {
        presenter = new OtcOrderEvaluationPresenter(this);
        // Observing the lifecycle lets the presenter follow this activity's lifecycle events.
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initWidget() {
        setTitleFormatted("Evaluate");
        // Example: mIsTrust 1 gives "1" and a checked box; 0 or any other value gives "2",
        // unchecked.
        if (mIsTrust == 1) {
            trustValue = "1";
            mCbTrust.setChecked(true);
        } else {
            trustValue = "2";
            mCbTrust.setChecked(false);
        }
        // The listeners are attached after the initial setChecked call, so setting up the checkbox
        // does not trigger onCheckedChanged or its click tracking.
        mRgContainer.setOnCheckedChangeListener(this);
        mCbTrust.setOnCheckedChangeListener(this);
    }

    /**
     * 评价是否选择了
     */
    public final boolean isRatingSelected(String rating) {
        // Shows the "EvaluateNotChosen" toast and returns false on a null or empty rating.
        if (TextUtils.isEmpty(rating)) {
            ToastUtil.updateFormattedToast("EvaluateNotChosen");
            return false;
        }
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // An id not in the group leaves the previous rating unchanged.
        if (i == R.id.rb_praise) { //好评
            rating = "3";
        } else if (i == R.id.rb_medium) { //中评
            rating = "2";
        } else if (i == R.id.rb_bade) { //差评
            rating = "1";
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
    }

    @OnClick(R.id.ck_tv_submit)
    public void onViewClicked() {
        // The comment is trimmed and may be empty; only the rating is required.
        String content = mEdContent.getText().toString().trim();
        if (isRatingSelected(rating)){
            presenter.loadEvaluation(this, rating, trustValue, mOrderId, content);
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        //监听信任选择
        if (b) {
            // Unchecking sends "2" (cancel trust), not "0".
            trustValue = "1";
        } else {
            trustValue = "2";
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
    }
}
