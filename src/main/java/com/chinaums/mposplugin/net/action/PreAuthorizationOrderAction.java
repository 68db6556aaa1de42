/*
 * Response type that adds no fields of its own to NormalResponse.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.NormalResponse;

public class PreAuthorizationOrderAction {

    public static class PreAuthorizationOrderResponse extends NormalResponse {
    }

}
