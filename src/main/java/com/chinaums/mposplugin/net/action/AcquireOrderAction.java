/*
 * Response type that adds no fields to OrderResponse.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.OrderResponse;

public class AcquireOrderAction {
    public static class Response extends OrderResponse {
    }
}
