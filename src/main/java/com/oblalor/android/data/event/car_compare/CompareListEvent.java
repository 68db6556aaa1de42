/*
 * Event holding a CarCompareListModel.ListBean, assigned directly through its public field.
 */
package com.oblalor.android.data.event.car_compare;

import com.oblalor.android.network.model.CarCompareListModel;

public class CompareListEvent {

    public CarCompareListModel.ListBean listBean;
}
