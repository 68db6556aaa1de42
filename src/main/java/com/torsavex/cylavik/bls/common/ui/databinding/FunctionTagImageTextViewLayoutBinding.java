/*
 * Declares the views and bindable values of an icon-plus-text layout: an image url and a message
 * shown in the drawee and the text view, plus an icon width and height. Subclasses supply the
 * setters. Only the url and message setters are declared here, so width and height can be set only
 * through the concrete class or setVariable.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FunctionTagImageTextViewLayoutBinding extends ViewDataBinding {
	    @Bindable
	    protected String mIconUrl;
	    @Bindable
	    protected String mMsg;
	    @Bindable
	    protected int mIconW;
	    @Bindable
	    protected int mIconH;
	@NonNull
	public final LinearLayout imageLl;
	@NonNull
	public final SimpleDraweeView sdv;
	@NonNull
	public final TextView tv;
	/**
	 * A local-field count of zero means no value here is observed for changes.
	 */
	protected FunctionTagImageTextViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
		, LinearLayout imageLl
		, SimpleDraweeView sdv
		, TextView tv
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageLl = imageLl;
		this.sdv = sdv;
		this.tv = tv;
	}
	    public abstract void setIconUrl(@Nullable String iconUrl);
	    public abstract void setMsg(@Nullable String msg);
}
