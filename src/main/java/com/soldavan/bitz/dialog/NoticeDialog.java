/*
 * Styled dialog that sets its layout and binds its views in the constructor. showNotice stores a
 * NoticeVo, fills the title and content, and shows the dialog. Clicking the detail button opens
 * WebViewActivity with the notice's URL, and either button dismisses.
 */
package com.soldavan.bitz.dialog;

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

    @BindView(R.id.tv_notice_title)
    public TextView tvNoticeTitle;
    @BindView(R.id.btn_next_detail)
    public TextView btnNextDetail;
    @BindView(R.id.tv_content_notice)
    public TextView tvContentNotice;
    @BindView(R.id.iv_del_ads)
    public ImageView ivDelAds;

    public NoticeVo notice;
    public Context context;

    public NoticeDialog(Context context) {
        super(context, R.style.ShowDialogStyle);
        this.context = context;
        setContentView(R.layout.dialog_notice);
        setCanceledOnTouchOutside(false);

        // Binding comes after setContentView because ButterKnife looks the views up in the
        // dialog's window.
        ButterKnife.bind(this);
    }

    /**
     * Returns true in every case, even when data is null and nothing is shown.
     */
    public boolean showNotice(NoticeVo data) {
        if (data != null) {
            this.notice = data;
            fillContent();
            show();
        }
        return true;
    }

    @OnClick({R.id.btn_next_detail, R.id.iv_del_ads})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_del_ads:
                break;
            case R.id.btn_next_detail:
                // notice is set only by showNotice, so the detail button relies on showNotice
                // having been called with non-null data.
                WebViewActivity.start(context, 4, notice.getUrl());
                break;
            default:
                break;
        }
        // Runs for both buttons, so any click closes the dialog.
        dismiss();
    }

    public final void fillContent() {
        // The "" + concatenation turns a null title or content into the text "null" instead of
        // throwing.
        tvNoticeTitle.setText("" + notice.getTitle());
        tvContentNotice.setText("" + notice.getContent());
    }
}
