// Stand-in for the legacy WeChat SDK (com.tencent.mm.sdk): a request from WeChat (none ever arrives here).
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    public abstract int getType();
}
