/*
 * Holds the two plain views of a mic animation layout, viewBig and viewSmall. It declares no
 * bindable values, so callers use it only to reach those views.
 */
package com.torsavex.cylavik.bl.content.rtc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LiveBottomMicAnimationViewLayoutBinding extends ViewDataBinding {

	@NonNull
	public final View viewBig;

	@NonNull
	public final View viewSmall;

    protected LiveBottomMicAnimationViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewBig, View viewSmall
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewBig = viewBig;
        this.viewSmall = viewSmall;
    }

}
