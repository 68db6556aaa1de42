package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.PayResponse;

public class AcquireCancelAction {
    public static class Response extends PayResponse {
    }
}
