/*
 * Lists the saved withdrawal addresses of one coin, whose name arrives as the "coinName" intent
 * extra, and hands a tapped address to the rest of the app as an event before closing. initData
 * creates a presenter that observes the activity lifecycle and asks it to load addresses. The
 * presenter answers through showAddresses, which replaces the adapter's data. The add and delete
 * screens report back through the event bus, and onEventComing reloads the list after either one.
 */
package com.soldavan.bitz.account.funds.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.soldavan.android.common.base.BaseActivity;
import com.soldavan.bitz.account.funds.adapter.WithDrawAddressListRvAdapter;
import com.soldavan.bitz.account.funds.presenter.WithDrawAddressPresenter;
import com.soldavan.bitz.model.WithDrawAddressVo;

import app.util.ToastUtil;
import app.event.EventBus;
import app.event.EventMessage;
import app.funds.contract.WithdrawAddressView;
import app.util2.DialogLauncher;

import java.util.List;

import me.sauce.InjectExtra;

public class WithDrawAddressListActivity extends BaseActivity implements WithdrawAddressView, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    public WithDrawAddressListRvAdapter adapter;

    public WithDrawAddressPresenter presenter;

    @BindView(R.id.recycler)
    public RecyclerView recycler;
    @BindView(R.id.iv_title_right)
    public ImageView iv_title_right;

    /**
     * Filled from the extra that start puts under the same key, so the two key strings must match.
     */
    @InjectExtra("coinName")
    public String mCoinName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawaddresslist;
    }

    /**
     * The coin name is the only input this screen receives through its intent.
     */
    public static void start(Context context, String coinName) {
        Intent starter = new Intent(context, WithDrawAddressListActivity.class);
        starter.putExtra("coinName", coinName);
        context.startActivity(starter);
    }

    @Override
    public void initData() {
        presenter = new WithDrawAddressPresenter(this);
        // Adding the presenter as an observer makes it receive this activity's lifecycle
        // callbacks.
        getLifecycle().addObserver(presenter);

        // showAddresses uses adapter, which setupRecycler creates, so the result of this load must
        // not arrive before initWidget has run.
        presenter.loadAddresses(this, mCoinName);
    }

    @Override
    public void initWidget() {
        // Registering here is what makes onEventComing receive the add and delete notifications
        // handled below.
        registerEventBus();

        setTitleFormatted("fundsCoinOutAddress");

        iv_title_right.setVisibility(View.VISIBLE);
        iv_title_right.setImageResource(R.mipmap.add_white);
        iv_title_right.setOnClickListener(v -> {
            // Opens the add screen for this coin with a null detail name. It passes 1 where the
            // all-addresses screen passes 2.
            AddWithDrawAddressActivity.start2(this, mCoinName, null, 1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        setupRecycler();
    }

    public final void setupRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithDrawAddressListRvAdapter();
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // The adapter shows this layout whenever its data list is empty, for example before the
        // first load or after the last address is deleted.
        adapter.setEmptyView(R.layout.layout_empty_white, recycler);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Reads through the typed field rather than the untyped parameter; both refer to the same
        // adapter created in setupRecycler.
        String wallet = this.adapter.getData().get(i).getWallet();
        String name = this.adapter.getData().get(i).getName();
        // 100000031: an address was selected
        EventBus.getInstance().post(100000031, wallet, name);

        // Finishing right after posting leaves the chosen wallet and name to whichever screen
        // handles the event.
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        Bundle params = new Bundle();
        // The whole address object is passed so the dialog knows which entry to delete.
        params.putSerializable("withDrawAddress", this.adapter.getData().get(i));

        DialogLauncher.showDeleteAddressDialog(this, params);
    }

    @Override
    public void showAddresses(List<WithDrawAddressVo> addresses) {
        // setNewData replaces the previous list wholesale, so each reload shows exactly what the
        // presenter returned.
        adapter.setNewData(addresses);
    }

    @Override
    public void onAddressAdded() {

    }

    @Override
    public void onEventComing(EventMessage event) {
        // 100000033: address added, 100000032: address deleted
        if (event.getCode() == 100000033) {

            // The list is reloaded through the presenter rather than patched locally in the
            // adapter.
            presenter.loadAddresses(this, mCoinName);

            ToastUtil.updateFormattedToast("address_add_success_tip");
        } else if (event.getCode() == 100000032) {

            presenter.loadAddresses(this, mCoinName);
            ToastUtil.updateFormattedToast("fund_out_address_delete_success");
        }
    }
}
