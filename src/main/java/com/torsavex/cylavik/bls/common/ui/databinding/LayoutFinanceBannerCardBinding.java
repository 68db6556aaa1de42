/*
 * Declares a banner card layout with an image view and a container, plus two bindable values, a
 * click listener and an image url, whose abstract setters the concrete class must implement.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LayoutFinanceBannerCardBinding extends ViewDataBinding {
	    @Bindable
	    protected View.OnClickListener mOnClickListener;
	    @Bindable
	    protected String mImageUrl;
	@NonNull
	public final SimpleDraweeView financeSdv;
	@NonNull
	public final RelativeLayout rl;
	/**
	 * A local-field count of zero means neither value is observed for changes.
	 */
	protected LayoutFinanceBannerCardBinding(Object _bindingComponent, View _root, int _localFieldCount
		, SimpleDraweeView financeSdv
		, RelativeLayout rl
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.financeSdv = financeSdv;
		this.rl = rl;
	}
	    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
	    public abstract void setImageUrl(@Nullable String imageUrl);
}
