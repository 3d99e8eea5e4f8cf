/*
 * Connects ImageDialog's fields to views in a given root. The constructor looks up each required
 * id, assigns the typed views to the dialog's public fields, and routes clicks on both images to
 * onViewClicked. unbind undoes this once and throws if it is called again.
 */
package com.soldavan.bitz.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class ImageDialog_ViewBinding implements Unbinder {
    public ImageDialog target;

    public View ivRecommendView;
    public View ivDelAdsView;

    public ImageDialog_ViewBinding(final ImageDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_recommend, "field 'ivRecommend' and method 'onViewClicked'");
        target.ivRecommend = Utils.castView(view, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
        // The raw view is kept so unbind can later remove its click listener.
        ivRecommendView = view;
        // ButterKnife's debouncing listener drops a second click that arrives before the first has
        // been handled, so one tap dismisses once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_del_ads, "field 'ivDelAds' and method 'onViewClicked'");
        target.ivDelAds = Utils.castView(view, R.id.iv_del_ads, "field 'ivDelAds'", ImageView.class);
        ivDelAdsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tipsPicDialog only gets a field and no listener, so no view reference is kept for it.
        target.tipsPicDialog = Utils.findRequiredViewAsType(source, R.id.tips_pic_dialog, "field 'tipsPicDialog'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ImageDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first is what makes a second unbind hit the exception above.
        this.target = null;

        target.ivRecommend = null;
        target.ivDelAds = null;
        target.tipsPicDialog = null;

        // Removing the listeners stops the views from holding a reference to the dialog after
        // unbinding.
        ivRecommendView.setOnClickListener(null);
        ivRecommendView = null;
        ivDelAdsView.setOnClickListener(null);
        ivDelAdsView = null;
    }
}
