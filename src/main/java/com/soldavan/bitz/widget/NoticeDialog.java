/*
 * Shows a notice's title and content in a dialog that stays open on outside touches, and closes it
 * on either button click. The detail button first opens the notice's URL in WebViewActivity. The
 * constructor inflates the layout before ButterKnife.bind, so the bound fields exist. init stores
 * the notice, fills the text and shows the dialog.
 */
package com.soldavan.bitz.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bitmy.exchange.R;
import com.soldavan.bitz.WebViewActivity;
import com.soldavan.bitz.model.NoticeVo;

public class NoticeDialog extends Dialog {
    @BindView(R.id.tv_content_notice)
    public TextView tvContentNotice;

    public NoticeVo noticeVo;
    public Context mContext;

    @BindView(R.id.tv_notice_title)
    public TextView tvNoticeTitle;
    @BindView(R.id.btn_next_detail)
    public TextView btnNextDetail;
    @BindView(R.id.iv_del_ads)
    public ImageView ivDelAds;


    public NoticeDialog(Context context) {
        super(context, R.style.ShowDialogStyle);
        this.mContext = context;
        setContentView(R.layout.dialog_notice);
        setCanceledOnTouchOutside(false);
        // Binding must follow setContentView, because the views are looked up in the layout
        // inflated there.
        ButterKnife.bind(this);
    }

    /**
     * 设置文本内容
     */
    private void setTextContent() {
        // Appending "" turns a null title or content into the text "null" instead of passing null
        // to setText.
        tvNoticeTitle.setText(noticeVo.getTitle()+"");
        tvContentNotice.setText(noticeVo.getContent()+"");


    }


    /**
     * Always returns true. With a null notice nothing is shown, and any earlier noticeVo is kept.
     */
    public boolean init(NoticeVo noticeVo) {
        if (noticeVo != null) {
            this.noticeVo = noticeVo;
            setTextContent();
            show();
        }

        return true;
    }

    @OnClick({R.id.btn_next_detail, R.id.iv_del_ads})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next_detail:
                WebViewActivity.start(mContext, 4, noticeVo.getUrl());
                break;
            default:
                break;
        }
        // Runs after every handled click, so the close icon, which falls to the default branch,
        // only dismisses.
        dismiss();

    }
}
