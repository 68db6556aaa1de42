/*
 * Holds the three carrier opt-out flags, which getOperaters loads from the keys that
 * disableOperator writes.
 */
package com.veldevia.proxy.yjyz.prelogin;

abstract class PreLoginImpl extends PreLogin {
    protected boolean ctccDisabled;
    protected boolean cmccDisabled;
    protected boolean cuccDisabled;

    protected void getOperaters() {
        ctccDisabled = sp.getBoolean("disable_ctcc");
        cuccDisabled = sp.getBoolean("disable_cucc");
        cmccDisabled = sp.getBoolean("disable_cmcc");
    }
}
