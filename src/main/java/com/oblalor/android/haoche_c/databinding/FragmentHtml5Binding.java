/*
 * Declares the binding for the HTML5 fragment layout. It exposes the title bar pieces, a progress
 * bar, the web view, two text buttons and the included error layout as final fields. It declares
 * no bindable variables; the implementing subclass locates the views and passes them to this
 * constructor, which assigns them to the fields.
 */
package com.oblalor.android.haoche_c.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblalor.android.view.FixComWebView;
import com.oblalor.android.view.SuperTitleBar;

public abstract class FragmentHtml5Binding extends ViewDataBinding {

    @NonNull
    public final TextView backToBrowserBtn;

    /**
     * Binding of the included error layout, which is rebound whenever this binding executes.
     */
    @NonNull
    public final ErrorLayoutBinding errorLayout;

    @NonNull
    public final TextView h5DebugBtn;

    @NonNull
    public final LinearLayout backLayout;

    @NonNull
    public final ProgressBar loadProgress;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final SuperTitleBar superTitleBar;

    @NonNull
    public final RelativeLayout titleBarLayout;

    @NonNull
    public final ImageView titleRightImage;

    @NonNull
    public final TextView titleRightText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final FixComWebView webView;

    protected FragmentHtml5Binding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView backToBrowserBtn, ErrorLayoutBinding errorLayout, TextView h5DebugBtn,
            LinearLayout backLayout,
            ProgressBar loadProgress,
            LinearLayout rightContainer,
            View shadow,
            SuperTitleBar superTitleBar,
            ImageView titleBackImage,
            RelativeLayout titleBarLayout,
            ImageView titleRightImage,
            TextView titleRightText,
            TextView titleText,
            FixComWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backToBrowserBtn = backToBrowserBtn;
        this.errorLayout = errorLayout;
        // Registering the included error layout ties its binding to this one, so the subclass can
        // track its changes as local field 0 and rebind it on each pass.
        setContainedBinding(this.errorLayout);
        this.h5DebugBtn = h5DebugBtn;
        this.backLayout = backLayout;
        this.loadProgress = loadProgress;
        this.rightContainer = rightContainer;
        this.superTitleBar = superTitleBar;
        this.titleBarLayout = titleBarLayout;
        this.titleRightImage = titleRightImage;
        this.titleRightText = titleRightText;
        this.titleText = titleText;
        this.webView = webView;
    }
}
