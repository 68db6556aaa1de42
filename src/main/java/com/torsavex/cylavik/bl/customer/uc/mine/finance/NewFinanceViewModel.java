/*
 * View model for the new finance card; it only fixes the base class's data type to
 * FinanceInfoModel and adds no behaviour.
 */
package com.torsavex.cylavik.bl.customer.uc.mine.finance;

import android.app.Application;

import androidx.annotation.NonNull;

import com.torsavex.cylavik.bl.customer.uc.mine.base.BaseMineViewModel;
import com.torsavex.cylavik.bls.common.model.FinanceInfoModel;

public class NewFinanceViewModel extends BaseMineViewModel<FinanceInfoModel> {

    public NewFinanceViewModel(@NonNull Application application) {
        super(application);
    }
}
