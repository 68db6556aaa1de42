/*
 * Holds the chat id, chat type and per-domain business data needed to open a native chat, parsed
 * from JSON.
 */
package com.oblalor.android.network.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 该模型为原生 IM初始化所需的供供家用字段
 */
public class NativeImBussinessData implements Serializable {

    public String chatId;
    public int chatType;

    @JSONField(name = "groupDomainDataList")
    public List<IMGroupDomainData> domainDataList = new ArrayList<>();

    /**
     * A non-static inner class, so building one needs an enclosing NativeImBussinessData instance.
     */
    public class IMGroupDomainData implements Serializable {
        public int domain;
        public String businessData;
    }
}
