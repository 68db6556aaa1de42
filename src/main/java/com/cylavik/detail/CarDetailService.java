/*
 * A router service contract for showing a finance ad for an area on a given activity.
 */
package com.cylavik.detail;

import android.app.Activity;

import com.oblalor.android.network.model.FinanceAdModel;

import common.base.Service;

public interface CarDetailService extends Service {

    void showFinanceAd(String areaId, Activity act, FinanceAdModel financeAdModel);
}
