/*
 * Data binding for the ID card upload layout. Static tables map view ids to slots in a bindings
 * array. The constructor hands those views to the base class and keeps the root LinearLayout. The
 * layout binds no expressions, so the dirty-flag methods only track whether a rebind is pending.
 */
package app.ui.kyc;

import android.databinding.DataBindingComponent;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bitmy.exchange.R;
import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;

public class IdCardUploadBinding extends IdCardBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        // Slot 0 is the root layout, which is not in this map. Slots 1 to 7 are these views, so
        // the array size of 8 passed to mapBindings must cover indexes 0 to 7.
        sViewsWithIds.put(R.id.bt_select_front, 1);
        sViewsWithIds.put(R.id.iv_front, 2);
        sViewsWithIds.put(R.id.tv_front, 3);
        sViewsWithIds.put(R.id.bt_select_back, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.tv_back, 6);
        sViewsWithIds.put(R.id.confirm, 7);
    }

    /**
     * Starts with every bit set, so work counts as pending until executeBindings first clears it.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mRootLayout;

    public IdCardUploadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public IdCardUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. Each slot index must match
        // sViewsWithIds; for example, slot 4 is bt_select_back, cast here to FrameLayout. A
        // mismatch fails with a ClassCastException.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[1]
                , (SuperButton) bindings[7]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (SuperTextView) bindings[6]
                , (SuperTextView) bindings[3]
        );
        this.mRootLayout = (LinearLayout) bindings[0];
        // The root's own tag is cleared, then setRootTag links root to this binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        requestDirtyRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are evaluated, so running the bindings only clears the pending flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Any nonzero value marks work as pending for hasPendingBindings.
     */
    public void requestDirtyRebind() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind() is called, so hasPendingBindings() reports pending work
            // from then on.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
