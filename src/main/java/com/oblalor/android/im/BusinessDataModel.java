/*
 * Holds IM conversation business fields that fastjson fills from snake_case JSON keys;
 * DealerImViewModel.increaseClues reads its pos, clue, dealer and cpc tag values.
 */
package com.oblalor.android.im;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * IM 会话业务数据模型
 */
public class BusinessDataModel implements Serializable {
    @JSONField(name = "cus_service_id")
    public String mServiceId;   //客服ID
    @JSONField(name = "dealer_id")
    public String mDealerId;
    @JSONField(name = "pos")
    public String mPos;
    @JSONField(name = "cpc_tag")
    public String mCpcTag;
    @JSONField(name = "clue_id")
    public String mClueId;
}
