package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.NormalResponse;

public class UpdateDeviceRidOrAidAction {

    /**
     * Success is read only from the inherited common fields.
     */
    public static class Response extends NormalResponse {
    }
}
