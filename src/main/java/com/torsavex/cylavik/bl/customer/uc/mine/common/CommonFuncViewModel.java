/*
 * View model for the common-functions module; it only forwards the Application and inherits all
 * data handling from BaseMineViewModel.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.common;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseMineViewModel;

/**
 * 常用功能
 */
public class CommonFuncViewModel extends BaseMineViewModel<CommonFuncModel> {
    public CommonFuncViewModel(@NonNull Application application) {
        super(application);
    }
}
