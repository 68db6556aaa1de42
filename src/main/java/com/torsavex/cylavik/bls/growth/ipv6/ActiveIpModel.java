/*
 * Holds the fields of one IP activation response, each mapped by fastjson to the JSON key of the
 * same name.
 */
package com.torsavex.cylavik.bls.growth.ipv6;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class ActiveIpModel implements Serializable {

    @JSONField(name = "subIp")
    public String subIp;

    @JSONField(name = "checkIp")
    public String checkIp;

    @JSONField(name = "logid")
    public String logid;

    @JSONField(name = "otherMsg")
    public String otherMsg;

}
