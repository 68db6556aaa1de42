/*
 * Adds nothing to BaseBargainViewModel: the constructor only forwards the Application, so all
 * loading and state come from that base class.
 */
package com.cylavik.mine.viewmodel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.oblalor.android.haoche_c.ui.detail.viewmodel.BaseBargainViewModel;

/**
 * 我的-在售车源-砍价tab
 */

public class BargainOnSaleViewModel extends BaseBargainViewModel {
    public BargainOnSaleViewModel(@NonNull Application application) {
        super(application);
    }
}
