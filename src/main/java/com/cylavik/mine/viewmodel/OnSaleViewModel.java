/*
 * Adds nothing to BasePriceReduceViewModel: the constructor only forwards the Application, so all
 * behavior comes from that base class.
 */
package com.cylavik.mine.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.detail.viewmodel.BasePriceReduceViewModel;

/**
 * 我的-在售车源-降价tab
 */

public class OnSaleViewModel extends BasePriceReduceViewModel {
    public OnSaleViewModel(@NonNull Application application) {
        super(application);
    }
}
