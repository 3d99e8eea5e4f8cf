/*
 * Lets the user pick between a liveness check and a picture/video capture for level-two
 * verification. The isCN flag arrives through the fragment arguments; it hides the liveness button
 * when false and is forwarded to PictureAct. Each button click first requests camera, audio and
 * storage permissions, then routes on the clicked view's id once the result arrives. A refusal or
 * an error from the request only shows a toast.
 */
package com.soldavan.bitz.account.kyc.lv2;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.luck.picture.lib.permissions.RxPermissions;
import com.soldavan.android.common.base.BaseFragment;
import com.soldavan.bitz.account.kyc.lv2.liveness.CertificationLv2TipsActivity;
import com.soldavan.bitz.account.kyc.lv2.video.PictureAct;

import app.i18n.StringResolver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.sauce.InjectExtra;

public class SelectWayFragment extends BaseFragment {


    @BindView(R.id.bt_select_liveness)
    public FrameLayout btSelectLiveness;

    @InjectExtra("isCN")
    public boolean isCN;

    /**
     * Stores isCN in the arguments bundle rather than a constructor, so the value survives
     * fragment recreation. SelectWayFragment_ExtraBinding reads it back under the same "isCN" key.
     */
    public static SelectWayFragment newInstance(boolean isCN) {
        Bundle args = new Bundle();
        args.putBoolean("isCN", isCN);

        SelectWayFragment fragment = new SelectWayFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initWidget(View view) {
        super.initWidget(view);

        // GONE removes the liveness button from both layout and touch, leaving the video button as
        // the sole visible choice when isCN is false.
        btSelectLiveness.setVisibility(isCN?View.VISIBLE:View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_select_way;
    }

    @OnClick({R.id.bt_select_liveness, R.id.bt_select_video})
    public void onViewClicked(final View view) {

        new RxPermissions(getActivity())
                .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        switch (view.getId()){

                            case R.id.bt_select_liveness : {
                                if(granted){
                                    // The liveness tips screen is started with false here,
                                    // whatever isCN is.
                                    CertificationLv2TipsActivity.start(getActivity(), false);
                                } else {
                                    Toast.makeText(getActivity(), StringResolver.translate("permission_disallow", StringResolver.translate("permission_type_camera")), Toast.LENGTH_SHORT).show();
                                }
                                break;
                            }

                            case R.id.bt_select_video  : {
                                if(granted){
                                    PictureAct.start(getActivity(), isCN);
                                } else {
                                    Toast.makeText(getActivity(), StringResolver.translate("permission_disallow", StringResolver.translate("permission_type_camera")), Toast.LENGTH_SHORT).show();
                                }
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), StringResolver.translate("permission_disallow", StringResolver.translate("permission_type_camera")), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
