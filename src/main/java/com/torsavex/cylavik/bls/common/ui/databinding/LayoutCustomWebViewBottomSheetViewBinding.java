/*
 * Declares the views of a bottom-sheet layout (a rounded card container and two linear layouts)
 * and four bindable values: a selected flag, two icon strings and a click listener. No abstract
 * setters are declared, so these values can only be set through the concrete class or setVariable.
 */
package com.torsavex.cylavik.bls.common.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.ui.RadiusCardView;

public abstract class LayoutCustomWebViewBottomSheetViewBinding extends ViewDataBinding {
	    @Bindable
	    protected boolean mIsSelected;
	    @Bindable
	    protected String mUnSelectIcon;
	    @Bindable
	    protected View.OnClickListener mOnClickListener;
	    @Bindable
	    protected String mSelectIcon;
	@NonNull
	public final RadiusCardView flH5Fragment;
	@NonNull
	public final LinearLayout gestureDetectorLl;
	@NonNull
	public final LinearLayout sileTopLl;
	protected LayoutCustomWebViewBottomSheetViewBinding(Object _bindingComponent, View _root, int _localFieldCount
		, RadiusCardView flH5Fragment
		, LinearLayout gestureDetectorLl
		, LinearLayout sileTopLl
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.flH5Fragment = flH5Fragment;
		this.gestureDetectorLl = gestureDetectorLl;
		this.sileTopLl = sileTopLl;
	}
}
