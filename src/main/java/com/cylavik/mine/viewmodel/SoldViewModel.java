/*
 * View model that adds no behaviour of its own: it passes the Application straight to the
 * BasePriceReduceViewModel constructor.
 */
package com.cylavik.mine.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.detail.viewmodel.BasePriceReduceViewModel;

public class SoldViewModel extends BasePriceReduceViewModel {
    public SoldViewModel(@NonNull Application application) {
        super(application);
    }
}
