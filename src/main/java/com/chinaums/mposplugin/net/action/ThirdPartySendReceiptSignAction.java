/*
 * Reply type that adds no fields to OrderResponse and only gives them its own name.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.OrderResponse;

public class ThirdPartySendReceiptSignAction {

    public static class Response extends OrderResponse {
    }
}
