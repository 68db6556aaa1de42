/*
 * Contract for opening appointments from an activity, with a Bundle of extras or with a tag and
 * one key-value pair.
 */
package com.cylavik.framework.core.service;

import android.app.Activity;
import android.os.Bundle;

import common.base.Service;

/**
 * AppointmentService 封装预约服务
 */

public interface AppointmentService extends Service {

    void openAppointment(Activity context, Bundle extra);

    void openAppointmentWithParams(Activity context, String tag, String key, String value);
}
