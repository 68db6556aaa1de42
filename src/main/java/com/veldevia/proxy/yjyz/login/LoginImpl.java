/*
 * Base for login implementations that keeps operator disable flags read from the YJYZ_SP
 * preferences; the flags stay false until getOperaters loads them.
 */
package com.veldevia.proxy.yjyz.login;

import sdk.verify.base.ContextHolder;
import app.bitmap.SharedPrefs;

abstract class LoginImpl extends Login {
    protected boolean ctccDisabled;
    protected boolean cuccDisabled;
    protected boolean cmccDisabled;

    protected SharedPrefs sp;

    public LoginImpl() {
        sp = new SharedPrefs(ContextHolder.getContext());
        sp.open("YJYZ_SP", 1);
    }

    protected void getOperaters(){
        ctccDisabled = sp.getBoolean("disable_ctcc");
        cuccDisabled = sp.getBoolean("disable_cucc");
        cmccDisabled = sp.getBoolean("disable_cmcc");
    }
}
