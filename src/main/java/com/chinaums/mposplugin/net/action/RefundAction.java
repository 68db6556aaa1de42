package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.PayResponse;

public class RefundAction {

    /**
     * Carries the same fields as a payment reply.
     */
    public static class RefundResponse extends PayResponse {
    }
}
