/*
 * Creates a login implementation by reflection, logging any failure and returning null, so callers
 * must check the result.
 */
package com.veldevia.proxy.yjyz.login;

import auth.log.Logger2;

public class LoginRequester {

    private <T extends LoginImpl> T setImplement(Class<T> classy) {
        try {
            return classy.newInstance();
        } catch (Throwable t) {
            Logger2.getInstance().log(t);
        }
        return null;
    }

    public DefaultImpl defaultImpl() {
        return setImplement(DefaultImpl.class);
    }
}
