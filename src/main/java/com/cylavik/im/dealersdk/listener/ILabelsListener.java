/*
 * Receives a fetched LabelsEntity, or a failure signal that carries no detail.
 */
package com.cylavik.im.dealersdk.listener;

import com.cylavik.im.model.remote.bean.LabelsEntity;

public interface ILabelsListener {
    void onLabelsBack(LabelsEntity entity);
    void onLabelsFail();
}
