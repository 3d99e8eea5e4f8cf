/*
 * Shows a bottom-anchored, full-width sheet that lists payment method ids, marks the one already
 * in use and reports the user's new pick through the app event bus. onCreateView reads "paymentId"
 * and "paymentList" from the arguments and binds the views. It then calls initRecycler before
 * initData, because initData fills the adapter that initRecycler creates. Tapping a row posts that
 * row's id and dismisses the sheet, while tapping the ck_rl_black view dismisses it without
 * posting anything. onStart sets the window size once the dialog exists.
 */
package com.soldavan.android.otc.ui.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavan.android.common.widget.CustomLinearLayoutManager;
import com.soldavan.android.otc.R;
import com.soldavan.android.otc.R2;
import com.soldavan.android.otc.adapter.OtcSelePaymentDialogAdapter;
import com.soldavan.android.otc.model.OtcSelePaymentVo;

import app.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OtcOrderDetailedSelePaymentDialog extends DialogFragment implements BaseQuickAdapter.OnItemClickListener {


    /**
     * Its click handler, onViewClicked, only dismisses the dialog and posts no selection.
     */
    @BindView(R2.id.ck_rl_black)
    public RelativeLayout mCkRlBlack;
    @BindView(R2.id.rlv_payment_list)
    public RecyclerView mRlvPaymentList;
    public Dialog mDialog;
    public OtcSelePaymentDialogAdapter mAdapter;

    /**
     * Id of the method already in use; initData compares it with each entry's getPaymentid() to
     * decide which row starts selected.
     */
    public String mPaymentId;
    /**
     * Raw payment ids; initData wraps each one in its own OtcSelePaymentVo, in the same order.
     */
    public ArrayList<String> mPaymentList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature and transparent background are set before the content view is
        // inflated, since a window feature must be requested before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(R.layout.dialog_otc_order_sele_payment, null);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Anchors the window to the bottom of the screen; onStart later stretches it to full
        // width.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);

        // Binding has to happen before initRecycler, which dereferences mRlvPaymentList.
        ButterKnife.bind(this, v);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mPaymentId = bundle.getString("paymentId");
            mPaymentList = bundle.getStringArrayList("paymentList");
        }
        initRecycler();
        initData();
        return v;
    }

    /**
     * Example: paymentList ["1","3"] with mPaymentId "3" gives two rows, and only the second has
     * setSelect(true); setNewData then replaces whatever the adapter held.
     */
    private void initData() {
        List<OtcSelePaymentVo> list = new ArrayList<>();
        for (String s : mPaymentList) {
            OtcSelePaymentVo vo = new OtcSelePaymentVo(s);
            list.add(vo);
        }
        // Mark the currently chosen payment method
        for (OtcSelePaymentVo tempVo : list) {
            // Every entry whose id equals mPaymentId is marked, so a repeated id in the list would
            // mark more than one row.
            if (tempVo.getPaymentid().equals(mPaymentId)) {
                tempVo.setSelect(true);
            }
        }
        mAdapter.setNewData(list);
    }

    private void initRecycler() {
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
        manager.setScrollEnabled(true);
        mRlvPaymentList.setHasFixedSize(true);
        mRlvPaymentList.setLayoutManager(manager);
        // The adapter starts with no data; initData supplies the rows.
        mAdapter = new OtcSelePaymentDialogAdapter(null);
        // The dialog itself receives row taps through onItemClick.
        mAdapter.setOnItemClickListener(this);
        mRlvPaymentList.setAdapter(mAdapter);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick(R2.id.ck_rl_black)
    public void onViewClicked() {
        this.dismiss();
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).disallowAddToBackStack();
        //内部是使用commitAllowingStateLoss。
        return transaction.commitAllowingStateLoss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        mDialog = getDialog();
        if (mDialog != null) {
            // Done in onStart because the dialog's window exists by then; width MATCH_PARENT spans
            // the screen and height WRAP_CONTENT follows the list.
            WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDialog.getWindow().setAttributes(params);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<OtcSelePaymentVo> data = mAdapter.getData();
        OtcSelePaymentVo vo = data.get(position);
        String paymentid = vo.getPaymentid();
        // Publish the chosen payment id
        EventBus.getInstance().post(10000022, paymentid);
        dismiss();
    }
}
