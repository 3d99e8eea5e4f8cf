/*
 * Document photo step with two cards: tapping one launches the scan activity for the front (101)
 * or the back (102). Each returned file path is shown as a rotated preview and sent to the upload
 * service through LV2VM.messageData. The next button is disabled from the moment a side is taken
 * until readyData reports both URLs uploaded. Tapping it moves PictureAct to the video step. isCN
 * switches the labels and images between ID card and passport.
 */
package com.soldavan.bitz.account.kyc.lv2.video;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;

import com.bitmy.exchange.R;
import com.soldavan.android.common.base.BaseNFragment;

import app.account.session.UserSession;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.ui.kyc.IdCardBaseBinding;
import app.core.feature.image.RotateTransformation;

import me.sauce.InjectExtra;

public class PictureLauncherFragment extends BaseNFragment<IdCardBaseBinding> {

    @InjectExtra("isCN")
    public boolean isCN;

    public LV2VM lv2vm;

    public static PictureLauncherFragment newInstance(boolean isCN) {
        Bundle args = new Bundle();
        PictureLauncherFragment fragment = new PictureLauncherFragment();
        args.putBoolean("isCN", isCN);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kyc_launcher_picture;
    }

    @Override
    public boolean isDataBind() {
        return true;
    }


    @Override
    public void initData() {
        super.initData();
        // Scoped to the activity, so it is the same view model PictureAct and the video step use.
        lv2vm = ViewModelProviders.of(getActivity()).get(LV2VM.class);
        viewDatabinding.frontLabel.bindTextKey(isCN ? "kyc_takeNationalEmblem" : "kyc_takeTheFront");
        viewDatabinding.backLabel.bindTextKey(isCN ? "kyc_takeThePortrait" : "kyc_takeTheCover");
        viewDatabinding.frontImage.setImageResource(isCN ? R.drawable.ic_kyc_idcard_front : R.drawable.ic_kyc_passport_front);
        viewDatabinding.backImage.setImageResource(isCN ? R.drawable.ic_kyc_idcard_back : R.drawable.ic_kyc_passport_back);
        viewDatabinding.frontCard.setOnClickListener((v) -> {
            CertificationLv2ScanActivity.startFromFragment(this, isCN, 101);
        });
        viewDatabinding.backCard.setOnClickListener(v -> {
            CertificationLv2ScanActivity.startFromFragment(this, isCN, 102);
        });
        viewDatabinding.nextButton.setOnClickListener(v -> {
            // PictureAct observes stepData and shows position 1.
            lv2vm.stepData.postValue(1);
        });
        // readyData only ever enables the button; a retake disables it again in onActivityResult.
        lv2vm.readyData.observe(this, aBoolean -> viewDatabinding.nextButton.setEnabled(true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, including a failed save in the scan activity, changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            Bundle bundle = new Bundle();
            String filename = data.getStringExtra("bitmapfilename");
            bundle.putString("token", UserSession.getInstance().getToken());
            // requestCode is the scan type passed to startFromFragment, so 101 is the front and
            // any other value is treated as the back.
            if (requestCode == 101) {
                viewDatabinding.frontLabel.bindTextKey("kyc_retake");
                // Clearing the old URL stops checkReady from reporting ready until the retake is
                // uploaded. For example, if the front is retaken while the back stays uploaded,
                // the step is ready again only when the new front reply arrives.
                lv2vm.frontImageUrl = null;
                bundle.putInt("requestCode", 101);
            } else {
                viewDatabinding.backLabel.bindTextKey("kyc_retake");
                lv2vm.backImageUrl = null;
                bundle.putInt("requestCode", 102);
            }
            viewDatabinding.nextButton.setEnabled(false);
            bundle.putString("file", filename);
            RequestBuilder<Drawable> request = Glide.with(getActivity()).load(filename);
            // The preview is rotated by 270 degrees before display.
            request.apply(RequestOptions.bitmapTransform(new RotateTransformation(getActivity(), 270.0F)));
            request.into(requestCode == 101 ? viewDatabinding.frontImage : viewDatabinding.backImage);


            // what 4 marks a picture upload, and the service reply carries the same requestCode
            // back to UploadHandler.
            Message message = new Message();
            message.what = 4;
            message.obj = bundle;
            lv2vm.messageData.postValue(message);
        }
    }
}
