/*
 * Binding used for NoticeDialog, which ButterKnife.bind(this) builds from the dialog's window. It
 * assigns the title and content text views, and it both assigns and attaches click listeners to
 * the detail button and the close image, sending their clicks to onViewClicked(View). unbind nulls
 * all four fields, removes both listeners, and may run only once.
 */
package com.soldavan.bitz.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class NoticeDialog_ViewBinding implements Unbinder {
    public NoticeDialog target;

    public View btnNextDetailView;
    public View ivDelAdsView;

    public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
        this.target = target;

        View view;
        // The title and content views are plain field lookups that throw if the id is missing or
        // the type doesn't match.
        target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
        // The detail button is cast to TextView for the field and kept raw for its listener.
        view = Utils.findRequiredView(source, R.id.btn_next_detail, "field 'btnNextDetail' and method 'onViewClicked'");
        target.btnNextDetail = Utils.castView(view, R.id.btn_next_detail, "field 'btnNextDetail'", TextView.class);
        btnNextDetailView = view;
        // Debouncing drops a repeated tap that arrives before the first is handled, so the web
        // page is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvContentNotice = Utils.findRequiredViewAsType(source, R.id.tv_content_notice, "field 'tvContentNotice'", TextView.class);
        // The close image follows the same pattern and shares the same handler; the handler tells
        // the two apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_del_ads, "field 'ivDelAds' and method 'onViewClicked'");
        target.ivDelAds = Utils.castView(view, R.id.iv_del_ads, "field 'ivDelAds'", ImageView.class);
        ivDelAdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NoticeDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw instead of acting on cleared fields.
        this.target = null;

        target.tvNoticeTitle = null;
        target.btnNextDetail = null;
        target.tvContentNotice = null;
        target.ivDelAds = null;

        // Listeners are removed so the views stop referencing the dialog.
        btnNextDetailView.setOnClickListener(null);
        btnNextDetailView = null;
        ivDelAdsView.setOnClickListener(null);
        ivDelAdsView = null;
    }
}
