/*
 * Fills NoDataLayout's refresh button field from its inflated content and clears it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.cylavik.im.ui.base.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cylavik.im.ui.R;

public class NoDataLayout_ViewBinding implements Unbinder {
    private NoDataLayout target;

    public NoDataLayout_ViewBinding(NoDataLayout target, View source) {
        this.target = target;

        // Throws if refresh_btn is missing or is not an AppCompatTextView.
        target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'mRefreshBtn'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        NoDataLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRefreshBtn = null;
    }
}
