/*
 * Serializable holder for a guid response; fastjson maps the did, isNewUser and guid keys onto
 * these fields.
 */
package com.torsavex.cylavik.mp.growth;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class GuidModel implements Serializable {

    @JSONField(name = "did")
    public String did;
    @JSONField(name = "isNewUser")
    public int isNewUser;
    @JSONField(name = "guid")
    public String guid;

}
