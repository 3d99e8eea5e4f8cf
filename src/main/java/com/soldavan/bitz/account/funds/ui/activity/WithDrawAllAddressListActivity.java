/*
 * Shows every saved withdrawal address grouped by coin in an expandable list, with a coin chooser
 * whose choice is used both for loading and by the add screen. Each onResume asks the presenter to
 * load addresses for the current coinName. The presenter answers through showAddresses, which
 * turns the sorted result into one header per coin plus a coin-to-addresses map and hands both to
 * the adapter. Returning from the coin picker updates coinName in onActivityResult, which Android
 * runs before onResume, so the reload uses the new coin. Add and delete results arrive as events
 * and trigger the same reload.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.Constants;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.bitz.account.funds.presenter.WithDrawAddressPresenter;
import com.soldavan.bitz.model.WithDrawAddressVo;
import com.soldavan.bitz.widget.ChooseCoinLayout;

import app.util.ToastUtil;
import app.event.EventMessage;
import app.trade.adapter.WithDrawAddressAdapter;
import app.funds.contract.WithdrawAddressView;
import app.markets.manager.WithdrawAddressComparator;
import app.util2.DialogLauncher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全部取现地址
 *
 */
public class WithDrawAllAddressListActivity extends BaseActivity implements WithdrawAddressView {

    @BindView(R.id.expandlv)
    public ExpandableListView mExpandLv;
    @BindView(R.id.view_empty)
    public RelativeLayout mEmptyView;
    @BindView(R.id.iv_title_right)
    public ImageView iv_title_right;
    @BindView(R.id.choosecoin)
    public ChooseCoinLayout mChooseCoinLayout;

    /**
     * Starts as an empty string until a coin is chosen, and is passed as is to loadAddresses and
     * to the add screen.
     */
    public String coinName = "";
    public String coinDetailName;


    public WithDrawAddressAdapter adapter;

    public WithDrawAddressPresenter presenter;

    /**
     * Addresses keyed by coin name, rebuilt from scratch on every showAddresses call.
     */
    public Map<String, List<WithDrawAddressVo>> addressesByCoin = new HashMap<>();
    /**
     * One representative address per coin, the first of its group in sorted order, used as that
     * group's header.
     */
    public List<WithDrawAddressVo> coins = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawalladdresslist;
    }


    @Override
    public void initData() {
        presenter = new WithDrawAddressPresenter(this);
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void initWidget() {
        registerEventBus();

        mChooseCoinLayout.setChooseCoin();

        setTitleFormatted("fundsCoinOutAddress");
        iv_title_right.setVisibility(View.VISIBLE);
        iv_title_right.setImageResource(R.mipmap.add_white);

        iv_title_right.setOnClickListener(v -> {
            // Passes 2 where the single-coin list passes 1. coinDetailName stays null until a coin
            // is picked.
            AddWithDrawAddressActivity.start2(this, coinName, coinDetailName, 2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mChooseCoinLayout.setOnClickListener(v -> {
            // The picker's choice comes back through onActivityResult.
            SelectCoinActivity.launchForResult(this, 2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        adapter = new WithDrawAddressAdapter(this);
        mExpandLv.setAdapter(adapter);
        // The adapter reports which address's delete control was tapped; the position argument is
        // not used here.
        adapter.setOnDeleteListener((withDrawAddressVo, position) -> {
            Bundle params = new Bundle();
            params.putSerializable("withDrawAddress", withDrawAddressVo);

            DialogLauncher.showDeleteAddressDialog(this, params);
        });
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, WithDrawAllAddressListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void showAddresses(List<WithDrawAddressVo> addresses) {
        // Sorts the caller's list in place. The grouping below relies on addresses of the same
        // coin being adjacent after this sort.
        Collections.sort(addresses, new WithdrawAddressComparator(true));

        coins.clear();
        addressesByCoin.clear();

        // With no addresses only the empty view is shown. setData is not called, so the adapter's
        // previous contents stay hidden behind it.
        if (addresses.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mExpandLv.setVisibility(View.INVISIBLE);
            return;
        } else {
            mEmptyView.setVisibility(View.INVISIBLE);
            mExpandLv.setVisibility(View.VISIBLE);
        }

        // The first address always opens a group; each later one opens a group only when its coin
        // differs from the previous address. For coins btc, btc, eth this gives headers from
        // entries 0 and 2 and the keys btc and eth.
        coins.add(addresses.get(0));
        addressesByCoin.put(addresses.get(0).getCoin(), new ArrayList<>());

        for (int i = 1; i < addresses.size(); i++) {
            if (!addresses.get(i).getCoin().equals(addresses.get(i - 1).getCoin())) {
                coins.add(addresses.get(i));
                addressesByCoin.put(addresses.get(i).getCoin(), new ArrayList<>());
            }
        }

        // Every address finds a list, because each coin got a key in the loop above. With btc,
        // btc, eth the map ends as btc to two addresses and eth to one.
        for (WithDrawAddressVo address : addresses) {
            addressesByCoin.get(address.getCoin()).add(address);
        }

        // The presenter decides the final order of the group headers; the map is passed on
        // unchanged.
        List<WithDrawAddressVo> sortResult = presenter.sortAddresses(this, coins);

        adapter.setData(sortResult, addressesByCoin);

        // Groups start expanded so all addresses are visible without tapping headers.
        for (int i = 0; i < coins.size(); i++) {
            mExpandLv.expandGroup(i);
        }
    }

    @Override
    public void onAddressAdded() {

    }

    @Override
    public void onEventComing(EventMessage event) {
        // 100000033: address added, 100000032: address deleted
        if (event.getCode() == 100000033) {

            presenter.loadAddresses(this, coinName);
            ToastUtil.updateFormattedToast("address_add_success_tip");
        } else if (event.getCode() == 100000032) {

            presenter.loadAddresses(this, coinName);
            ToastUtil.updateFormattedToast("fund_out_address_delete_success");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 45 / 16: request and result codes of the coin selection screen
        if (requestCode == 45 && resultCode == Constants.SELECTCOIN_RESULTCODE) {
            // Both names are kept for the next load and for the add screen. The list itself
            // reloads in onResume, which follows this callback.
            coinName = data.getStringExtra("coinName");
            coinDetailName = data.getStringExtra("coinDetailName");

            mChooseCoinLayout.bindData(this, coinName, coinDetailName);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on first display and on every return to this screen, including from the add screen
        // and the coin picker, so each load uses the latest coinName.
        presenter.loadAddresses(this, coinName);
    }
}
