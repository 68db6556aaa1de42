/*
 * Callback for a live ad's appointment button, receiving its ad model.
 */
package com.cylavik.buy.list.listener;

import com.cylavik.framework.core.service.BannerService;

/**
 * 直播预约按钮点击
 */
public interface OnLiveAdAppointmentClickListener {
    void onAppointmentClick(BannerService.AdModel adModel);
}
