/*
 * Shows a three-tier identity verification screen and routes taps on each tier to its next step.
 * When the widgets are set up, they get a first pass from the user cached in the session
 * (refreshLevelViews). Every resume then asks the presenter to load the authentication record.
 * That record arrives through the IdentityView callback showAuthentication, which restyles all
 * three tiers and stores the record in the authentication field. onViewClicked reads the stored
 * record to decide whether a tap opens a flow, shows a prerequisite toast or asks the presenter to
 * apply for tier three. onLevel3Applied feeds that outcome back through the same rendering.
 */
package com.soldavan.bitz.account.kyc;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.luck.picture.lib.tools.DoubleUtils;
import com.soldavan.android.common.BaseApplication;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.kyc.lv1.CertificationLv1Activity;
import com.soldavan.bitz.account.kyc.lv2.SelectWayActivity;
import com.soldavan.bitz.account.kyc.presenter.IdentifyPresenter;
import com.soldavan.bitz.account.personalCenter.activity.PersonInfoActivity;
import com.soldavan.bitz.model.AuthenticationVo;

import app.account.session.UserSession;
import app.util.ToastUtil;
import app.i18n.StringResolver;
import app.auth.IdentityView;
import app.util2.NumberFormatter;

public class IdentityActivity extends BaseActivity implements IdentityView {

    /**
     * Launches this screen from any Context with no extras, so all its data comes from the session
     * and the presenter.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, IdentityActivity.class);
        context.startActivity(starter);
    }

    /**
     * Session user snapshot taken in initWidget. refreshLevelViews reads it, and
     * showAuthentication uses it for the tier-three coin limit.
     */
    public UserVo user;

    @BindView(R.id.rl_lv1)
    public RelativeLayout rlLv1;
    @BindView(R.id.iv_lv1)
    public ImageView ivLv1;
    @BindView(R.id.tv_lv1)
    public SuperTextView tvLv1;
    @BindView(R.id.tv_lv1_tip)
    public SuperTextView tvLv1Tip;
    @BindView(R.id.tv_lv1_btn)
    public SuperTextView tvLv1Btn;
    @BindView(R.id.rl_lv2)
    public RelativeLayout rlLv2;
    @BindView(R.id.iv_lv2)
    public ImageView ivLv2;
    @BindView(R.id.tv_lv2)
    public SuperTextView tvLv2;
    @BindView(R.id.tv_league)
    public SuperTextView tvLeague;
    @BindView(R.id.tv_lv2_tip)
    public SuperTextView tvLv2Tip;
    @BindView(R.id.tv_lv2_btn)
    public SuperTextView tvLv2Btn;
    @BindView(R.id.ll_lv2_error)
    public LinearLayout llLv2Error;
    @BindView(R.id.tv_lv2_error)
    public SuperTextView tvLv2Error;
    @BindView(R.id.rl_lv3)
    public RelativeLayout rlLv3;
    @BindView(R.id.iv_lv3)
    public ImageView ivLv3;
    @BindView(R.id.tv_lv3)
    public SuperTextView tvLv3;
    @BindView(R.id.tv_lv3_tip)
    public SuperTextView tvLv3Tip;
    @BindView(R.id.tv_lv3_btn)
    public SuperTextView tvLv3Btn;
    @BindView(R.id.ll_lv3_error)
    public LinearLayout llLv3Error;
    @BindView(R.id.tv_lv3_error)
    public SuperTextView tvLv3Error;

    /**
     * Shared styling for the authed, in-review and default looks. The colors are resolved once
     * from the application resources when the class is initialized, so the BaseApplication
     * instance must exist by then, and later resource changes do not reach these values.
     */
    public static int vipIconRes = R.mipmap.bg_identify_vip;
    public static int defaultIconRes = R.mipmap.bg_identify_vip_default;
    public static int orangeBackgroundRes = R.drawable.shape_identify_orange;
    public static int whiteBackgroundRes = R.drawable.shape_identify_white;
    public static int authedTextColor = BaseApplication.getInstance().getResources().getColor(R.color.orangeea);
    public static int reviewTextColor = BaseApplication.getInstance().getResources().getColor(R.color.orange71);
    public static int defaultTextColor = BaseApplication.getInstance().getResources().getColor(R.color.grayB0);
    public static int leagueAuthedColor = BaseApplication.getInstance().getResources().getColor(R.color.orange71);
    public static int leagueReviewColor = BaseApplication.getInstance().getResources().getColor(R.color.orange71);
    public static int leagueDefaultColor = BaseApplication.getInstance().getResources().getColor(R.color.grayDDB0);

    /**
     * Created in initData and registered as a lifecycle observer; onResume and the tier-three
     * click call it without a null check.
     */
    public IdentifyPresenter presenter;
    /**
     * Last record passed to showAuthentication. It is null until the first load arrives, and every
     * click branch does nothing while it is null.
     */
    public AuthenticationVo authentication;

    @Override
    public int getLayoutId() {
        // Changes the inherited immersive flag as a side effect before the layout id is returned.
        immersive = false;
        return R.layout.identity_activity;
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter must exist before onResume runs, since onResume dereferences it. Adding it
        // as an observer lets it follow this activity's lifecycle.
        presenter = new IdentifyPresenter(this);
        getLifecycle().addObserver(presenter);
        // Raises the static refresh flag on the personal-info screen each time this screen is set
        // up.
        PersonInfoActivity.needRefresh = true;
    }

    @Override
    public void initWidget() {
        // Gives the tiers a state before the authentication record arrives; showAuthentication
        // later overwrites the same widgets.
        user = UserSession.getInstance().getUserInfo();
        refreshLevelViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from a verification flow restyles the tiers with
        // fresh status.
        presenter.loadAuthentication(this);
    }

    @Override
    public void showAuthentication(AuthenticationVo authentication) {
        // A null record leaves both the widgets and the stored field as they were.
        if (authentication == null)
            return;

        this.authentication = authentication;

        // Tier three is styled from apply. "1" is in review (locked, orange), "3" is rejected
        // (tappable again, with remarks in the error row), "2" is passed (locked, with the coin
        // limit in the tip), and any other value is not started.
        String apply = authentication.getApply();
        switch (apply) {
            case "1"/*待审核*/:
                rlLv3.setClickable(false);
                tvLv3Btn.setClickable(false);
                ivLv3.setImageResource(vipIconRes);
                tvLv3.setTextColor(reviewTextColor);
                tvLv3Tip.setTextColor(reviewTextColor);
                tvLv3Btn.bindTextKey("kyc_inReview");
                tvLv3Btn.setBackgroundResource(orangeBackgroundRes);
                llLv3Error.setVisibility(View.GONE);
                break;
            case "3"/*不通过*/:
                rlLv3.setClickable(true);
                tvLv3Btn.setClickable(true);
                ivLv3.setImageResource(defaultIconRes);
                tvLv3.setTextColor(defaultTextColor);
                tvLv3Tip.setTextColor(defaultTextColor);
                tvLv3Btn.bindTextKey("kyc_authAgain");
                tvLv3Btn.setBackgroundResource(whiteBackgroundRes);
                llLv3Error.setVisibility(View.VISIBLE);
                tvLv3Error.setText(authentication.getRemarks());
                break;
            case "2"/*已通过*/:
                rlLv3.setClickable(false);
                tvLv3Btn.setClickable(false);
                ivLv3.setImageResource(vipIconRes);
                tvLv3.setTextColor(authedTextColor);
                tvLv3Tip.setTextColor(authedTextColor);
                // The passed tip formats the session user's coin limit, so this branch also needs
                // user to be set.
                tvLv3Tip.bindTextKey("vip_level3", NumberFormatter.stripTrailingZeros(user.getCoin_limit()));
                tvLv3Btn.bindTextKey("kyc_authed");
                tvLv3Btn.setBackgroundResource(orangeBackgroundRes);
                llLv3Error.setVisibility(View.GONE);
                break;
            default:
                rlLv3.setClickable(true);
                tvLv3Btn.setClickable(true);
                ivLv3.setImageResource(defaultIconRes);
                tvLv3.setTextColor(defaultTextColor);
                tvLv3Tip.setTextColor(defaultTextColor);
                tvLv3Btn.bindTextKey("kyc_startAuth");
                tvLv3Btn.setBackgroundResource(whiteBackgroundRes);
                llLv3Error.setVisibility(View.GONE);
                break;
        }

        // Tier two uses status, whose codes differ from apply: here "3" is in review and "1" is
        // rejected. The league label follows the same three looks with its own colors.
        switch (authentication.getStatus()) {
            case "3"/*待审核*/:
                rlLv2.setClickable(false);
                tvLv2Btn.setClickable(false);
                ivLv2.setImageResource(vipIconRes);
                tvLv2.setTextColor(reviewTextColor);
                tvLeague.setTextColor(leagueReviewColor);
                tvLv2Tip.setTextColor(reviewTextColor);
                tvLv2Btn.bindTextKey("kyc_inReview");
                tvLv2Btn.setBackgroundResource(orangeBackgroundRes);
                llLv2Error.setVisibility(View.GONE);
                break;
            case "1"/*不通过*/:
                rlLv2.setClickable(true);
                tvLv2Btn.setClickable(true);
                ivLv2.setImageResource(defaultIconRes);
                tvLv2.setTextColor(defaultTextColor);
                tvLeague.setTextColor(leagueDefaultColor);
                tvLv2Tip.setTextColor(defaultTextColor);
                tvLv2Btn.bindTextKey("kyc_authAgain");
                tvLv2Btn.setBackgroundResource(whiteBackgroundRes);
                llLv2Error.setVisibility(View.VISIBLE);
                // The error row shows the translated kyc_failReason text with the reason appended.
                // For example, reason "blurry photo" gives the translation followed directly by
                // "blurry photo".
                String reason = StringResolver.translate("kyc_failReason") + authentication.getReason();
                tvLv2Error.setText(reason);
                break;
            case "2"/*已通过*/:
                rlLv2.setClickable(false);
                tvLv2Btn.setClickable(false);
                ivLv2.setImageResource(vipIconRes);
                tvLv2.setTextColor(authedTextColor);
                tvLeague.setTextColor(leagueAuthedColor);
                tvLv2Tip.setTextColor(authedTextColor);
                tvLv2Btn.bindTextKey("kyc_authed");
                tvLv2Btn.setBackgroundResource(orangeBackgroundRes);
                llLv2Error.setVisibility(View.GONE);
                break;
            default:
                rlLv2.setClickable(true);
                tvLv2Btn.setClickable(true);
                ivLv2.setImageResource(defaultIconRes);
                tvLv2.setTextColor(defaultTextColor);
                tvLeague.setTextColor(leagueDefaultColor);
                tvLv2Tip.setTextColor(defaultTextColor);
                tvLv2Btn.bindTextKey("kyc_startAuth");
                tvLv2Btn.setBackgroundResource(whiteBackgroundRes);
                llLv2Error.setVisibility(View.GONE);
                break;
        }

        // Tier one has only two looks: level "0" is not started, and any other value counts as
        // verified. Its container's clickability is never changed, so tier one stays tappable.
        if (authentication.getLevel().equals("0")) {
            ivLv1.setImageResource(defaultIconRes);
            tvLv1.setTextColor(defaultTextColor);
            tvLv1Tip.setTextColor(defaultTextColor);
            tvLv1Btn.bindTextKey("kyc_startAuth");
            tvLv1Btn.setBackgroundResource(whiteBackgroundRes);
        } else {
            ivLv1.setImageResource(vipIconRes);
            tvLv1.setTextColor(authedTextColor);
            tvLv1Tip.setTextColor(authedTextColor);
            tvLv1Btn.bindTextKey("kyc_authed");
            tvLv1Btn.setBackgroundResource(orangeBackgroundRes);
        }
    }

    @Override
    public void onLevel3Applied() {
        // Marks the stored record as in review locally and re-renders, so tier three locks at once
        // without waiting for the next reload.
        ToastUtil.updateFormattedToast("kyc_lv3Applied");
        authentication.setApply("1");
        showAuthentication(authentication);
    }

    /**
     * Styles the tiers from the session user alone. Tier three depends only on the big-VIP flag;
     * when that flag is false, only the button text is set. Tier two is locked only in the "2"
     * branch.
     */
    private void refreshLevelViews() {
        if (user.getIsVipBig()) {
            rlLv3.setClickable(false);
            tvLv3Btn.setClickable(false);
            ivLv3.setImageResource(vipIconRes);
            tvLv3.setTextColor(authedTextColor);
            tvLv3Tip.bindTextKey("vip_level3", NumberFormatter.stripTrailingZeros(user.getCoin_limit()));
            tvLv3Tip.setTextColor(authedTextColor);
            tvLv3Btn.bindTextKey("kyc_authed");
            tvLv3Btn.setBackgroundResource(orangeBackgroundRes);
        } else {
            tvLv3Btn.bindTextKey("kyc_startAuth");
        }
        // Session level "2" marks tiers one and two verified, "1" marks only tier one, and
        // anything else marks neither.
        switch (user.getLevel()) {
            case "2"://已认证
                ivLv1.setImageResource(vipIconRes);
                tvLv1.setTextColor(authedTextColor);
                tvLv1Tip.setTextColor(authedTextColor);
                tvLv1Btn.bindTextKey("kyc_authed");
                tvLv1Btn.setBackgroundResource(orangeBackgroundRes);

                rlLv2.setClickable(false);
                tvLv2Btn.setClickable(false);
                ivLv2.setImageResource(vipIconRes);
                tvLv2.setTextColor(authedTextColor);
                tvLeague.setTextColor(leagueAuthedColor);
                tvLv2Tip.setTextColor(authedTextColor);
                tvLv2Btn.bindTextKey("kyc_authed");
                tvLv2Btn.setBackgroundResource(orangeBackgroundRes);
                llLv2Error.setVisibility(View.GONE);
                break;
            case "1"://已初级
                ivLv1.setImageResource(vipIconRes);
                tvLv1.setTextColor(authedTextColor);
                tvLv1Tip.setTextColor(authedTextColor);
                tvLv1Btn.bindTextKey("kyc_authed");
                tvLv1Btn.setBackgroundResource(orangeBackgroundRes);

                ivLv2.setImageResource(defaultIconRes);
                tvLv2.setTextColor(defaultTextColor);
                tvLeague.setTextColor(leagueDefaultColor);
                tvLv2Tip.setTextColor(defaultTextColor);
                tvLv2Btn.bindTextKey("kyc_startAuth");
                tvLv2Btn.setBackgroundResource(whiteBackgroundRes);
                llLv2Error.setVisibility(View.GONE);
                break;
            default:
                ivLv1.setImageResource(defaultIconRes);
                tvLv1.setTextColor(defaultTextColor);
                tvLv1Tip.setTextColor(defaultTextColor);
                tvLv1Btn.bindTextKey("kyc_startAuth");
                tvLv1Btn.setBackgroundResource(whiteBackgroundRes);

                ivLv2.setImageResource(defaultIconRes);
                tvLv2.setTextColor(defaultTextColor);
                tvLv2Tip.setTextColor(defaultTextColor);
                tvLeague.setTextColor(leagueDefaultColor);
                tvLv2Btn.bindTextKey("kyc_startAuth");
                tvLv2Btn.setBackgroundResource(whiteBackgroundRes);
                llLv2Error.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.rl_lv1, R.id.tv_lv1_btn, R.id.rl_lv2, R.id.tv_lv2_btn, R.id.rl_lv3, R.id.tv_lv3_btn})
    public void onViewClicked(View view) {
        // Each tier's container and button share one branch, so a tap on either behaves the same.
        // A view made non-clickable by the rendering methods no longer reaches this method.
        switch (view.getId()) {
            case R.id.rl_lv1:
            case R.id.tv_lv1_btn:
                // Only the tier-one branch filters fast repeated taps; it hands the whole record
                // to the tier-one screen.
                if (!DoubleUtils.isFastDoubleClick()) {
                    if (authentication != null) {
                        CertificationLv1Activity.start(this, authentication);
                    }
                }
                break;
            case R.id.rl_lv2:
            case R.id.tv_lv2_btn:
                if (authentication != null) {
                    // Tier two needs tier one first, so level "0" only shows a toast.
                    if (authentication.getLevel().equals("0")) {
                        ToastUtil.updateFormattedToast("kyc_mustAuthLV1");
                    } else {
                        // The country check is case-insensitive. For example, "CN" lowercases to
                        // "cn" and starts the way selection with true; any other country starts it
                        // with false.
                        if (authentication != null && authentication.getCountry().toLowerCase().equals("cn")) {//中国
                            SelectWayActivity.start(this, true);
                        } else {
                            SelectWayActivity.start(this, false);
                        }
                    }
                }
                break;
            case R.id.rl_lv3:
            case R.id.tv_lv3_btn:
                if (authentication != null) {
                    // Tier three needs both earlier tiers. Levels "0" and "1" show the matching
                    // toast, and any other level, such as "2", asks the presenter to apply.
                    switch (authentication.getLevel()) {
                        case "0":
                            ToastUtil.updateFormattedToast("kyc_mustAuthLV1");
                            break;
                        case "1":
                            ToastUtil.updateFormattedToast("kyc_mustAuthLV2");
                            break;
                        default:
                            presenter.applyLevel3(this);
                            break;
                    }
                }
                break;
        }
    }
}
