/*
 * Declares the binding for an expert reviews section. It exposes a description text, an info row,
 * a counselor avatar, a "more" text and the root layout. It also holds two bindable inputs, an
 * AppraiseInfo and a click listener, which subclasses apply to the views through the abstract
 * setters.
 */
package com.cylavik.detail.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.oblalor.android.network.model.liveroom.NewCarDetailModel;

public abstract class LayoutExpertReviewsBinding extends ViewDataBinding {
    @NonNull
    public final TextView descText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final SimpleDraweeView counselorAvatar;
    @NonNull
    public final TextView infoMoreText;
    @NonNull
    public final LinearLayout rootLayout;
    @Bindable
    protected View.OnClickListener clickListener;
    @Bindable
    protected NewCarDetailModel.AppraiseInfo appraiseInfo;

    /**
     * Each view argument goes into the matching public field. The subclass resolves the views
     * before calling.
     */
    protected LayoutExpertReviewsBinding(Object obj, View view, int viewCount, TextView descText, LinearLayout infoLayout, SimpleDraweeView counselorAvatar, TextView infoMoreText, LinearLayout rootLayout) {
        super(obj, view, viewCount);
        this.descText = descText;
        this.infoLayout = infoLayout;
        this.counselorAvatar = counselorAvatar;
        this.infoMoreText = infoMoreText;
        this.rootLayout = rootLayout;
    }

    public abstract void setAppraiseInfo(@Nullable NewCarDetailModel.AppraiseInfo appraiseInfo);

    public abstract void setClickListener(@Nullable View.OnClickListener onClickListener);
}
