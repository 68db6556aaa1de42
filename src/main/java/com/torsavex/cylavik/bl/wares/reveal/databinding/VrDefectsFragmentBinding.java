/*
 * Holds typed references to the four views of a defects layout: a root, a rounded image container,
 * an image view and a description text. The subclass locates the views and hands them to the
 * constructor. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding and keeps each view in a final field.
 */
package com.torsavex.cylavik.bl.wares.reveal.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torsavex.cylavik.bls.common.view.photodraweeview.PhotoDraweeView;
import com.torsavex.cylavik.bls.common.view.rlayout.RCRelativeLayout;

public abstract class VrDefectsFragmentBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final RCRelativeLayout rlImg;
    public final TextView tvDesc;
    public final PhotoDraweeView viewImg;

    protected VrDefectsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, RCRelativeLayout rlImg, TextView tvDesc, PhotoDraweeView viewImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.rlImg = rlImg;
        this.tvDesc = tvDesc;
        this.viewImg = viewImg;
    }

}
