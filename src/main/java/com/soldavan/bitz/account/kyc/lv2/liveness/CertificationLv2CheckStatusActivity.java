/*
 * Shows the level-two verification outcome named by an int status from the launch intent, with an
 * optional reason string for the returned case. initData reads status and reason and fills the
 * text, icon and button visibility. It then creates the presenter and registers it as a lifecycle
 * observer. The buttons let the user go to IdentityActivity, just close the screen, or move on to
 * picture capture.
 */
package com.soldavan.bitz.account.kyc.lv2.liveness;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.widget.CommonTitleBar;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.kyc.IdentityActivity;
import com.soldavan.bitz.account.kyc.presenter.CertificationLv2CheckStatusPresenter;

import app.i18n.StringResolver;
import app.auth.CertificationLv2CheckStatusView;

/**
 * Lv。2认证状态
 * status:0:审核中 1:审核返回 2:审核通过
 */
public class CertificationLv2CheckStatusActivity extends BaseActivity implements CertificationLv2CheckStatusView {

    @BindView(R.id.commonTitleBar)
    public CommonTitleBar commonTitleBar;
    @BindView(R.id.tv_status)
    public SuperTextView tvStatus;
    @BindView(R.id.tv_tips)
    public SuperTextView tvTips;
    @BindView(R.id.iv_status)
    public ImageView ivStatus;
    /**
     * -1 stands for no status; updateStatusView leaves the layout untouched for it, or for any
     * value other than 0, 1 or 2.
     */
    public int status = -1;
    @BindView(R.id.btn_back)
    public SuperButton btnBack;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    @Override
    public int getLayoutId() {
        immersive = false;
        return R.layout.activity_certification_lv2_check_status;
    }

    public static void start(Context context, int status) {
        Intent intent = new Intent(context, CertificationLv2CheckStatusActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    private void updateStatusView() {
        switch (status) {
            case 0:
                tvStatus.bindTextKey("kyc_uploadHumanReviewed");
                tvTips.bindTextKey("kyc_humanReviewTime");
                ivStatus.setImageResource(R.mipmap.ic_checking);
                break;
            case 1:
                tvStatus.bindTextKey("kyc_lv2RecognitionFail");
                // Builds the tip as reason, then a full-width stop, then the translated fail text;
                // with no reason the stop is dropped too. For example, reason "blurry" gives
                // "blurry。" followed by the translation, while a null reason gives the translation
                // alone.
                String reason1 = TextUtils.isEmpty(reason) ? "" : "。";
                reason1 += StringResolver.translate("kyc_lv2RecognitionFailReason");
                tvTips.setTextValue((TextUtils.isEmpty(reason) ? "" : reason) + reason1);
                // Only this case changes btnBack and llBottom; the other cases leave both as the
                // layout defines them.
                ivStatus.setImageResource(R.mipmap.ic_check_error);
                // 显示得是 人类认证 和 重新识别
                // 隐藏 是 重试
                btnBack.setVisibility(View.GONE);
                llBottom.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvStatus.bindTextKey("kyc_lv2RecognitionSuccess");
                tvTips.bindTextKey("kyc_lv2RecognitionSuccessReason");
                ivStatus.setImageResource(R.mipmap.ic_check_success);
                break;
            default:
                return;
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Both extras are read before updateStatusView runs, because case 1 formats the reason.
        // They come from start or startWithReason.
        status = getIntent().getIntExtra("status", -1);
        reason = getIntent().getStringExtra("reason");
        updateStatusView();
        presenter = new CertificationLv2CheckStatusPresenter(this);
        this.getLifecycle().addObserver(presenter);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // The title bar's back arrow opens IdentityActivity but, unlike btn_back, does not finish
        // this screen.
        commonTitleBar.setOnLeftClickListener(() -> IdentityActivity.start(CertificationLv2CheckStatusActivity.this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @OnClick({R.id.btn_back, R.id.btn_check_again, R.id.btn_manpower})
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                IdentityActivity.start(CertificationLv2CheckStatusActivity.this);
                finish();
                break;

            case R.id.btn_check_again:
                // Only closes this screen, so the user lands on whichever activity is below it.
                finish();
                break;

            case R.id.btn_manpower:
                // Opens PictureAct through the hand-card helper, then closes this screen.
                CertificationLv2HandCardTipsActivity.openPictureCapture(this);
                finish();
                break;
        }
        // Each click is reported to Sensors analytics after the switch, whichever button it was.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public String reason;

    /**
     * Used for the returned case, so that the failure reason appears in the tip text.
     */
    public static void startWithReason(Context context, String reason, int status) {
        Intent intent = new Intent(context, CertificationLv2CheckStatusActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("reason", reason);
        context.startActivity(intent);
    }

    public CertificationLv2CheckStatusPresenter presenter;
}
