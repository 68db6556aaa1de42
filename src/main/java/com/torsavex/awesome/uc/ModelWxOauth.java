package com.torsavex.awesome.uc;

import java.io.Serializable;

/**
 * Reply to a WeChat login: the account the WeChat authorization belongs to. An empty phone means
 * no phone is bound yet.
 */
class ModelWxOauth implements Serializable {
    public String userId;
    public String phone;
    public String phoneWithMask;
    public String token;
    public long expiresIn;
}
