package com.newland.mtype.module.common.swiper;

/**
 * The card account a swipe read: the account number as the device gives it (masked or plain) and
 * the hex text of its hash (SwiperModel, SwipeResponse build it).
 */
public class Account {

    private final String acctNo;
    private final String acctHashId;

    public Account(String acctNo, String acctHashId) {
        this.acctNo = acctNo;
        this.acctHashId = acctHashId;
    }
}
