package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.ReverseResponse;

public class GeneralReverseAction {
    public static class Response extends ReverseResponse {
    }
}
