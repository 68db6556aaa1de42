/*
 * Extends PayResponse with four strings: platform sequence id, channel merchant id, channel
 * terminal id and card type.
 */
package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.PayResponse;

public class ForeignCardCancelAction {
    public static class Response extends PayResponse {
        public String platformSeqId;
        public String channelMerchantId;
        public String channelTermId;
        public String cardType;
    }
}
