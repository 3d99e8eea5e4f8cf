/*
 * Bottom dialog that lets the user choose a document type: ID card with type id 1 or passport with
 * type id 2, shown under translated names. Tapping a row posts that type id and name on the app
 * EventBus under event code 100000037, then dismisses the dialog; the cancel button only
 * dismisses. onCreateView binds the views, sets up the list and fills it, and onStart stretches
 * the window across the screen.
 */
package com.soldavan.bitz.account.kyc.activity;

import android.app.Dialog;
import android.graphics.Color;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldavan.android.common.widget.CustomLinearLayoutManager;
import com.soldavan.android.common.widget.superView.SuperTextView;
import com.soldavan.bitz.account.kyc.adapter.IdCardSeleRecyclerAdapter;
import com.soldavan.android.otc.model.OtcSearchTypeVo;

import app.event.EventBus;
import app.i18n.StringResolver;

import java.util.ArrayList;
import java.util.List;

public class IdCardSeleDialog extends DialogFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rlv_otc_search)
    public RecyclerView mRlvOtcSearch;
    public IdCardSeleRecyclerAdapter mIdCardSeleRecyclerAdapter;
    @BindView(R.id.tv_cancel)
    public SuperTextView mTvCancel;
    public Dialog mDialog;

    public IdCardSeleDialog() {
    }


    /**
     * The two choices are fixed, and their order here sets the row order, so in onItemClick
     * position 0 is the ID card and position 1 the passport.
     */
    private void initData() {
        List<OtcSearchTypeVo> dataVos = new ArrayList<>();
        OtcSearchTypeVo vo1 = new OtcSearchTypeVo();
        vo1.setType_id(1);
        vo1.setType_name(StringResolver.translate("kyc_IDCard"));
        OtcSearchTypeVo vo2 = new OtcSearchTypeVo();
        vo2.setType_id(2);
        vo2.setType_name(StringResolver.translate("kyc_passport"));

        dataVos.add(vo1);
        dataVos.add(vo2);

        // The adapter starts with no data and gets the list through setNewData once it is
        // attached.
        mIdCardSeleRecyclerAdapter = new IdCardSeleRecyclerAdapter(null);
        mRlvOtcSearch.setAdapter(mIdCardSeleRecyclerAdapter);

        mIdCardSeleRecyclerAdapter.setNewData(dataVos);

        mIdCardSeleRecyclerAdapter.setOnItemClickListener(this);
    }

    private void initRecycler() {
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());

        manager.setScrollEnabled(true);
        mRlvOtcSearch.setHasFixedSize(true);
        mRlvOtcSearch.setLayoutManager(manager);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The BottomDialog style is set in onCreate because setStyle only takes effect before the
        // dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉Dialog的背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_certification_card_type, null);
        // 去掉Dialog的标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);

        // Binding must come before initRecycler and initData, because both use mRlvOtcSearch,
        // which is null until bound.
        ButterKnife.bind(this, view);

        initRecycler();

        initData();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The event carries the tapped row's type id and name, read from the adapter's current
        // data at that position.
        EventBus.getInstance().post(100000037, mIdCardSeleRecyclerAdapter.getData().get(position).getType_id(), mIdCardSeleRecyclerAdapter.getData().get(position).getType_name());
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog and its window exist, so this sets width to match the parent and
        // height to wrap the content; together with bottom gravity, this makes the dialog a
        // full-width sheet.
        mDialog = getDialog();
        // 设置宽度为屏宽
        if (mDialog != null) {
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        }
    }

    @OnClick({R.id.rlv_otc_search, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Clicks on the list view itself fall to default and do nothing; taps on rows arrive
        // through onItemClick instead.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * 显示
     */
    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(this, tag).disallowAddToBackStack();
        // Allowing state loss lets the dialog be shown after the host has saved its state without
        // throwing, and the transaction stays off the back stack.
        return transaction.commitAllowingStateLoss();
    }

}
