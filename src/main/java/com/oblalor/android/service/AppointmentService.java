/*
 * Service contract for starting an appointment from an activity.
 */
package com.oblalor.android.service;

import android.app.Activity;

import common.base.Service;

public interface AppointmentService extends Service{
    void startAppointment (Activity activity, String tagType, String cityId, String source);
}
