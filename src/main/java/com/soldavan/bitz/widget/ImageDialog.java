/*
 * Dialog showing a notice image. Tapping the image opens the notice URL in WebViewActivity and
 * closes the dialog; tapping the delete icon only closes it. The constructor sets the content view
 * before ButterKnife.bind, which needs the inflated views, and turns off dismissal on outside
 * touch. The image click reads noticeVo, so init must first be called with a non-null notice.
 */
package com.soldavan.bitz.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.bitz.WebViewActivity;
import com.soldavan.bitz.model.NoticeVo;

import app.util.GlideImageLoader2;

public class ImageDialog extends Dialog {
    @BindView(R.id.iv_recommend)
    public ImageView ivRecommend;
    @BindView(R.id.iv_del_ads)
    public ImageView ivDelAds;
    @BindView(R.id.tips_pic_dialog)
    public RelativeLayout tipsPicDialog;
    public Context mContext;
    public NoticeVo noticeVo;

    public ImageDialog(Context context) {
        super(context, R.style.ShowDialogStyle);
        mContext = context;
        setContentView(R.layout.dialog_image);
        setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
    }

    /**
     * Always returns true; a null notice leaves the previous noticeVo and image unchanged.
     */
    public boolean init(NoticeVo noticeVo) {
        if (noticeVo != null) {
            this.noticeVo = noticeVo;
            loadPic(noticeVo.getImg());
        }
        return true;
    }

    /**
     * Skips the load when mContext is null; otherwise hands the path to GlideImageLoader2 for
     * ivRecommend.
     */
    public void loadPic(String imagePath) {
        if(mContext!=null){
            GlideImageLoader2.loadImage(mContext,imagePath,ivRecommend);
        }
    }

    @OnClick({R.id.iv_recommend, R.id.iv_del_ads})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_recommend:
                WebViewActivity.start(mContext, 3, noticeVo.getUrl());
                dismiss();
                break;
            case R.id.iv_del_ads:
                dismiss();
                break;
        }
    }
}
