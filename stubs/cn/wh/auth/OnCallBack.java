// Stand-in for the CTID network identity SDK (cn.wh.auth): the answer to an authorization request,
// written from its caller LoginImplCyberIdentity.
package cn.wh.auth;

import cn.wh.auth.bean.Result;

public interface OnCallBack {

    void onResult(Result result);
}
