/*
 * Declares the panorama screen's binding: a non-null reference to each view the layout exposes,
 * and three bindable values (radio visibility, image URL and click listener). The constructor
 * hands the binding component, root view and local field count to ViewDataBinding and then stores
 * every view in its field. The included error layout is held as its own binding, not as a View.
 * The setters are abstract. ActivityPanoramaBindingImpl stores each value and schedules a rebind,
 * so views change only when the pending bindings run.
 */
package com.cylavik.framework.service.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.awesome.vr.VrPanoramaWidgetView;
import com.torsavex.awesome.vr.VrPhotoFlawLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;

public abstract class ActivityPanoramaBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final TextView leftTextView;
    @NonNull
    public final TextView rightTextView;
    @NonNull
    public final TextView serviceText;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final SimpleDraweeView panoramaPreview;
    /**
     * This is a nested binding for the included error layout; its views are reached through it.
     */
    @NonNull
    public final ErrorLayoutBinding errorLayout;
    @NonNull
    public final FrameLayout areaContainer;
    @NonNull
    public final FrameLayout bottomContainer;
    @NonNull
    public final FrameLayout tabContainer;
    @NonNull
    public final LinearLayout groupLayout;
    @NonNull
    public final ImageView loadingImage;
    @NonNull
    public final LinearLayout buttonLayout;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final LinearLayout loadingLayout;
    @NonNull
    public final View moveTab;
    @NonNull
    public final VrPanoramaWidgetView panoramaView;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton radioOne;
    @NonNull
    public final RadioButton radioOut;
    @NonNull
    public final VrPhotoFlawLayout photoFlawView;
    @NonNull
    public final LinearLayout titleBarLayout;
    @NonNull
    public final TextView loadingText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected boolean mRadioVisible;
    @Bindable
    protected String mImageUrl;
    @Bindable
    protected View.OnClickListener mClickListener;

    /**
     * _localFieldCount is the number of observed child fields. ActivityPanoramaBindingImpl passes
     * 1, for the errorLayout it watches as local field 0.
     */
    protected ActivityPanoramaBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageButton backButton, TextView leftTextView, TextView rightTextView,
                                      TextView serviceText, ImageButton closeButton, SimpleDraweeView panoramaPreview,
                                      ErrorLayoutBinding errorLayout, FrameLayout areaContainer, FrameLayout bottomContainer,
                                      FrameLayout tabContainer, LinearLayout groupLayout, ImageView loadingImage,
                                      LinearLayout buttonLayout, LinearLayout containerLayout, LinearLayout loadingLayout,
                                      View moveTab, VrPanoramaWidgetView panoramaView, RadioGroup radioGroup,
                                      RadioButton radioOne, RadioButton radioOut, VrPhotoFlawLayout photoFlawView,
                                      LinearLayout titleBarLayout, TextView loadingText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.leftTextView = leftTextView;
        this.rightTextView = rightTextView;
        this.serviceText = serviceText;
        this.closeButton = closeButton;
        this.panoramaPreview = panoramaPreview;
        this.errorLayout = errorLayout;
        // This registers errorLayout as a contained child binding. It must come after the field is
        // assigned, because it takes the stored reference.
        setContainedBinding(this.errorLayout);
        this.areaContainer = areaContainer;
        this.bottomContainer = bottomContainer;
        this.tabContainer = tabContainer;
        this.groupLayout = groupLayout;
        this.loadingImage = loadingImage;
        this.buttonLayout = buttonLayout;
        this.containerLayout = containerLayout;
        this.loadingLayout = loadingLayout;
        this.moveTab = moveTab;
        this.panoramaView = panoramaView;
        this.radioGroup = radioGroup;
        this.radioOne = radioOne;
        this.radioOut = radioOut;
        this.photoFlawView = photoFlawView;
        this.titleBarLayout = titleBarLayout;
        this.loadingText = loadingText;
        this.titleText = titleText;
    }

    /**
     * A null URL is allowed. Implementations record it and schedule a rebind.
     */
    public abstract void setImageUrl(@Nullable String imageUrl);

    /**
     * The listener receives clicks from every view wired to it, so it has to tell them apart by
     * the clicked view.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setRadioVisible(boolean radioVisible);
}
