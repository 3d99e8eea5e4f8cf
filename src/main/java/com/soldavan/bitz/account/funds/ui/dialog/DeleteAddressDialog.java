/*
 * Confirmation dialog for deleting one saved withdrawal address. init reads a WithDrawAddressVo
 * stored in the arguments under "withDrawAddress", fills the note, address and title views, and
 * keeps the address id and coin name in fields. A tap on the delete button sends delAddressNoPwd
 * with that id. On success it posts event 100000032 with the coin name and closes; the other
 * button only dismisses. deleteAddress depends on the id and coin that init stored.
 */
package com.soldavan.bitz.account.funds.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.dialog.BaseDialogFragment;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.model.WithDrawAddressVo;

import app.net.api2.ApiServices;
import app.net.rx.DialogObserver;
import app.event.EventBus;

public class DeleteAddressDialog extends BaseDialogFragment {

    @BindView(R.id.tv_type)
    public SuperTextView mTvType;

    @BindView(R.id.tv_note)
    public TextView mTvNote;

    @BindView(R.id.tv_address)
    public TextView mTvAddress;

    @BindView(R.id.ck_tv_down)
    public TextView mCkTvDown;

    @BindView(R.id.ck_tv_delete)
    public TextView mCkTvDelete;

    /**
     * Address id taken from the arguments; it is the only value sent in the delete request.
     */
    public String mId;
    /**
     * Coin code from the arguments, used upper-cased in the title and unchanged as the event
     * payload after a deletion.
     */
    public String mCoinName;

    public DeleteAddressDialog() {
    }


    @Override
    public int getLayout() {
        return R.layout.dialog_delete_address;
    }

    @Override
    public void init() {
        // With no arguments, all of the steps below are skipped, so the views keep their layout
        // text and both fields stay null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            WithDrawAddressVo withDrawAddressVo = (WithDrawAddressVo) arguments
                    .getSerializable("withDrawAddress");
            String name = withDrawAddressVo.getName();
            String address = withDrawAddressVo.getWallet();
            mId = withDrawAddressVo.getId();
            mCoinName = withDrawAddressVo.getCoin();

            mTvNote.setText(name);
            mTvAddress.setText(address);
            // The title is bound by the key deleteAddressTitle together with the upper-cased coin
            // name, so "btc" is passed as "BTC".
            mTvType.bindTextKey("deleteAddressTitle", mCoinName.toUpperCase());
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Dims the content behind the dialog lightly, at 0.2 on the window's 0 to 1 dim scale,
            // once the dialog window exists in onStart.
            lp.dimAmount = 0.2f;
            window.setAttributes(lp);
        }
    }

    @OnClick({R.id.ck_tv_delete, R.id.ck_tv_down})
    public void onViewClicked(View view) {
        // One handler serves both buttons and tells them apart by view id: ck_tv_delete starts the
        // request and ck_tv_down only closes the dialog.
        switch (view.getId()) {
            case R.id.ck_tv_delete:
                deleteAddress();
                break;
            case R.id.ck_tv_down:
                dismiss();
                break;
        }
    }

    private void deleteAddress() {

        // The observer is given the activity, and its onError just calls the superclass, so a
        // failure gets the observer's default handling while the dialog stays open.
        ApiServices.apiService
                .delAddressNoPwd(mId)
                .subscribe(new DialogObserver<Object>(getActivity()) {
                    @Override
                    public void onResult(Object obj) {

                        // notify listeners that an address of this coin was deleted
                        EventBus.getInstance().post(100000032, mCoinName);
                        // Dismissing only after a successful response leaves the dialog open for
                        // another try when the request fails.
                        DeleteAddressDialog.this.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                });
    }
}
