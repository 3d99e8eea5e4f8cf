/*
 * Screen for adding or editing one payment account. launch puts a type and a payment id in the
 * intent, and the injected payment id chooses which of seven fragments fills fl_contains. Each
 * fragment is created on first use with the payment id and type, then kept in its field and
 * reused. Every switch hides all created fragments and shows or adds only the chosen one, in one
 * transaction. Activity results go to every attached fragment, and the title back button finishes
 * the screen.
 */
package com.soldavan.android.otc.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.android.common.data.local.database.BitZDataBase;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.ui.fragment.OtcAddPaymentMethodAlipayFragment;
import com.soldavan.android.otc.ui.fragment.OtcAddPaymentMethodBankFragment;
import com.soldavan.android.otc.ui.fragment.OtcAddPaymentMethodMoneFragment;
import com.soldavan.android.otc.ui.fragment.OtcAddPaymentMethodNetellerFragment;
import com.soldavan.android.otc.ui.fragment.OtcAddPaymentMethodPaypalFragment;
import com.soldavan.android.otc.ui.fragment.OtcAddPaymentMethodWeChatFragment;
import com.soldavan.android.otc.ui.fragment.OtcAddPaymentMethodWestunionFragment;

import java.util.List;

import me.sauce.InjectExtra;

public class OtcAddPaymentMethodActivity extends BaseActivity {

    @BindView(R2.id.title_back)
    public FrameLayout mTitleBack;

    @InjectExtra("type")
    public String mType;

    @InjectExtra("payment_id")
    public String mPaymentId;

    /**
     * Each fragment stays null until its tab is first shown; non-null means it has been added to
     * fl_contains.
     */
    public OtcAddPaymentMethodAlipayFragment alipayFragment;
    public OtcAddPaymentMethodWeChatFragment weChatFragment;
    public OtcAddPaymentMethodBankFragment bankFragment;
    public OtcAddPaymentMethodWestunionFragment westunionFragment;
    public OtcAddPaymentMethodMoneFragment moneFragment;
    public FragmentManager fragmentManager;
    /**
     * showFragment begins a new transaction here on each switch. hideAllFragments adds its hides
     * to this field, so the transaction must be begun before that call.
     */
    public FragmentTransaction fragmentTransaction;
    public OtcAddPaymentMethodNetellerFragment netellerFragment;
    public OtcAddPaymentMethodPaypalFragment paypalFragment;

    /**
     * The extra keys must match the InjectExtra names on mType and mPaymentId.
     */
    public static void launch(Context context, String type, String paymentId) {
        Intent intent = new Intent(context, OtcAddPaymentMethodActivity.class);
        intent.putExtra("payment_id", paymentId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_otc_add_payment_method;
    }

    @Override
    public void initWidget() {

        BitZDataBase.getInstance().getOtcPaymentDao().findNameById(mPaymentId);

        // fragmentManager must be set before showFragment, which begins its transaction from it.
        fragmentManager = getSupportFragmentManager();
        setTitleFormatted("payment_account");

        // The payment id itself is passed as the tab value, so it selects the fragment.
        showFragment(mPaymentId);
    }


    /**
     * Expects "1" to "7". tab must not be null, since a String switch dereferences it. For any
     * other value no case matches, so the transaction only hides what exists and the container
     * shows nothing. Example: showFragment("3") adds bankFragment the first time; on a second call
     * it hides bankFragment and shows it again in the same transaction.
     */
    public void showFragment(String tab) {
        fragmentTransaction = fragmentManager.beginTransaction();
        hideAllFragments(fragmentTransaction);
        switch (tab) {
            case "1"://支付宝
                if (alipayFragment == null) {
                    alipayFragment = OtcAddPaymentMethodAlipayFragment.getInstance(mPaymentId, mType);
                    fragmentTransaction.add(R.id.fl_contains, alipayFragment);
                } else {
                    fragmentTransaction.show(alipayFragment);
                }
                break;

            case "2"://微信
                if (weChatFragment == null) {
                    weChatFragment = OtcAddPaymentMethodWeChatFragment.getInstance(mPaymentId, mType);
                    fragmentTransaction.add(R.id.fl_contains, weChatFragment);
                } else {
                    fragmentTransaction.show(weChatFragment);
                }
                break;

            case "3"://银行卡
                if (bankFragment == null) {
                    bankFragment = OtcAddPaymentMethodBankFragment.getInstance(mPaymentId, mType);
                    fragmentTransaction.add(R.id.fl_contains, bankFragment);
                } else {
                    fragmentTransaction.show(bankFragment);
                }
                break;

            case "4"://WESTERNUNION
                if (westunionFragment == null) {
                    westunionFragment = OtcAddPaymentMethodWestunionFragment.getInstance(mPaymentId, mType);
                    fragmentTransaction.add(R.id.fl_contains, westunionFragment);
                } else {
                    fragmentTransaction.show(westunionFragment);
                }
                break;

            case "5"://MONE

                if (moneFragment == null) {
                    moneFragment = OtcAddPaymentMethodMoneFragment.getInstance(mPaymentId, mType);
                    fragmentTransaction.add(R.id.fl_contains, moneFragment);
                } else {
                    fragmentTransaction.show(moneFragment);
                }
                break;

            case "6"://NETELLER

                if (netellerFragment == null) {
                    netellerFragment = OtcAddPaymentMethodNetellerFragment.getInstance(mPaymentId, mType);
                    fragmentTransaction.add(R.id.fl_contains, netellerFragment);
                } else {
                    fragmentTransaction.show(netellerFragment);
                }
                break;

            case "7"://PAYPAL
                if (paypalFragment == null) {
                    paypalFragment = OtcAddPaymentMethodPaypalFragment.getInstance(mPaymentId, mType);
                    fragmentTransaction.add(R.id.fl_contains, paypalFragment);
                } else {
                    fragmentTransaction.show(paypalFragment);
                }
                break;


        }
        // commitAllowingStateLoss lets the switch go through even after the state is saved, at the
        // cost that the change may not be restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Every non-null fragment in the manager gets each result, so a fragment must check
     * requestCode to tell whether the result is its own. A null list ends the method early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @OnClick(R2.id.title_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.title_back) {
            finish();
        }
    }

    /**
     * Hides every fragment created so far, so that after showFragment only the chosen one is
     * visible.
     */
    public final void hideAllFragments(FragmentTransaction transaction) {
        if (alipayFragment != null) fragmentTransaction.hide(alipayFragment);
        if (weChatFragment != null) fragmentTransaction.hide(weChatFragment);
        if (bankFragment != null) fragmentTransaction.hide(bankFragment);
        if (westunionFragment != null) fragmentTransaction.hide(westunionFragment);
        if (moneFragment != null) fragmentTransaction.hide(moneFragment);
        if (netellerFragment != null) fragmentTransaction.hide(netellerFragment);
        if (paypalFragment != null) fragmentTransaction.hide(paypalFragment);

    }
}
