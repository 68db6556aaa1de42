/*
 * Extends NormalResponse with the same four channel and card strings that
 * ForeignCardCancelAction's response adds to PayResponse.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.NormalResponse;

public class ForeignCardPayAction {
    public static class Response extends NormalResponse {
        public String platformSeqId;
        public String channelMerchantId;
        public String channelTermId;
        public String cardType;
    }
}
