/*
 * Creates pre-login implementations reflectively; any construction failure is logged and null is
 * returned, so callers must check the result.
 */
package com.veldevia.proxy.yjyz.prelogin;

import auth.log.Logger2;

public class PreLoginRequester {
    private <T extends PreLoginImpl> T setImplement(Class<T> cls) {
        try {
            return cls.newInstance();
        } catch (Throwable e) {
            Logger2.getInstance().log(e);
            return null;
        }
    }

    public DefaultImpl defaultImpl() {
        return setImplement(DefaultImpl.class);
    }
}
