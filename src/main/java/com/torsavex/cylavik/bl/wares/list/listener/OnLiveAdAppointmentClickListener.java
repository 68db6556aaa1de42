/*
 * Callback for an appointment click on a live ad card, given that card's ad model.
 */
package com.torsavex.cylavik.bl.wares.list.listener;

import com.torsavex.cylavik.bls.common.model.AdModel;

public interface OnLiveAdAppointmentClickListener {

    void onLiveAdAppointmentClick(AdModel adModel);
}
