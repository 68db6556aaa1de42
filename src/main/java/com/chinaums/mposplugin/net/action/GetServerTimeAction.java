package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.NormalResponse;

public class GetServerTimeAction {

    public static class GetServerTimeResponse extends NormalResponse{
        public String ServerTime;
    }
}
