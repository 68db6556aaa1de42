/*
 * Creates a CustomViewImpl by reflection; if the class cannot be instantiated, the error is logged
 * and null is returned, so callers must check for null.
 */
package com.veldevia.proxy.yjyz.customview;

import auth.log.Logger2;

public class CustomViewRequester {
    private <T extends CustomViewImpl> T setImplement(Class<T> classy) {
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
