/*
 * Service contract for storing, reading and removing a CarDetailsModel by integer position.
 */
package com.oblalor.android.service;

import com.oblalor.android.network.model.CarDetailsModel;

import common.base.Service;

public interface CarDetailHolderService extends Service {
    CarDetailsModel getDetailsModel(int position);

    void removeDetailsModel(int position);

    void setDetailsModel(int position, CarDetailsModel detailsModel);
}
