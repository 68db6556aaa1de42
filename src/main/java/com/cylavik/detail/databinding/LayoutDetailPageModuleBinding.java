/*
 * Declares a module layout binding with no bindable variables and no exposed child views.
 */
package com.cylavik.detail.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class LayoutDetailPageModuleBinding extends ViewDataBinding {

    protected LayoutDetailPageModuleBinding(Object obj, View view, int viewCount) {
        super(obj, view, viewCount);
    }

}
