/*
 * Declares the binding contract for the VR detail screen. It exposes the screen's views as final
 * fields, plus two bindable values: a click listener and a radio visibility flag, whose setters
 * the implementing subclass supplies. The constructor receives views the subclass has already
 * located, assigns them to the fields and registers the included error layout. Callers set the two
 * values, and the subclass turns them into click listeners and visibility on the bound views.
 */
package com.cylavik.detail.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.oblalor.android.haoche_c.databinding.ErrorLayoutBinding;
import com.oblalor.android.view.photodraweeview.PhotoDraweeView;
import com.google.vr.sdk.widgets.pano.VrPanoramaView;

public abstract class ActivityVrDetailBinding extends ViewDataBinding {

    /**
     * Shared click handler that is read at click time for both the back button and the title text;
     * when it is null, clicks do nothing.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ErrorLayoutBinding errorLayout;

    @NonNull
    public final FrameLayout areaFrame;

    @NonNull
    public final FrameLayout bottomFrame;

    @NonNull
    public final FrameLayout tabFrame;

    @NonNull
    public final ImageView loadingIcon;

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final View moveTab;

    @NonNull
    public final VrPanoramaView panoView;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final RadioButton radioOutButton;

    @NonNull
    public final PhotoDraweeView simpleView;

    @NonNull
    public final LinearLayout superTitleBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * When true the radio button is VISIBLE, when false it is GONE; the change takes effect at the
     * next binding pass.
     */
    @Bindable
    protected boolean radioVisible;

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setRadioVisible(boolean radioVisible);

    protected ActivityVrDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton backButton,
            TextView titleText,
            ErrorLayoutBinding errorLayout,
            FrameLayout areaFrame,
            FrameLayout bottomFrame,
            FrameLayout tabFrame,
            LinearLayout groupLayout,
            ImageView loadingIcon,
            LinearLayout loadingLayout,
            View moveTab,
            VrPanoramaView panoView, RadioGroup radioGroup,
            RadioButton radioButton,
            RadioButton radioOutButton, PhotoDraweeView simpleView,
            LinearLayout superTitleBar, TextView tvLoading, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.errorLayout = errorLayout;
        // Ties the included error layout's binding to this one, so its changes are tracked as this
        // binding's local field and it is rebound along with this binding.
        setContainedBinding(this.errorLayout);
        this.areaFrame = areaFrame;
        this.bottomFrame = bottomFrame;
        this.tabFrame = tabFrame;
        this.loadingIcon = loadingIcon;
        this.loadingLayout = loadingLayout;
        this.moveTab = moveTab;
        this.panoView = panoView;
        this.radioGroup = radioGroup;
        this.radioButton = radioButton;
        this.radioOutButton = radioOutButton;
        this.simpleView = simpleView;
        this.superTitleBar = superTitleBar;
        this.tvTitle = tvTitle;
    }
}
