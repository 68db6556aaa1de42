/*
 * View model for the hot channel module; data and moduleModel come from BaseMineViewModel, typed
 * to MineHotModel.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.hot;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseMineViewModel;

public class MineHotViewModel extends BaseMineViewModel<MineHotModel> {

    public MineHotViewModel(@NonNull Application application) {
        super(application);
    }

}
