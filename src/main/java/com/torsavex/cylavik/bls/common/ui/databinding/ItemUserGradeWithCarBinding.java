/*
 * Holds the views and bindable state for one car entry in a grade list: a cover image, a content
 * container, and spacer views on the left and right. These are driven by first/last flags and a
 * car model. The concrete subclass implements the three setters and decides how each value reaches
 * the views.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.model.UserGradeInfo;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemUserGradeWithCarBinding extends ViewDataBinding {
	    @Bindable
	    protected boolean mIsFirst;
	    @Bindable
	    protected boolean mIsLast;
	    @Bindable
	    protected UserGradeInfo.GradeCarModel mCarModel;
	@NonNull
	public final SimpleDraweeView coverImage;
	@NonNull
	public final View leftView;
	@NonNull
	public final LinearLayout llContent;
	@NonNull
	public final View rightView;
	/**
	 * A local-field count of zero means none of the bound values is observed for changes.
	 */
	protected ItemUserGradeWithCarBinding(Object _bindingComponent, View _root, int _localFieldCount
		, SimpleDraweeView coverImage
		, View leftView
		, LinearLayout llContent
		, View rightView
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.coverImage = coverImage;
		this.leftView = leftView;
		this.llContent = llContent;
		this.rightView = rightView;
	}
	    public abstract void setIsFirst(boolean isFirst);
	    public abstract void setIsLast(boolean isLast);
	    public abstract void setCarModel(@Nullable UserGradeInfo.GradeCarModel carModel);
}
