package com.chinaums.mposplugin.net.action;

import com.chinaums.mposplugin.net.base.PayResponse;

public class BalanceInquiryAction {
    public static class BalanceInquiryResponse extends PayResponse{

    }
}
