/*
 * Response type that adds no fields to PayResponse.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.PayResponse;

public class ICCardPayAction {
    public static class Response extends PayResponse {
    }
}
