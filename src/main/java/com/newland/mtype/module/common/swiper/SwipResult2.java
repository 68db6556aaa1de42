/*
 * Holds the result of a swipe as a result type plus optional card data. The one-argument
 * constructor records a type with no data. The full constructor always marks the result SUCCESS
 * and stores account, read models, track bytes, ksn, pan and the extra blocks. Only the account
 * has a getter; the rest shows up only through toString, which renders the tracks as hex dumps.
 */
package com.newland.mtype.module.common.swiper;

import com.newland.mtype.util.Dump;

/**
 * 刷卡结果
 */
public class SwipResult2 {
    private SwipResultType resultType;
    private Account account;
    private SwiperReadModel[] readModels;
    private byte[] firstTrackData;
    private byte[] secondTrackData;
    private byte[] thirdTrackData;
    private byte[] trackDatas;
    private String ksn;
    private String pan;
    private byte[] additionData;
    private byte[] extraData;

    public SwipResult2(SwipResultType resultType) {
        // Records only the type; all data fields remain null.
        this.resultType = resultType;
    }

    public SwipResult2(Account account, SwiperReadModel[] readModels,
                       byte[] firstTrackData, byte[] secondTrackData,
                       byte[] thirdTrackData, byte[] trackDatas, String ksn, String pan, byte[] additionData, byte[] extraData) {
        // The type is fixed here rather than passed in, so this constructor cannot produce a
        // failure result.
        this.resultType = SwipResultType.SUCCESS;
        this.account = account;
        this.readModels = readModels;
        this.firstTrackData = firstTrackData;
        this.secondTrackData = secondTrackData;
        this.thirdTrackData = thirdTrackData;
        this.trackDatas = trackDatas;
        this.ksn = ksn;
        this.pan = pan;
        this.additionData = additionData;
        this.extraData = extraData;
    }

    /**
     * @return 账户信息
     */
    public Account getAccount() {
        return account;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("swipRslt(");
        builder.append("rsltType:" + resultType + ",");
        builder.append("acct:" + (account == null ? "null" : account) + ",");
        builder.append("readModels:");
        // Each read model is followed by "|", so two models print as "a|b|"; a null array prints
        // "null".
        if (readModels != null) {
            for (int i = 0, len = readModels.length; i < len; i++) {
                builder.append(readModels[i] + "|");
            }
        } else {
            builder.append("null");
        }
        builder.append(",");
        // Each track is null-checked before Dump.getHexDump, so a missing track prints "null"
        // instead of reaching the dump call.
        builder.append("firstTrackData:"
                + (firstTrackData == null ? "null" : Dump.getHexDump(firstTrackData))
                + ",");
        builder.append("secondTrackData:"
                + (secondTrackData == null ? "null" : Dump
                .getHexDump(secondTrackData)) + ",");
        builder.append("thirdTrackData:"
                + (thirdTrackData == null ? "null" : Dump.getHexDump(thirdTrackData))
                + ",");
        builder.append("trackDatas:"
                + (trackDatas == null ? "null" : Dump.getHexDump(trackDatas)));
        // ksn, pan, additionData and extraData are not part of this text.
        builder.append(")");
        return builder.toString();
    }

}
