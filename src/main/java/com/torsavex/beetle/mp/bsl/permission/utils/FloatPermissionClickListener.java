/*
 * Forwards a click on the floating permission prompt to an optional FloatPmisClickListener. It
 * then dismisses the permission dialog through IPermissionService, whether or not a listener is
 * set.
 */
package com.torsavex.beetle.mp.bsl.permission.utils;

import android.view.View;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.IPermissionService;

class FloatPermissionClickListener implements View.OnClickListener {
    FloatPermissionUtils.FloatPmisClickListener listener;

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onFloatClick();
        }
        Common.getService(IPermissionService.class).dismissPermissionDialog();
    }
}
