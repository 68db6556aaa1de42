/*
 * Declares the views of a top vote panel, which are a close icon, a car list, a header and title
 * and subtitle texts, together with three bindable values. Subclasses implement the three setters
 * that fill those values.
 */
package com.cylavik.liveroom.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class LayoutLiveTopVoteCarBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView closeIcon;
    /**
     * No bindable value here feeds carList, so its contents are supplied outside this binding.
     */
    @NonNull
    public final RecyclerView carList;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected String mVoteTitle;
    @Bindable
    protected String mVoteSubtitle;

    /**
     * Only stores the five views. The bindable fields stay null until their setters are called.
     */
    protected LayoutLiveTopVoteCarBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView closeIcon, androidx.recyclerview.widget.RecyclerView carList, android.widget.RelativeLayout headerLayout, androidx.appcompat.widget.AppCompatTextView titleText, androidx.appcompat.widget.AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.carList = carList;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    public abstract void setVoteTitle(@Nullable String VoteTitle);

    public abstract void setVoteSubtitle(@Nullable String VoteSubtitle);
}
