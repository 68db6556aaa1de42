/*
 * Declares the views and three bindable variables of a detail screen. The screen has a flaw photo
 * layout, a tab list, a loading panel, a title bar and an included error layout. The constructor
 * stores the views the subclass passes in and registers the included error binding as contained,
 * which makes this binding drive its rebinding. The three abstract setters are where a subclass
 * records the button model, the click listener and the tab model, then schedules a rebind.
 */
package com.torsavex.cylavik.bl.wares.reveal.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torsavex.awesome.vr.VrPhotoFlawLayout;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.ItemFlawTabModel;
import com.torsavex.cylavik.bl.wares.reveal.vr.model.VrImButtonModel;
import com.torsavex.cylavik.bls.common.databinding.ErrorLayoutBinding;

/**
 * Holds the variable for the {@link ViewDataBinding}
 */
public abstract class VrDetailActivityBinding extends ViewDataBinding {

    public final ImageButton btnBack;
    public final TextView tvTopRight;
    public final TextView tvConsult;
    /**
     * This is the binding of an included layout, not a view, and its root lives inside this
     * hierarchy.
     */
    public final ErrorLayoutBinding errorLayout;
    public final FrameLayout flArea;
    public final FrameLayout flContent;
    public final LinearLayout groupLl;
    public final ImageView ivBack;
    public final ImageView ivLoading;
    public final VrPhotoFlawLayout layoutVrFlaw;
    public final LinearLayout llContainer;
    public final LinearLayout llOutTab;
    public final LinearLayout llTab;
    public final LinearLayout loadingLayout;
    public final RecyclerView recyclerViewTab;
    public final LinearLayout superTitleBar;
    public final TextView tvSubtitle;
    public final TextView tvInner;
    public final TextView tvLoading;
    public final TextView tvTitle;
    public final View viewSafeLeft;
    public final View viewSafeRight;
    /**
     * The bindable fields are protected so the subclass setters and executeBindings can read them
     * directly, and each one may be null.
     */
    @Bindable
    protected VrImButtonModel mImButton;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected ItemFlawTabModel mFlawTab;

    protected VrDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton btnBack, TextView tvTopRight, TextView tvConsult, ErrorLayoutBinding errorLayout, FrameLayout flArea, FrameLayout flContent, LinearLayout groupLl, ImageView ivBack, ImageView ivLoading, VrPhotoFlawLayout layoutVrFlaw, LinearLayout llContainer, LinearLayout llOutTab, LinearLayout llTab, LinearLayout loadingLayout, RecyclerView recyclerViewTab, LinearLayout superTitleBar, TextView tvSubtitle, TextView tvInner, TextView tvLoading, TextView tvTitle, View viewSafeLeft, View viewSafeRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.tvTopRight = tvTopRight;
        this.tvConsult = tvConsult;
        this.errorLayout = errorLayout;
        // Registering the included binding as contained routes its rebind requests through this
        // binding instead of letting it schedule its own.
        setContainedBinding(this.errorLayout);
        this.flArea = flArea;
        this.flContent = flContent;
        this.groupLl = groupLl;
        this.ivBack = ivBack;
        this.ivLoading = ivLoading;
        this.layoutVrFlaw = layoutVrFlaw;
        this.llContainer = llContainer;
        this.llOutTab = llOutTab;
        this.llTab = llTab;
        this.loadingLayout = loadingLayout;
        this.recyclerViewTab = recyclerViewTab;
        this.superTitleBar = superTitleBar;
        this.tvSubtitle = tvSubtitle;
        this.tvInner = tvInner;
        this.tvLoading = tvLoading;
        this.tvTitle = tvTitle;
        this.viewSafeLeft = viewSafeLeft;
        this.viewSafeRight = viewSafeRight;
    }

    /**
     * In the implementation, only whether this model is null matters: it decides whether the
     * consult text is shown.
     */
    public abstract void setImButton(@Nullable VrImButtonModel imButton);

    /**
     * One listener receives clicks from all six clickable views. It is called with the clicked
     * view, so it has to tell the sources apart by that view.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * In the implementation, this model's title becomes the subtitle text, and an empty or null
     * title hides the subtitle.
     */
    public abstract void setFlawTab(@Nullable ItemFlawTabModel flawTab);

}
