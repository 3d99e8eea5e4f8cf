/*
 * Data-binding base class that holds the picture layout's views in final fields. The constructor
 * sets them once from the views its subclass passes in.
 */
package app.ui.kyc;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.soldavan.android.common.widget.superView.SuperButton;
import com.soldavan.android.common.widget.superView.SuperTextView;

/**
 * The views of the ID card picture layout (fragment_kyc_launcher_picture) that screens use: the
 * two card areas, their images and labels, and the next button. IdCardUploadBinding looks them up.
 */
public abstract class IdCardBaseBinding extends ViewDataBinding {
    /**
     * Front and back sides each have a card container, an image and a label, paired by their
     * prefix.
     */
    public final FrameLayout backCard;
    public final FrameLayout frontCard;
    public final SuperButton nextButton;
    public final ImageView backImage;
    public final ImageView frontImage;
    public final SuperTextView backLabel;
    public final SuperTextView frontLabel;

    /**
     * After the three arguments for the ViewDataBinding super call, the view arguments come in the
     * same order as the fields. A subclass must pass them in that order, or sides and roles get
     * swapped.
     */
    protected IdCardBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                FrameLayout backCard, FrameLayout frontCard, SuperButton nextButton,
                                ImageView backImage, ImageView frontImage,
                                SuperTextView backLabel, SuperTextView frontLabel) {
        // Must run first, since a Java constructor calls super before any field assignment; the
        // fields are final and assigned only here.
        super(bindingComponent, root, localFieldCount);
        this.backCard = backCard;
        this.frontCard = frontCard;
        this.nextButton = nextButton;
        this.backImage = backImage;
        this.frontImage = frontImage;
        this.backLabel = backLabel;
        this.frontLabel = frontLabel;
    }
}
