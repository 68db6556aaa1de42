/*
 * Reply type for a reversal that adds no fields to ReverseResponse.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.ReverseResponse;

public class ThirdPartyGeneralReverseAction {

    public static class Response extends ReverseResponse {
    }
}
