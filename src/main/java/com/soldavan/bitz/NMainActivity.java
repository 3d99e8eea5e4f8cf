/*
 * Main screen with a bottom tab bar built at run time from MainTabs, where each tab is a
 * RedDotRadioButton whose selection shows the matching fragment. It binds LoopService and tells it
 * through a Messenger whether to run (what 1, only while logged in) or not (what 2). Activity
 * results and event codes hand a pair or coin to the exchange or OTC tab and then select that tab.
 * Unread events toggle the red dot on the last tab, and start-up may route the user to fingerprint
 * or gesture verification.
 */
package com.soldavan.bitz;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseNActivity;
import com.soldavan.android.common.data.local.database.bean.MarketsDetailVo;
import com.soldavan.android.common.widget.superView.RedDotRadioButton;
import com.soldavan.android.otc.ui.fragment.OtcFragment;
import com.soldavan.bitz.account.personalCenter.activity.FingerVerifActivity;
import com.soldavan.bitz.account.personalCenter.activity.GestureVerifyActivity;
import com.soldavan.bitz.exchange.presenter.ExchangeVM;
import com.soldavan.bitz.service.LoopService;

import app.account.session.UserSession;
import app.account.session.AppConfig;
import app.util.ToastUtil;
import app.util.DisplayUtil;
import app.trade.MainTabs;
import app.event.EventMessage;

import java.util.ArrayList;
import java.util.List;

import me.sauce.InjectExtra;

public class NMainActivity extends BaseNActivity {

    @InjectExtra("extras")
    public String mExtras;
    /**
     * Sets the tab order. A button's index in tabButtons is its fragment position, and getTabIndex
     * uses the same order.
     */
    public MainTabs tabManager = new MainTabs();
    public List<RedDotRadioButton> tabButtons = new ArrayList<>();
    public long lastBackPressTime;
    /**
     * Null until the service connects; notifyServiceState sends nothing while it is null.
     */
    public Messenger serviceMessenger;
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // keep a Messenger for sending state to the service
            serviceMessenger = new Messenger(service);
            // Sends the first state message, since none could be sent before the Messenger
            // existed.
            notifyServiceState(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    public int getFragmentContainerId() {
        return R.id.main_content;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public Fragment createFragment(int position) {
        return tabManager.createFragment(position);
    }

    @Override
    public void initWidget() {
        setContentView(R.layout.act_main_n);


        RadioGroup radioGroup = findViewById(R.id.rg_main_tab);
        // Clears whatever the layout put in the group, so the group holds only the buttons built
        // below.
        radioGroup.removeAllViews();

        // Every button shares this one LayoutParams object. Zero width with weight 1 gives all
        // buttons equal width.
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        params.gravity = Gravity.NO_GRAVITY;

        for (MainTabs.Tab tab : tabManager.getTabs()) {
            RedDotRadioButton radioButton = new RedDotRadioButton(this);
            radioButton.setLayoutParams(params);
            radioButton.setButtonDrawable(null);
            // RadioGroup tracks the checked button and reports changes by id, so each button needs
            // a unique id.
            radioButton.setId(View.generateViewId());

            radioButton.setGravity(Gravity.CENTER);
            Drawable drawable = getResources().getDrawable(tab.getIconRes());
            drawable.setBounds(0, 0, DisplayUtil.dipToPxGlobal(25), DisplayUtil.dipToPxGlobal(25));
            radioButton.setTextColor(getResources().getColorStateList(R.color.home_text_selector));
            radioButton.setCompoundDrawables(null, drawable, null, null);
            radioButton.setCompoundDrawablePadding(0);
            radioButton.bindTextKey(tab.getTitle());
            radioButton.setTextSize(11);
            radioButton.setChecked(false);

            radioGroup.addView(radioButton);
            tabButtons.add(radioButton);
        }

        // Checked before the listener is attached, so this first selection does not call
        // showFragment. This line needs at least one tab.
        tabButtons.get(0).setChecked(true);
        radioGroup.requestLayout();

        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RedDotRadioButton btn = group.findViewById(checkedId);
            int fragmentIndex = tabButtons.indexOf(btn);

            // onActivityResult runs before onResume. A tab switch made there arrives while the
            // activity is not resumed, so it only records selectedIndex.
            if (isResumed()) {
                showFragment(fragmentIndex);
            } else {
                selectedIndex = fragmentIndex;
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });

        bindService(new Intent(this, LoopService.class), serviceConnection, Context.BIND_AUTO_CREATE);

        verifyUnlock();
    }


    /**
     * Runs only with a stored token and quick login turned on. A pending pause flag is used once:
     * it is cleared and the check is skipped. Fingerprint alone or both methods open
     * FingerVerifActivity, gesture alone opens GestureVerifyActivity, and neither opens nothing.
     */
    public final void verifyUnlock() {
        if (!UserSession.getInstance().getToken().isEmpty() && AppConfig.getInstance().isNeedQuickLogin()) {
            if (AppConfig.getInstance().isPauseQuick()) {
                AppConfig.getInstance().setPauseQuick(false);
                return;
            }
            boolean isFinger = AppConfig.getInstance().isFinger(UserSession.getInstance().getUid());
            boolean isGesture = AppConfig.getInstance().isGesture(UserSession.getInstance().getUid());
            if (isFinger && !isGesture) {
                FingerVerifActivity.start(NMainActivity.this, 27, 0);
            } else if (!isFinger && isGesture) {
                GestureVerifyActivity.start(NMainActivity.this, 0);
            } else if (isFinger) {
                FingerVerifActivity.start(NMainActivity.this, 27, 0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == Constants.REQUEST_KLINE || requestCode == Constants.REQUEST_SELECT_PAIR || requestCode == Constants.REQUEST_SEARCH_FROM_MARKET) {
            if (resultCode == RESULT_OK) {
                int index = data.getIntExtra("buyOrSell", -1);
                MarketsDetailVo vo = (MarketsDetailVo) data.getSerializableExtra("marketDetailVo");
                // ViewModelProviders.of(this) scopes ExchangeVM to this activity, so any fragment
                // that gets it from this activity sees the selected pair. buyOrSell is -1 when the
                // result omits it.
                ViewModelProviders.of(NMainActivity.this).get(ExchangeVM.class).selectPairAt(index, vo);
                // Checking the button fires the group listener, which switches the fragment or
                // records selectedIndex.
                tabButtons.get(tabManager.getTabIndex("exchange")).setChecked(true);
            }
        } else if (requestCode == 47) {
            if (resultCode == RESULT_OK) {
                boolean isBuy = data.getBooleanExtra("isBuy", false);
                String otcCoinId = data.getStringExtra("otcCoinId");
                // The fragment at position 3 is taken to be the OTC tab. The coin and side are set
                // before that tab is selected.
                OtcFragment fragment = ((OtcFragment) getFragment(3));
                fragment.changeCoinIdAndIsBuy(isBuy, otcCoinId);
                tabButtons.get(tabManager.getTabIndex("otc")).setChecked(true);

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Exits only on a second press within 1500 ms. A press at 0 ms shows the toast, one at
        // 1200 ms exits, and one at 2000 ms shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime < 1500) {
            super.onBackPressed();
        } else {
            ToastUtil.updateFormattedToast("exit", "acmex");
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public void handleEvent(EventMessage message) {
        super.handleEvent(message);
        switch (message.getCode()) {
            case 100000035:

                MarketsDetailVo vo = (MarketsDetailVo) message.getData();

                ViewModelProviders.of(NMainActivity.this).get(ExchangeVM.class).selectPairAt(0, vo);

                tabButtons.get(tabManager.getTabIndex("exchange")).setChecked(true);
                break;

            case 100000042:
                int unread = (int) message.getData();
                // The last tab carries the unread dot, shown for any non-zero count and hidden for
                // 0.
                tabButtons.get(tabButtons.size() - 1).setRedDotVisibility(unread != 0);
                break;

            case 100000044:
                tabButtons.get(tabButtons.size() - 1).setRedDotVisibility(false);
                break;

            case 100000047:
                // A log-in after the service connected: it starts polling the messages now.
                notifyServiceState(true);
                break;

            case 100000060:
                String coinID = (String) message.getData();
                // This event always opens the OTC tab on the buy side.
                boolean isBuy = true;
                OtcFragment fragment = ((OtcFragment) getFragment(3));
                fragment.changeCoinIdAndIsBuy(isBuy, coinID);
                tabButtons.get(tabManager.getTabIndex("otc")).setChecked(true);
                break;
        }
    }

    /**
     * When logged out, the method sends what 2 whatever the caller passed; what 1 goes only when
     * logged in and requested. A RemoteException from a dead service process is printed and
     * ignored.
     */
    public final void notifyServiceState(boolean isForeground) {
        if (!UserSession.getInstance().isLoggedIn()) {
            isForeground = false;
        }
        Message msg = new Message();
        if (isForeground) {
            msg.what = 1;
        } else {
            msg.what = 2;
        }
        try {
            if (serviceMessenger != null) {
                serviceMessenger.send(msg);
            }

        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call in initWidget.
        unbindService(serviceConnection);
    }

    /**
     * Adds no FLAG_ACTIVITY_NEW_TASK, so the context has to be an Activity; LauncherActivity
     * passes itself.
     */
    public static void startMain(Context context) {
        Intent mainIntent = new Intent(context, NMainActivity.class);
        context.startActivity(mainIntent);
    }

    public static void startMainWithExtras(Context context, String json) {
        Intent intent = new Intent(context, NMainActivity.class);
        // Only a non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("extras", json);
        context.startActivity(intent);
    }
}
