/*
 * Serializable holder for a chat id, a chat type and a list of per-domain business strings.
 * fastjson fills domainDataList from the JSON key groupDomainDataList, and the list starts out
 * empty.
 */
package com.torsavex.cylavik.bl.customer.communicate.im.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NativeImBussinessData implements Serializable {
    public String                 chatId;
    public int                    chatType;
    @JSONField(name = "groupDomainDataList")
    public List<IMGroupDomainData> domainDataList = new ArrayList<>();

    public class IMGroupDomainData implements Serializable {
        public String businessData;
        public int    domain;
    }
}
