/*
 * Reply type that adds no fields to PayResponse and only gives them their own name.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.PayResponse;

public class ThirdPartyAcquireCancelAction {

    public static class Response extends PayResponse {
    }
}
