package com.torsavex.cylavik.bls.common.view.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

/**
 * The zoomable photo view under the name this module's layouts and bindings use; all behaviour
 * comes from com.oblalor.android.view.photodraweeview.PhotoDraweeView.
 */
public class PhotoDraweeView extends com.oblalor.android.view.photodraweeview.PhotoDraweeView {

    public PhotoDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public PhotoDraweeView(Context context) {
        super(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
