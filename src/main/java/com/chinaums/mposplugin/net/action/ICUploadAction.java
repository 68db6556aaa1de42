package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.NormalResponse;

public class ICUploadAction {
    public static class Response extends NormalResponse {
    }
}
