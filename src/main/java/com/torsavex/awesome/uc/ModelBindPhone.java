/*
 * Holds the server's reply when a phone is bound to a WeChat login; onBindResult reads userId and
 * phoneWithMask.
 */
package com.torsavex.awesome.uc;

import java.io.Serializable;

public class ModelBindPhone implements Serializable {
    public String phoneWithMask; //脱敏手机号
    public String userId;     //用户Id
    public String excuteFlag;
    public String originUserId;//原始的userId
    public String openId;
    public String unionid;
}
