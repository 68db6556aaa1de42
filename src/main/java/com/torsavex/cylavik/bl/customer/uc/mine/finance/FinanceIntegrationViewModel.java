/*
 * View model for the integrated finance card; it adds nothing to the base class, so data binding
 * and module state come from BaseMineViewModel, typed to FinanceIntegrationModel.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.finance;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseMineViewModel;

public class FinanceIntegrationViewModel  extends BaseMineViewModel<FinanceIntegrationModel> {

    public FinanceIntegrationViewModel(@NonNull Application application) {
        super(application);
    }
}
