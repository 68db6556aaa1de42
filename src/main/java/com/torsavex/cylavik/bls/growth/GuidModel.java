/*
 * Serializable holder for the guid response, with fastjson mapping the JSON keys did, guid and
 * isNewUser onto its public fields.
 */
package com.torsavex.cylavik.bls.growth;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GuidModel implements Serializable {
    @JSONField(name = "did")
    public String did;
    @JSONField(name = "guid")
    public String guid;
    @JSONField(name = "isNewUser")
    public int isNewUser;
}
