/*
 * Binds the tip image to the fragment's field and routes taps on the confirm view to the
 * fragment's click method. Both ids must be present in the inflated view. unbind clears the field
 * and the listener.
 */
package com.soldavan.bitz.account.kyc.lv2.video;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bitmy.exchange.R;

public class VideoLauncherFragment_ViewBinding implements Unbinder {
    public VideoLauncherFragment target;

    public View confirmView;

    public VideoLauncherFragment_ViewBinding(final VideoLauncherFragment target, View source) {
        this.target = target;

        target.tips = Utils.findRequiredViewAsType(source, R.id.iv_video_tip, "field 'tips'", ImageView.class);
        confirmView = Utils.findRequiredView(source, R.id.confirm, "method 'click'");
        // The debouncing listener drops a tap that follows another before the main thread posts
        // again, so a double tap starts one permission request.
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    @Override
    public void unbind() {
        VideoLauncherFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes a second unbind throw.
        this.target = null;

        target.tips = null;

        // Removing the listener stops the view from keeping a reference to the fragment.
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
