/*
 * Plain Dialog whose three view fields are assigned by ImageDialog_ViewBinding. The constructor
 * neither sets a content view nor binds, so the fields stay null until a binding is built for it.
 */
package com.soldavan.bitz.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bitmy.exchange.R;

public class ImageDialog extends Dialog {
    @BindView(R.id.iv_recommend)
    public ImageView ivRecommend;
    @BindView(R.id.iv_del_ads)
    public ImageView ivDelAds;
    @BindView(R.id.tips_pic_dialog)
    public RelativeLayout tipsPicDialog;

    /**
     * Protected, so only this package or subclasses can create one.
     */
    protected ImageDialog(Context context) {
        super(context);
    }

    // Either image closes the dialog.
    @OnClick({R.id.iv_recommend, R.id.iv_del_ads})
    public void onViewClicked(View view) {
        dismiss();
    }
}
