/*
 * Tip dialog listing what the session user still has to do before withdrawing. init reads string
 * flags from the UserSession user and fills one message for each unmet requirement, numbered with
 * a running counter and translated text. Each requirement that is met has its message hidden, so
 * the visible items stay numbered 1, 2, 3 with no gaps. The OK button only dismisses.
 */
package com.soldavan.bitz.account.funds.ui.dialog;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.data.local.sp.bean.UserVo;
import com.soldavan.android.common.widget.dialog.BaseDialogFragment;
import com.soldavan.android.common.widget.superView.SuperTextView;

import app.account.session.UserSession;
import app.i18n.StringResolver;

public class WithDrawTipDialog extends BaseDialogFragment {

    /**
     * Running count of the items shown; init resets it to 0 so that a repeated init numbers from 1
     * again.
     */
    public int index = 0;

    public static WithDrawTipDialog newInstance() {
        WithDrawTipDialog dialog = new WithDrawTipDialog();
        return dialog;
    }

    @Override
    public void init() {
        // Uses getView, so this runs only after the fragment's layout view exists.
        View view = getView();
        view.findViewById(R.id.btn_ok).setOnClickListener(view1 -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });

        SuperTextView tvMsg1 = view.findViewById(R.id.tv_msg1);
        SuperTextView tvMsg2 = view.findViewById(R.id.tv_msg2);
        SuperTextView tvMsg3 = view.findViewById(R.id.tv_msg3);
        SuperTextView tvMsg4 = view.findViewById(R.id.tv_msg4);


        UserVo userInfo = UserSession.getInstance().getUserInfo();
        index = 0;
        if ( userInfo.getBind_email().equals("0")) {
            index++;
            tvMsg1.setText(index + "." + StringResolver.translate
                    ("withDraw_needBindEmail"));

        } else {
            tvMsg1.setVisibility(View.GONE);
        }

        // The 2FA item appears only when neither Google nor mobile validation is on. For example,
        // with email bound, no 2FA, level "0" and a trade password set, the 2FA line is numbered
        // "1." and the level line "2.".
        if (userInfo.getValidate_google().equals("0") && userInfo.getValidate_mobile().equals("0")) {
            index++;
            tvMsg2.setText(index + "." + StringResolver.translate("open2fa"));

        } else {
            tvMsg2.setVisibility(View.GONE);
        }

        if ( userInfo.getLevel().equals("0")) {
            index++;
            tvMsg3.setText(index + ". " + StringResolver.translate("account_id"));

        } else {
            tvMsg3.setVisibility(View.GONE);
        }
        if (userInfo.getTradepwd().equals("0")) {
            index++;
            tvMsg4.setText(index + "." + StringResolver.translate("account_tradepwd_set"));

        } else {
            tvMsg4.setVisibility(View.GONE);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Dims the content behind the dialog at 0.5, darker than the 0.2 used by the
            // delete-address dialog.
            lp.dimAmount = 0.5f;
            window.setAttributes(lp);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.dialog_withdrawtip;
    }
}
