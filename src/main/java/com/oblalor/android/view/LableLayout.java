package com.oblalor.android.view;

import android.content.Context;

import com.torsavex.cylavik.bls.wares.model.CarEntity;

/**
 * A filter label chip, under the name the old app package uses.
 */
public class LableLayout extends com.cylavik.buy.view.LableLayout {

    public LableLayout(Context context, CarEntity item, com.cylavik.buy.IOnLableRemove removeListener) {
        super(context, item, removeListener);
    }
}
